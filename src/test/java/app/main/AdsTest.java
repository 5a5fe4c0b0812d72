/*
 * Checks the ad paths under Robolectric: the app-open ad held by the application's AppOpenManager,
 * the interstitial on MainActivity, the banner and native loads, the share dialog and the
 * mediation callback. Full-screen ads appear here as alert dialogs with the message "Ad", and
 * pressing positive closes them. Each test builds a fresh activity. idle() runs posted work so
 * loads can finish, and restart() drives the lifecycle by which the app returns to the foreground.
 */
package app.main;

import static com.dnagda.elite.MainActivityTest.idle;
import static com.dnagda.elite.MainActivityTest.press;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adcore.LoadError;
import ads.FullScreenListener;
import adsupport.ShareDialogHelper;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import com.dnagda.elite.EliteApplication;
import com.dnagda.elite.MainActivity;
import com.dnagda.elite.R;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.AppOpenAd;
import com.google.android.gms.internal.ads.InterstitialAd;
import com.google.android.gms.internal.ads.MediationListener;
import com.google.android.gms.internal.ads.RemoteMediationListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AppOpenManager manager;

    @Before
    public void setUp() {
        AppOpenManager.isAdShowing = false; // static: survives earlier tests in the same sandbox
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        manager = ((EliteApplication) activity.getApplication()).appOpenManager;
    }

    private void restart() {
        // Drives stop, restart and resume, which is what the app-open ad reacts to in these tests.
        controller.pause().stop().restart().resume();
    }

    @Test
    public void appOpenAdLoadsOnFirstStartAndShowsOnceOnTheNext() {
        idle();
        // After idle the first load has completed, and loadTime records when it did.
        AppOpenAd ad = manager.appOpenAd;
        assertNotNull(ad);
        assertTrue(manager.loadTime > 0);

        restart();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ad", shadowOf(dialog).getMessage());
        // Type 0 marks the app-open callback and type 1 the interstitial one, as the interstitial
        // test checks.
        assertEquals(0, ((FullScreenAdCallback) ad.content.callback).type);
        assertTrue(AppOpenManager.isAdShowing);

        restart(); // no second show while one is up
        // The same dialog means the second restart showed nothing new.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Dismissing clears the flag and loads a new ad.
        assertFalse(AppOpenManager.isAdShowing);
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);
    }

    @Test
    public void expiredAppOpenAdIsReplacedNotShown() {
        idle();
        AppOpenAd old = manager.appOpenAd;
        // Moves loadTime back four hours so the held ad counts as expired at the next foreground.
        manager.loadTime -= 4 * 60 * 60 * 1000;
        restart();
        idle();
        assertFalse(AppOpenManager.isAdShowing);
        assertNotSame(old, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
        // A null callback shows the old ad was never set up to show.
        assertNull(old.content.callback);
    }

    @Test
    public void interstitialShowsClosesAndReloads() {
        idle();
        InterstitialAd ad = activity.interstitialAd;
        assertEquals(1, ((FullScreenAdCallback) ad.remoteManager.callback).type);
        ad.show(activity);
        press(DialogInterface.BUTTON_POSITIVE);
        // Closing the interstitial stamps lastInterstitialTime and starts the next load.
        long closedAt = activity.lastInterstitialTime;
        assertTrue(closedAt > 0);
        InterstitialAd next = activity.interstitialAd;
        assertNotNull(next);
        assertNotSame(ad, next);

        next.show(null); // no activity: dropped and replaced
        assertNull(activity.interstitialAd);
        idle();
        assertNotNull(activity.interstitialAd);
        assertNotSame(next, activity.interstitialAd);
        // A dropped show is not a close, so the time stamp stays.
        assertEquals(closedAt, activity.lastInterstitialTime);

        // A failed load, built by hand here, leaves no ad to show.
        new InterstitialListener(activity).onLoadFailed(new LoadError(3, "No fill"));
        assertNull(activity.interstitialAd);
    }

    @Test
    public void bannerAndNativeAdLoadAtStart() {
        idle();
        // The banner view shows the text "Ad" once it has loaded.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.banner)).getText().toString());
        List<String> messages = new ArrayList<>();
        // Collects the ads log lines; none of them may report a failure.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdMob")) messages.add(item.msg);
        assertTrue(messages.contains("Banner loaded"));
        for (String message : messages) assertFalse(message, message.contains("failed"));
    }

    @Test
    public void debugDialogSharesItsText() {
        // Pressing positive shares the text; the started activity is a chooser wrapping a send
        // intent.
        new ShareDialogHelper(activity).show("text");
        press(DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mediationCallbackForwardsOnMainThreadOnly() throws Exception {
        List<String> calls = new ArrayList<>();
        FullScreenListener listener = new FullScreenListener() {
            @Override public void onAdShowedFullScreenContent() { calls.add("opened"); }
            @Override public void onAdDismissedFullScreenContent() { calls.add("closed"); }
        };
        // The adapter and listener chain are built directly, without any ad load.
        FullScreenAdCallback callback = new FullScreenAdCallback(new AbstractAdViewAdapter(), new MediationListener(new RemoteMediationListener(listener)));
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
        // On the test thread, which runs the main looper, both events reach the listener in order.
        assertEquals(Arrays.asList("opened", "closed"), calls);

        AtomicReference<Throwable> error = new AtomicReference<>();
        // A call from any other thread must throw IllegalStateException and must not reach the
        // listener.
        Thread thread = new Thread(() -> {
            try { callback.onAdShowedFullScreenContent(); } catch (Throwable t) { error.set(t); }
        });
        thread.start();
        thread.join();
        assertTrue(error.get() instanceof IllegalStateException);
        // Still two, so the off-thread call was not forwarded.
        assertEquals(2, calls.size());
    }
}
