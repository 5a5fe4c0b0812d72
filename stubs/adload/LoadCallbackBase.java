package adload;

/** Stand-in for the ads SDK's app open ad load callback. */
public abstract class LoadCallbackBase {
    public abstract void onAdLoaded(Object ad);
    public abstract void onAdFailedToLoad(ads.AdLoadFailure error);
}
