/*
 * Keeps one app open ad and shows it when the whole process comes to the foreground. The
 * constructor registers this object for per-activity callbacks and for the process lifecycle.
 * onActivityStarted and onActivityResumed record the activity to show on, and the ON_START handler
 * either shows the cached ad or requests a new one. AppOpenAdLoadCallback fills appOpenAd and
 * loadTime. FullScreenAdCallback with type 0 toggles isAdShowing and clears the ad when it is
 * dismissed. An ad counts as fresh for four hours after it loaded.
 */
package app.main;

import ads.AdRequestConfig;
import ads.RequestBuilder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dnagda.elite.EliteApplication;
import com.google.android.gms.internal.ads.AppOpenAd;

import java.util.Date;

/** Applies the application lifecycle to load and show app open ads. */
public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance shares it. FullScreenAdCallback sets it true when the ad appears
     * and false when it is dismissed.
     */
    public static boolean isAdShowing = false;

    public final EliteApplication application;
    public AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;

    /**
     * Epoch milliseconds at which appOpenAd arrived; it stays zero until the first load succeeds.
     */
    public long loadTime = 0;

    /**
     * Constructor.
     *
     * @param application {@link EliteApplication} object.
     */
    public AppOpenManager(EliteApplication application) {
        this.application = application;
        // Activity callbacks must be registered before the process starts, or currentActivity
        // would stay null when onStart tries to show.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Request an ad. */
    public final void loadAd() {
        // Do not load ad if there is an unexpired ad.

        if(appOpenAd != null && (new Date().getTime() - loadTime) < 1000 * 60 * 60 * 4)
            return;

        // A new callback is made for each request, and it writes the result straight into this
        // manager's fields.
        loadCallback = new AppOpenAdLoadCallback(this);

        // The request runs asynchronously, so appOpenAd is still null or stale when this returns.
        AppOpenAd.load(
                application,
                "ca-app-pub-0000000000000000/0000000000",
                new AdRequestConfig(new RequestBuilder(1)),
                loadCallback
        );
    }

    /** Shows the ad if one isn't already showing. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Four hours is 1000*60*60*4 = 14,400,000 ms, which fits in an int. Example: an ad loaded
        // five hours ago fails the age test, so a new one is requested instead of showing.
        if(isAdShowing || (appOpenAd == null) || (new Date().getTime() - loadTime) >= 1000 * 60 * 60 * 4) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        else{
            Log.d("AppOpenManager", "Will show ad.");

            // Type 0 routes dismissal back here, which clears appOpenAd, resets isAdShowing and
            // loads the next ad.
            appOpenAd.content.callback = new FullScreenAdCallback(0, this);
            appOpenAd.show(currentActivity);
        }

        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Both the resumed and started callbacks overwrite the field, so show() uses the activity
        // most recently brought forward.
        currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}
}
