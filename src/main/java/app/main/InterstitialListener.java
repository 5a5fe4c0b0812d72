/*
 * Handles the outcome of loading an interstitial ad for MainActivity. On failure it logs the error
 * and clears the activity's ad. On success it stores the ad, then registers a kind 1
 * FullScreenAdCallback, built on this listener, with the ad's remote manager through a
 * CallbackProxy.
 */
package app.main;

import adcore.LoadError;
import adinterstitial.InterstitialLoadCallback;
import adlog.AdLogger;
import adremote.CallbackProxy;
import adremote.RemoteAdManager;

import android.os.RemoteException;
import android.util.Log;

import com.dnagda.elite.MainActivity;
import com.google.android.gms.internal.ads.InterstitialAd;

public final class InterstitialListener extends InterstitialLoadCallback {

    public final MainActivity activity;
    public InterstitialListener(MainActivity a) { activity = a; }

    @Override
    public final void onLoadFailed(LoadError adError) {
        Log.e("AdMob", "Interstitial failed to load: " + adError);
        activity.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object ad) {
        Log.d("AdMob", "Interstitial loaded");
        // Stored before the callback setup, so the ad stays on the activity even when no manager
        // exists or the remote call fails.
        activity.interstitialAd = (InterstitialAd) ad;
        
        FullScreenAdCallback callback = new FullScreenAdCallback(1, this);

        try {
            RemoteAdManager manager = activity.interstitialAd.remoteManager;
            if (manager == null) return;
            manager.setCallback(new CallbackProxy(callback));
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        }
    }
}
