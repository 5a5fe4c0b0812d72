/*
 * Two static helpers: one reads the current full display size and density, the other starts an
 * installed app or tells the user it cannot.
 */
package tools;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.dnagda.elite.R;

/**
 * Reads the display and starts games.
 */
public final class ProfileTools {

    /** Width, height and densityDpi of the real display as they are now. */
    public static int[] captureState(Activity activity, boolean unused) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the system decoration areas, so the numbers cover the whole
        // display.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return new int[] {metrics.widthPixels, metrics.heightPixels, metrics.densityDpi};
    }

    /** Starts the launch intent of packageName, or says that it has none. */
    public static void open(Activity activity, String packageName) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // null when the package is not installed or has no launcher activity.
        if (launch == null)
            Toast.makeText(activity, R.string.no_launch, Toast.LENGTH_SHORT).show();
        else
            activity.startActivity(launch);
    }
}
