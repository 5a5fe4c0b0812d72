package com.google.android.gms.internal.ads;

import adload.LoadCallbackBase;
import ads.AdRequestConfig;
import ads.FullScreenContent;
import android.app.Activity;
import android.content.Context;

/** Stand-in for the ads SDK's app open ad: content b, shown by b(Activity). */
public class E6 {
    public final FullScreenContent b = new FullScreenContent();

    public void b(Activity activity) { b.show(activity); }

    public static void a(Context context, String adUnitId, AdRequestConfig request, LoadCallbackBase callback) {
        request.deliver(adUnitId, () -> callback.onAdLoaded(new E6()), callback::onAdFailedToLoad);
    }
}
