package ads;

/** Stand-in for the ads SDK's full-screen content callback. */
public abstract class FullScreenListener {
    public void onAdDismissedFullScreenContent() {}
    public void onAdShowedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdFailure error) {}
}
