package com.google.android.gms.internal.ads;

import adload.LoadCallbackBase;
import ads.AdRequestConfig;
import ads.FullScreenContent;
import android.app.Activity;
import android.content.Context;

/** Stand-in for the ads SDK's app open ad: its content, shown by show(Activity). */
public class AppOpenAd {
    public final FullScreenContent content = new FullScreenContent();

    public void show(Activity activity) { content.show(activity); }

    public static void load(Context context, String adUnitId, AdRequestConfig request, LoadCallbackBase callback) {
        request.deliver(adUnitId, () -> callback.onAdLoaded(new AppOpenAd()), callback::onAdFailedToLoad);
    }
}
