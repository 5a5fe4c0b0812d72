/*
 * Load callback for an app open ad that stores a loaded ad and its load time on the owning
 * AppOpenManager.
 */
package app.main;

import adload.LoadCallbackBase;
import ads.AdLoadFailure;

import com.google.android.gms.internal.ads.AppOpenAd;

import java.util.Date;

public final class AppOpenAdLoadCallback extends LoadCallbackBase {
    public final AppOpenManager owner;

    public AppOpenAdLoadCallback(AppOpenManager _owner) {
        owner = _owner;
    }

    @Override
    public final void onAdLoaded(Object object) {
        // The cast assumes the loader passes an AppOpenAd. loadTime is what AppOpenManager
        // compares against its four-hour limit.
        owner.appOpenAd = (AppOpenAd) object;
        owner.loadTime = new Date().getTime();
    }

    /**
     * A failed load changes nothing, so appOpenAd keeps whatever value it had before.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadFailure loadAdError) {

    }
}
