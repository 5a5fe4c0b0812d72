package adcore;

/** Stand-in for the ads SDK's banner and native ad listener. */
public abstract class AdEventListener {
    public void onLoaded() {}
    public void onLoadFailed(LoadError error) {}
}
