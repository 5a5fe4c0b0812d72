/*
 * Full-screen content listener whose behaviour depends on type. Type 0 drives AppOpenManager's
 * showing flag and reload, and type 1 clears and reloads MainActivity's interstitial. Type 2, and
 * any other value, forwards open and close events to a mediation listener's remote object on the
 * main thread. target is cast to the class that matches type each time an event arrives.
 */
package app.main;

import ads.AdFailure;
import ads.FullScreenListener;

import android.os.RemoteException;
import android.util.Log;

import checks.ThreadChecks;

import com.dnagda.elite.MainActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.MediationListener;

import logging.AdLog;
import mediation.AdapterListener;

/**
 * Full-screen content callback shared by the app open ad, the interstitial and the mediation adapter.
 */
public final class FullScreenAdCallback extends FullScreenListener {

    /**
     * 0 means target is an AppOpenManager, 1 an InterstitialListener, and 2 or any other value a
     * MediationListener.
     */
    public final int type;
    public final Object target;

    /**
     * This constructor always builds the mediation variant with the listener as target.
     */
    public FullScreenAdCallback(AbstractAdViewAdapter adapter, AdapterListener listener) {
        super();
        type = 2;
        target = listener;
    }

    public FullScreenAdCallback(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (type) {
            // The ad is cleared and the flag reset before loadAd, because loadAd returns early
            // while a non-null ad is younger than four hours.
            case 0:
                ((AppOpenManager) target).appOpenAd = null;
                AppOpenManager.isAdShowing = false;
                ((AppOpenManager) target).loadAd();
                break;
            case 1:
                Log.d("AdMob", "Interstitial dismissed");
                MainActivity activity = ((InterstitialListener) target).activity;
                activity.interstitialAd = null;
                // The dismissal time is recorded as epoch milliseconds in the activity.
                activity.lastInterstitialTime = System.currentTimeMillis();
                activity.loadInterstitial();
                break;
            case 2:
            default:
                // The local name shadows the field, so this.target is needed for the cast.
                MediationListener target = (MediationListener) this.target;
                // The check runs before the remote call, so a call from another thread is rejected
                // before onAdClosed is forwarded.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    // A RemoteException is logged and swallowed, so the dismissal handler always
                    // returns normally.
                    target.remote.onAdClosed();
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (type) {
            case 0:
                // While this flag is true, AppOpenManager.onStart loads instead of showing a
                // second ad.
                AppOpenManager.isAdShowing = true;
                break;
            case 2:
                MediationListener target = (MediationListener) this.target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    target.remote.onAdOpened();
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                break;
            // Interstitials need no action when shown.
            case 1:
            default:
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdFailure adError) {
        switch (type) {
            case 0:
                // A failed show leaves isAdShowing and appOpenAd unchanged for the app open ad.
                break;

            // This case has no break of its own; it falls into case 2, which only breaks.
            case 1:
                Log.e("AdMob", "Interstitial failed to show: " + adError);

                MainActivity activity = ((InterstitialListener) target).activity;
                activity.interstitialAd = null;
                // The failed interstitial is dropped and a new one requested, without updating
                // lastInterstitialTime.
                activity.loadInterstitial();
            case 2:
            default:
                break;
        }
    }
}
