package com.google.android.gms.internal.ads;

import adinterstitial.InterstitialLoadCallback;
import adremote.RemoteAdManager;
import ads.AdRequestConfig;
import android.app.Activity;
import android.content.Context;

/** Stand-in for the ads SDK's interstitial ad: its remote manager's content, shown by show(Activity). */
public class InterstitialAd {
    public final RemoteAdManager remoteManager = new RemoteAdManager();

    public void show(Activity activity) { remoteManager.show(activity); }

    public static void load(Context context, String adUnitId, AdRequestConfig request, InterstitialLoadCallback callback) {
        request.deliver(adUnitId, () -> callback.onLoaded(new InterstitialAd()), callback::onLoadFailed);
    }
}
