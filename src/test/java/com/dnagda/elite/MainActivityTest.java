/*
 * Drives MainActivity through Robolectric from a fresh start in each test and watches root
 * commands through files. The su used here appends each command to target/su.log, and, as the
 * no-root test shows, it fails while target/su.deny exists. known() stores a 1080x2400 display at
 * 480 dpi so that sizes and densities come out exact. The helpers press dialog buttons and fill
 * the slot dialog by child position in the box that buttonDialog builds, then idle the main looper
 * so posted work finishes.
 */
package com.dnagda.elite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The main screen and the games, each from the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String GAME = "com.dnagda.elite";
    final File log = new File("target/su.log");
    final File deny = new File("target/su.deny");
    ActivityController<MainActivity> controller;

    @Before
    public void clean() {
        log.delete();
        deny.delete();
    }

    @After
    public void allowRoot() {
        deny.delete();
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, the same file AppSettings opens.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    /** A phone set up before: its original display is 1080x2400 at 480 dpi. */
    static SharedPreferences.Editor known() {
        // Returns the editor unsaved so tests can add slot keys before commit. firstLaunch false
        // skips the first-launch dialog and the live display capture.
        return prefs().edit().putBoolean("firstLaunch", false).putInt("originalWidth", 1080)
                .putInt("originalHeight", 2400).putInt("originalDPI", 480).putString("originalResolution", "1080x2400");
    }

    MainActivity start() {
        // Reset so that getLatestAlertDialog sees only the dialogs of this start.
        ShadowAlertDialog.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs posted work, such as ad loads, before the test looks at the screen.
        idle();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void press(int button) {
        press(ShadowAlertDialog.getLatestAlertDialog(), button);
    }

    public static void press(AlertDialog dialog, int button) {
        // Idles after the click so work posted by the listener runs before the asserts.
        dialog.getButton(button).performClick();
        idle();
    }

    /** The last shown alert that says message (the app open ad may show above it). */
    static AlertDialog alert(int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first; with no match the index passes 0 and get throws, which fails the
        // test.
        for (int i = shown.size() - 1; ; i--)
            if (shown.get(i) instanceof AlertDialog && text.equals(String.valueOf(shadowOf((AlertDialog) shown.get(i)).getMessage())))
                return (AlertDialog) shown.get(i);
    }

    List<String> su() throws Exception {
        // Empty when su has not run since clean deleted the log.
        return log.exists() ? Files.readAllLines(log.toPath()) : Collections.emptyList();
    }

    /** Types name into the open slot dialog and saves it. */
    static void save(String name) {
        ViewGroup box = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The content frame's first child is the box from buttonDialog, with the content at 0 and
        // the button at 1.
        box = (ViewGroup) box.getChildAt(0);
        ((EditText) box.getChildAt(0)).setText(name);
        box.getChildAt(1).performClick();
    }

    static String slotText(MainActivity a, int i) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.slots)).getChildAt(i)).getText().toString();
    }

    @Test
    public void firstLaunchAsksOnceAndStoresTheDisplay() {
        start();
        // Leaving finishes the activity and keeps firstLaunch true, so the next start asks again.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(controller.get().isFinishing());
        assertTrue(prefs().getBoolean("firstLaunch", true));

        // This start measures the display live, and accepting stores those numbers.
        int[] display = start().settings.originalDisplay;
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(prefs().getBoolean("firstLaunch", true));
        assertEquals(display[0] + "x" + display[1], prefs().getString("originalResolution", ""));
        assertEquals(display[2], prefs().getInt("originalDPI", 0));

        start();
        // No alert at all: no first-launch question, no backup and root granted.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rootOptionsSaveAndShowOnTheNextStart() throws Exception {
        known().commit();
        MainActivity a = start();
        // The root check is the only command run at start.
        assertEquals(Collections.singletonList("id"), su());
        a.switches[0].performClick();
        a.switches[2].performClick();
        assertTrue(prefs().getBoolean("aggressiveLMK", false));
        // Switches that were not clicked write nothing.
        assertFalse(prefs().contains("isMurderer"));
        assertTrue(prefs().getBoolean("keepStockDPI", false));
        a = start();
        assertTrue(a.switches[0].isChecked() && !a.switches[1].isChecked() && a.switches[2].isChecked());
    }

    @Test
    public void withoutRootTheOptionsRefuseAndRetryChecksAgain() throws Exception {
        known().commit();
        deny.createNewFile();
        MainActivity a = start();
        AlertDialog noRoot = ShadowAlertDialog.getLatestAlertDialog();
        press(AlertDialog.BUTTON_POSITIVE);
        // Retry checks again; with root still denied, it shows a new no-root dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != noRoot);

        // Going on without root rebinds the root switches so that they refuse.
        press(AlertDialog.BUTTON_NEGATIVE);
        a.switches[1].performClick();
        assertFalse(a.switches[1].isChecked());
        // The switch is unchecked again, a toast is shown and nothing is saved.
        assertEquals(a.getString(0x7f1000ce), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("isMurderer"));

        // With the deny file gone, a fresh start passes the root check and the same switch saves.
        deny.delete();
        a = start();
        a.switches[1].performClick();
        assertTrue(prefs().getBoolean("isMurderer", false));
    }

    @Test
    public void sliderShowsTheResolutionFromBaseToOriginal() {
        known().commit();
        MainActivity a = start();
        SeekBar bar = a.findViewById(R.id.seek_bar);
        // The base is 600x1333, and 55 steps of 0.8% of the base add 44%: 600 + ceil(264) = 864
        // and 1333 + ceil(586.52) = 1920.
        bar.setProgress(55);
        assertEquals("+44%", a.percentText.getText().toString());
        assertTrue(a.sizeText.getText().toString().contains("864x1920"));
        assertEquals(55, a.progressBar.getProgress());
        bar.setProgress(100);
        // At 100 the slider reaches the original display.
        assertTrue(a.sizeText.getText().toString().contains("1080x2400"));
        bar.setProgress(0);
        // At 0 the size is the base, five ninths of the original.
        assertTrue(a.sizeText.getText().toString().contains("600x1333"));
        assertEquals(0, a.progressBar.getProgress());
    }

    @Test
    public void toggleExpandsAndCollapses() {
        known().commit();
        MainActivity a = start();
        View toggle = a.findViewById(R.id.toggle);
        toggle.performClick();
        assertTrue(a.expanded);
        assertEquals(View.VISIBLE, a.findViewById(R.id.slots).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.slider).getVisibility());
        // While expanded the icons stop taking clicks; collapsing makes them clickable again.
        assertFalse(a.iconButtons[0].isClickable());
        assertEquals(a.getString(R.string.less), ((Button) toggle).getText().toString());
        toggle.performClick();
        assertEquals(View.GONE, a.findViewById(R.id.slots).getVisibility());
        assertTrue(a.iconButtons[4].isClickable());
    }

    @Test
    public void backAsksBeforeLeaving() {
        known().commit();
        MainActivity a = start();
        a.onBackPressed();
        // Cancel leaves the activity running, while leave finishes it.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void addFillsTheFirstFreeSlotAndWrapsWhenFull() {
        known().putString("1thGame", "a.b").putString("2thGame", "c.d").commit();
        MainActivity a = start();
        a.findViewById(R.id.add).performClick();
        save(GAME);
        // Slots 1 and 2 are taken, so add picks slot 3 and refreshes its label and profile.
        assertEquals(GAME, prefs().getString("3thGame", ""));
        assertEquals("3. " + GAME, slotText(a, 2));
        assertEquals(GAME, a.profiles[2].name);

        // With all six slots filled, add wraps around to slot 1 and overwrites it.
        known().putString("4thGame", "x").putString("5thGame", "x").putString("6thGame", "x").commit();
        a.findViewById(R.id.add).performClick();
        save("e.f");
        assertEquals("e.f", prefs().getString("1thGame", ""));
    }

    @Test
    public void slotClickChangesThatSlot() {
        known().commit();
        MainActivity a = start();
        a.findViewById(R.id.toggle).performClick();
        ((ViewGroup) a.findViewById(R.id.slots)).getChildAt(4).performClick();
        save(GAME);
        assertEquals(GAME, prefs().getString("5thGame", ""));
    }

    @Test
    public void iconLaunchesItsGameOrSaysItCannot() {
        known().putString("1thGame", GAME).putString("2thGame", "not.installed").commit();
        MainActivity a = start();
        // The test app's own package has a launch intent, so tapping its icon starts it.
        a.iconButtons[0].performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(GAME, started.getComponent().getPackageName());
        a.iconButtons[1].performClick();
        // A package that is not installed starts nothing and shows the no-launch toast.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(a.getString(R.string.no_launch), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressOffersTheGameActions() {
        known().putString("2thGame", GAME).commit();
        MainActivity a = start();
        // A long press on an empty slot is consumed but opens no list.
        assertTrue(a.iconButtons[0].performLongClick());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        a.iconButtons[1].performLongClick();
        AlertDialog actions = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(0x7f100047), shadowOf(actions).getTitle().toString());
        // The clicks below confirm that the item positions match ProfileActionListener's cases.
        assertEquals(Arrays.asList(a.getString(0x7f100058), a.getString(0x7f100059), a.getString(0x7f100057),
                a.getString(0x7f10005a)), Arrays.asList(shadowOf(actions).getItems()).stream().map(Object::toString).toList());
        shadowOf(actions).clickOnItem(1);
        assertEquals(GAME, shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        shadowOf(actions).clickOnItem(2);
        save("g.h");
        assertEquals("g.h", prefs().getString("2thGame", ""));
        shadowOf(actions).clickOnItem(3);
        assertFalse(prefs().contains("2thGame"));
        // substring(3) drops the "2. " prefix before the label text.
        assertEquals(a.getString(R.string.empty_slot), slotText(a, 1).substring(3));
    }

    /** Applies the boost of slot 1 through the long-press list. */
    static void boost(MainActivity a) {
        // Long-presses icon 0 (slot 1), picks item 0 to apply, then clicks the apply dialog's
        // button at child 1.
        a.iconButtons[0].performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Dialog apply = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) apply.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The apply listener closes its own dialog.
        assertFalse(apply.isShowing());
    }

    @Test
    public void boostRunsTheCommandsOfEachOptionThenOpensTheGame() throws Exception {
        known().putString("1thGame", GAME).putBoolean("aggressiveLMK", true).putBoolean("isMurderer", true).commit();
        MainActivity a = start();
        ((SeekBar) a.findViewById(R.id.seek_bar)).setProgress(55);
        boost(a);
        String minfree = "/sys/module/lowmemorykiller/parameters/minfree";
        // After the start-up root check, one su session runs in applyProfile's order, with the
        // backup before the overwrite.
        assertEquals(Arrays.asList("id", "cat " + minfree + " > " + a.getApplicationInfo().dataDir + "/lastLMKProfile.backup",
                "echo '" + MainActivity.AGGRESSIVE_MINFREE + "' > " + minfree, "am kill-all",
                "wm size 864x1920", "wm density 384"), su());
        assertEquals(GAME, shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        // Set by the boost, so a restart will offer to restore the display.
        assertTrue(a.currentState != null);
        // The interstitial shows as an alert with the message "Ad".
        assertEquals("Ad", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        press(AlertDialog.BUTTON_POSITIVE);

        log.delete();
        // Each click flips its switch: the memory and kill options turn off and stock dpi turns
        // on.
        for (Switch option : a.switches) option.performClick();
        boost(a);
        // Only the size command remains: no backup, no kill and no density change.
        assertEquals(Collections.singletonList("wm size 864x1920"), su());
        // No ad this time, because fewer than 60 s have passed since the last one closed.
        assertFalse("Ad".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    @Test
    public void comingBackOffersToPutTheDisplayBack() throws Exception {
        known().putString("1thGame", GAME).commit();
        MainActivity a = start();
        boost(a);
        int[] before = a.currentState;
        // The restart brings up the restore question. The app-open ad may sit above it, so alert()
        // finds the question by its message.
        controller.pause().stop().restart().start().resume();
        log.delete();
        press(alert(R.string.restore_text), AlertDialog.BUTTON_POSITIVE);
        // Restore writes back the size and density saved before the boost.
        assertEquals(Arrays.asList("wm size " + before[0] + "x" + before[1], "wm density " + before[2]), su());
        assertNull(a.currentState);

        boost(a);
        controller.pause().stop().restart().start().resume();
        log.delete();
        // Keeping the boost clears currentState and runs no command.
        press(alert(R.string.restore_text), AlertDialog.BUTTON_NEGATIVE);
        assertNull(a.currentState);
        assertEquals(Collections.emptyList(), su());
    }

    @Test
    public void savedMemoryProfileIsRestoredAtStart() throws Exception {
        known().commit();
        String dataDir = RuntimeEnvironment.getApplication().getApplicationInfo().dataDir;
        File backup = new File(dataDir, "lastLMKProfile.backup");
        backup.getParentFile().mkdirs();
        // An empty backup file is enough to bring up the restore question at start.
        backup.createNewFile();
        start();
        log.delete();
        press(AlertDialog.BUTTON_POSITIVE);
        // Restore copies the backup over minfree, puts back the stored display and deletes the
        // backup.
        assertEquals(Arrays.asList("cat " + backup + " > /sys/module/lowmemorykiller/parameters/minfree",
                "wm size 1080x2400", "wm density 480"), su());
        assertFalse(backup.exists());
    }
}
