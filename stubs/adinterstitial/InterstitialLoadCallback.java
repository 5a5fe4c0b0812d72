package adinterstitial;

/** Stand-in for the ads SDK's interstitial load callback. */
public abstract class InterstitialLoadCallback {
    public abstract void onLoaded(Object ad);
    public abstract void onLoadFailed(adcore.LoadError error);
}
