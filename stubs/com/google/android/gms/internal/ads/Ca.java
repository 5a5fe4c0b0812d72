package com.google.android.gms.internal.ads;

import adinterstitial.InterstitialLoadCallback;
import adremote.RemoteAdManager;
import ads.AdRequestConfig;
import android.app.Activity;
import android.content.Context;

/** Stand-in for the ads SDK's interstitial ad: content c, shown by b(Activity). */
public class Ca {
    public final RemoteAdManager c = new RemoteAdManager();

    public void b(Activity activity) { c.show(activity); }

    public static void a(Context context, String adUnitId, AdRequestConfig request, InterstitialLoadCallback callback) {
        request.deliver(adUnitId, () -> callback.onLoaded(new Ca()), callback::onLoadFailed);
    }
}
