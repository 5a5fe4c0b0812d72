/*
 * Reads the three option flags and the display numbers from the "settings" preferences once, at
 * construction, and turns stored package names into entries with icons. On first launch the
 * display is measured live; after that it comes from the stored width, height and dpi keys. Five
 * ninths of that display is the base size, the low end of the resolution slider.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.dnagda.elite.R;

import java.util.ArrayList;
import java.util.Arrays;

import tools.ProfileTools;
import util.CommonUtils;

/**
 * The app's preferences: the three options, the original display and the six game slots
 * ("1thGame" .. "6thGame", each a package name).
 */
public final class AppSettings {
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * The constructor does not set this; callers assign it from preferences.edit() just before
     * they use it.
     */
    public SharedPreferences.Editor editor;

    public boolean aggressiveLmk;
    public boolean isMurderer;
    public boolean keepStockDpi;
    /** Width, height and densityDpi before any boost: the real display until firstLaunch is cleared. */
    public final int[] originalDisplay;

    public AppSettings(Activity activity) {
        context = activity;
        preferences = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        aggressiveLmk = preferences.getBoolean("aggressiveLMK", false);
        isMurderer = preferences.getBoolean("isMurderer", false);
        keepStockDpi = preferences.getBoolean("keepStockDPI", false);
        // For example, with firstLaunch false and 1080, 2400 and 480 stored, the array is {1080,
        // 2400, 480}; a missing key gives 0.
        originalDisplay = preferences.getBoolean("firstLaunch", true)
                ? ProfileTools.captureState(activity, false)
                : new int[] {preferences.getInt("originalWidth", 0), preferences.getInt("originalHeight", 0), savedOptions()};
    }

    /** The game of slot (1 to 6), or null when the slot is empty. */
    public ProfileEntry getProfile(int slot) {
        String name = preferences.getString(slot + "thGame", "");
        // An empty stored name means an empty slot; slot 3 reads the key "3thGame".
        return name.isEmpty() ? null : entry(slot, name);
    }

    /** The entry of slot for name, with the app's icon or the placeholder when it is not installed. */
    public ProfileEntry entry(int slot, String name) {
        Drawable icon;
        try {
            icon = context.getPackageManager().getApplicationIcon(name);
        } catch (PackageManager.NameNotFoundException e) {
            icon = context.getDrawable(R.drawable.placeholder);
        }
        // 48 dp in pixels, truncated: at density 2.0 the icon is wrapped to 96x96.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        return new ProfileEntry(slot + "thGame", new DrawableWrapper(icon, size, size), name);
    }

    public int baseWidth() {
        // Multiplying before dividing means integer division loses only the remainder: 1080 * 5 /
        // 9 = 600.
        return originalDisplay[0] * 5 / 9;
    }

    public int baseHeight() {
        // 2400 * 5 / 9 = 1333, with the fraction dropped.
        return originalDisplay[1] * 5 / 9;
    }

    /** The original resolution stored at first launch, "WxH". */
    public String savedState() {
        return preferences.getString("originalResolution", "");
    }

    /** The original densityDpi stored at first launch. */
    public int savedOptions() {
        return preferences.getInt("originalDPI", 0);
    }

    /** Puts resolution and dpi back on the display. */
    public void applySaved(String resolution, int dpi) {
        // Both commands go to one su process, size first, and the result of runCommands is not
        // checked.
        CommonUtils.runCommands(new ArrayList<>(Arrays.asList("wm size " + resolution, "wm density " + dpi)));
    }
}
