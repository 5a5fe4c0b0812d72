/*
 * Builds the main screen in onCreate, wiring the switches, game icons, slots, slider and ads to
 * listener objects that call back into its public fields and methods. Settings are read once into
 * an AppSettings, profiles mirrors the six stored slots, and sizeSteps with lastProgress decide
 * the resolution a boost applies. A boost runs root shell commands, may show an interstitial and
 * then opens the game. When the activity restarts with currentState set, the user may put the
 * earlier display back. Start-up can stack dialogs for a first launch, a saved memory profile
 * backup and a missing root.
 */
package com.dnagda.elite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Function;

import ads.AdRequestConfig;
import ads.BannerView;
import ads.NativeAdLoader;
import ads.RequestBuilder;
import app.main.ActionClickListener;
import app.main.AdLoadListener;
import app.main.AppSettings;
import app.main.ConfirmDialogListener;
import app.main.DismissClickListener;
import app.main.InterstitialListener;
import app.main.MainClickListener;
import app.main.ProfileClickListener;
import app.main.ProfileEntry;
import app.main.ProfileLongClickListener;
import app.main.SaveNameClickListener;
import app.main.SeekBarListener;
import com.google.android.gms.internal.ads.InterstitialAd;
import constraints.LayoutConstraints;
import tools.ProfileTools;
import util.CommonUtils;

/**
 * The main screen: the three options, the five game icons, and (expanded) the six game slots and
 * the resolution slider.
 */
public class MainActivity extends Activity {
    /**
     * The kernel low memory killer's minfree parameter, which a boost backs up and then
     * overwrites.
     */
    public static final String MINFREE = "/sys/module/lowmemorykiller/parameters/minfree";
    /**
     * Written as one comma-separated line in place of the current minfree values.
     */
    public static final String AGGRESSIVE_MINFREE = "18432,23040,27648,32256,56320,81920";
    public static final String BANNER_UNIT = "ca-app-pub-0000000000000000/0000000001";
    public static final String NATIVE_UNIT = "ca-app-pub-0000000000000000/0000000002";
    public static final String INTERSTITIAL_UNIT = "ca-app-pub-0000000000000000/0000000003";

    public AppSettings settings;
    public final Switch[] switches = new Switch[3];
    public final ImageButton[] iconButtons = new ImageButton[5];
    public boolean expanded = false;
    public final LayoutConstraints collapsedLayout = new LayoutConstraints();
    public final LayoutConstraints expandedLayout = new LayoutConstraints();
    /**
     * Index i holds slot i + 1. refreshProfiles fills every index with a non-null entry, which
     * applyProfile then reads.
     */
    public final ProfileEntry[] profiles = new ProfileEntry[6];
    /** The display (width, height, dpi) before the last boost; null when there is none to put back. */
    public int[] currentState;
    public InterstitialAd interstitialAd;
    /**
     * Stays 0 until an interstitial closes, so the 60 s rule in applyProfile passes for the first
     * loaded ad.
     */
    public long lastInterstitialTime = 0;
    public ProgressBar progressBar;
    /**
     * The slider position, which applyProfile multiplies by sizeSteps.
     */
    public int lastProgress = 0;
    public TextView percentText;
    public TextView sizeText;
    /** Pixels per slider step: height first, then width. */
    public double[] sizeSteps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before sizeSteps and the root check, which both read these settings.
        settings = new AppSettings(this);

        switches[0] = findViewById(R.id.switch_lmk);
        switches[1] = findViewById(R.id.switch_murderer);
        switches[2] = findViewById(R.id.switch_dpi);
        LinearLayout icons = findViewById(R.id.icons);
        LinearLayout slots = findViewById(R.id.slots);
        // There are six slots but only five icons, so the icon wiring stops at index 4.
        for (int i = 0; i < 6; i++) {
            slots.getChildAt(i).setOnClickListener(new ProfileClickListener(this, i, 1));
            slots.getChildAt(i).setOnLongClickListener(new ProfileLongClickListener(this, i));
            if (i < 5) {
                iconButtons[i] = (ImageButton) icons.getChildAt(i);
                iconButtons[i].setOnClickListener(new ProfileClickListener(this, i, 0));
                iconButtons[i].setOnLongClickListener(new ProfileLongClickListener(this, i));
            }
        }
        findViewById(R.id.toggle).setOnClickListener(new MainClickListener(this, 5));
        findViewById(R.id.add).setOnClickListener(new MainClickListener(this, 6));
        // Only the visibility of the slots and the slider differs between the two layouts.
        collapsedLayout.setVisibility(R.id.slots, View.GONE);
        collapsedLayout.setVisibility(R.id.slider, View.GONE);
        expandedLayout.setVisibility(R.id.slots, View.VISIBLE);
        expandedLayout.setVisibility(R.id.slider, View.VISIBLE);

        SeekBar seekBar = findViewById(R.id.seek_bar);
        progressBar = findViewById(R.id.progress_bar);
        percentText = findViewById(R.id.percent_text);
        sizeText = findViewById(R.id.size_text);
        // Each step is 0.8% of the base; with a base of 600x1333 this gives {10.664, 4.8}.
        sizeSteps = new double[] {settings.baseHeight() * 0.008, settings.baseWidth() * 0.008};
        SeekBarListener seekBarListener = new SeekBarListener(this);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        // Called once by hand so the texts show the initial progress before the user moves the
        // slider.
        seekBarListener.onProgressChanged(seekBar, seekBar.getProgress(), false);
        // Must run after iconButtons is filled, because refreshProfiles sets their images.
        refreshProfiles(this);

        ((BannerView) findViewById(R.id.banner)).loadAd(BANNER_UNIT, new AdRequestConfig(new RequestBuilder(0)), new AdLoadListener(0));
        NativeAdLoader.load(this, NATIVE_UNIT, new AdRequestConfig(new RequestBuilder(0)), new AdLoadListener(1));
        loadInterstitial();

        // The dialog cannot be cancelled, so the user must choose; leaving finishes the activity
        // and keeps firstLaunch set, as the tests show.
        if (settings.preferences.getBoolean("firstLaunch", true))
            new AlertDialog.Builder(this).setMessage(R.string.first_launch).setCancelable(false)
                    .setPositiveButton(R.string.go_on, new ConfirmDialogListener(this, 2))
                    .setNegativeButton(R.string.leave, new ConfirmDialogListener(this, 1)).show();
        // A backup left by an aggressive boost lets the earlier minfree values be written back.
        if (new File(getApplicationInfo().dataDir, "lastLMKProfile.backup").exists())
            new AlertDialog.Builder(this).setMessage(R.string.backup_text)
                    .setPositiveButton(R.string.restore, new ConfirmDialogListener(this, 0))
                    .setNegativeButton(R.string.cancel, new DismissClickListener(0)).show();
        // The root check blocks onCreate until su exits.
        handleDialogAction(this);
    }

    /** Coming back after a boost offers to put the display back. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // null means there is no boost to undo.
        if (currentState != null)
            new AlertDialog.Builder(this).setMessage(R.string.restore_text)
                    .setPositiveButton(R.string.restore, new ConfirmDialogListener(this, 4))
                    .setNegativeButton(R.string.keep, new ConfirmDialogListener(this, 5)).show();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage(R.string.exit_text)
                .setPositiveButton(R.string.leave, new ConfirmDialogListener(this, 3))
                .setNegativeButton(R.string.cancel, new DismissClickListener(0)).show();
    }

    /** Checks for root: with it the options save themselves, without it a dialog offers a retry. */
    public void handleDialogAction(Context context) {
        // "id" is the only command, so success means su ran and exited with 0; that is the whole
        // root check.
        if (CommonUtils.runCommands(new ArrayList<>(Collections.singletonList("id")))) {
            switches[0].setChecked(settings.aggressiveLmk);
            switches[1].setChecked(settings.isMurderer);
            switches[2].setChecked(settings.keepStockDpi);
            switches[0].setOnClickListener(new MainClickListener(this, 0));
            switches[1].setOnClickListener(new MainClickListener(this, 1));
            switches[2].setOnClickListener(new MainClickListener(this, 4));
        } else
            new AlertDialog.Builder(context).setMessage(R.string.no_root).setCancelable(false)
                    .setPositiveButton(R.string.retry, new ActionClickListener(this, context, 0))
                    .setNegativeButton(R.string.without_root, new ActionClickListener(this, context, 1)).show();
    }

    /** Without root the root options only say that they need it. */
    public static void handleSecondaryDialogAction(MainActivity main, Context context) {
        // Setting a click listener replaces the one the switch had, so these switches now only
        // refuse.
        main.switches[0].setOnClickListener(new MainClickListener(main, 2));
        main.switches[1].setOnClickListener(new MainClickListener(main, 3));
    }

    public void setExpandedViews(boolean expanded) {
        ((Button) findViewById(R.id.toggle)).setText(expanded ? R.string.less : R.string.more);
    }

    /** Reads the six slots into profiles (the placeholder entry for an empty one) and shows them. */
    public static void refreshProfiles(MainActivity activity) {
        LinearLayout slots = activity.findViewById(R.id.slots);
        for (int i = 0; i < 6; i++) {
            ProfileEntry entry = activity.settings.getProfile(i + 1);
            // An empty slot still gets an entry, built with an empty name, so profiles never holds
            // null. The label is the 1-based number, a dot and a space, then the package name or
            // the empty-slot text.
            activity.profiles[i] = entry != null ? entry : activity.settings.entry(i + 1, "");
            ((TextView) slots.getChildAt(i)).setText((i + 1) + ". "
                    + (entry != null ? entry.name : activity.getString(R.string.empty_slot)));
            // Slot 6 has a text line but no icon.
            if (i < 5) activity.iconButtons[i].setImageDrawable(activity.profiles[i].icon);
        }
    }

    public void reloadGames() {
        refreshProfiles(this);
    }

    /** Asks for the package name of the game of slot (0-based). */
    public static void selectProfile(MainActivity activity, int slot) {
        EditText name = new EditText(activity);
        name.setHint(R.string.package_name);
        // The EditText is both the dialog's content and what the save listener reads.
        buttonDialog(activity, name, R.string.save, dialog -> new SaveNameClickListener(activity, name, dialog, slot));
    }

    /** Shows a dialog with content above one button, whose listener is made for the dialog. */
    public static void buttonDialog(Activity activity, View content, int label, Function<Dialog, View.OnClickListener> listener) {
        Dialog dialog = new Dialog(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        Button button = new Button(activity);
        button.setText(label);
        // The listener is built before the dialog shows and receives the dialog, so it can dismiss
        // it.
        button.setOnClickListener(listener.apply(dialog));
        // Content comes first and the button second, as children 0 and 1 of the box.
        box.addView(content);
        box.addView(button);
        dialog.setContentView(box);
        dialog.show();
    }

    /** Boosts for the game of slot index: memory profile, background apps, resolution, then opens it. */
    public void applyProfile(int index, MainActivity activity, boolean unused) {
        AppSettings s = activity.settings;
        ArrayList<String> commands = new ArrayList<>();
        if (s.aggressiveLmk) {
            // The backup comes before the overwrite in the same su session, so the file keeps the
            // values that were there before the boost.
            commands.add("cat " + MINFREE + " > " + activity.getApplicationInfo().dataDir + "/lastLMKProfile.backup");
            commands.add("echo '" + AGGRESSIVE_MINFREE + "' > " + MINFREE);
        }
        if (s.isMurderer)
            commands.add("am kill-all");
        // Worked example at lastProgress 55 on a 1080x2400 display: width = ceil(55 * 4.8) + 600 =
        // 864, and height = ceil(55 * 10.664) + 1333 = 587 + 1333 = 1920. Ceil rounds any fraction
        // up.
        int width = (int) Math.ceil(lastProgress * sizeSteps[1]) + s.baseWidth();
        int height = (int) Math.ceil(lastProgress * sizeSteps[0]) + s.baseHeight();
        commands.add("wm size " + width + "x" + height);
        if (!s.keepStockDpi)
            commands.add("wm density " + s.originalDisplay[2] * width / s.originalDisplay[0]);
        // All commands run in one su process in list order, and the result is ignored.
        CommonUtils.runCommands(commands);

        // Shown only when an ad is loaded and at least 60 s have passed since
        // lastInterstitialTime; the game opens right after either way.
        if (interstitialAd != null && System.currentTimeMillis() - lastInterstitialTime >= 60 * 1000)
            interstitialAd.show(activity);
        ProfileTools.open(activity, activity.profiles[index].name);
    }

    /** Puts the display of currentState back. */
    public static void confirmDialogChoice(MainActivity activity, Context context) {
        // Precondition: currentState is non-null, otherwise state[0] throws a
        // NullPointerException.
        int[] state = activity.currentState;
        CommonUtils.runCommands(new ArrayList<>(Arrays.asList("wm size " + state[0] + "x" + state[1], "wm density " + state[2])));
        // Cleared so the next restart does not ask again.
        activity.currentState = null;
    }

    /** Keeps the boost. */
    public void alternateDialogChoice(MainActivity activity) {
        // Only clears currentState, so no command runs and the boosted display stays.
        activity.currentState = null;
    }

    public void loadInterstitial() {
        // The listener receives the result; as the tests show, it stores the ad in interstitialAd
        // or clears it on failure.
        InterstitialAd.load(this, INTERSTITIAL_UNIT, new AdRequestConfig(new RequestBuilder(0)), new InterstitialListener(this));
    }
}
