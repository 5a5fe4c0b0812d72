/*
 * Handles the buttons of MainActivity's confirmation dialogs, choosing behaviour by the integer
 * action passed in at construction. One action restores a low-memory-killer backup and reapplies
 * saved settings. Others close the activity or hand control back to MainActivity's dialog
 * routines, and one records the original display values into SharedPreferences.
 */
package app.main;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import com.dnagda.elite.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import util.CommonUtils;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public ConfirmDialogListener(MainActivity _activity, int _action){
        action = _action;
        activity = _activity;
    }

    @Override
    public final void onClick(DialogInterface p1, int p2) {
        // Action codes: 0 restore backup, 1 and 3 finish the activity, 2 save the original
        // display, 4 and any unknown code call confirmDialogChoice, 5 calls alternateDialogChoice.
        switch (action) {
            case 0:
                p1.dismiss();
                // Copies the backup file stored in the app data directory over the lowmemorykiller
                // minfree parameter, using a shell cat redirect.
                String restoreCmd = "cat " + activity.getApplicationInfo().dataDir + "/lastLMKProfile.backup > /sys/module/lowmemorykiller/parameters/minfree";
                CommonUtils.runCommands(new ArrayList<>(Collections.singletonList(restoreCmd)));
                // delete the temporary backup
                (new File(activity.getApplicationInfo().dataDir + "/lastLMKProfile.backup")).delete();
                // Runs after the restore command, so the saved state and options are reapplied on
                // top of the restored values.
                activity.settings.applySaved(activity.settings.savedState(), activity.settings.savedOptions());
                break;
            case 1:
                Log.d("NEGATIVE CHOICE BUTTON", "PRESSED");
                p1.dismiss();
                activity.finish();
                break;
            // Unlike case 1, this finishes without dismissing the dialog first.
            case 3:
                activity.finish();
                break;
            case 4:
                MainActivity.confirmDialogChoice(activity, activity);
                break;
            case 5:
                activity.alternateDialogChoice(activity);
                break;
            case 2:
                p1.dismiss();

                AppSettings resetSettings = activity.settings;
                // The new editor is also stored in settings.editor, so the puts below through
                // resetSettings.editor go to this same editor.
                SharedPreferences.Editor editor = resetSettings.editor = resetSettings.preferences.edit();

                // store the display values read at first launch
                int[] original = resetSettings.originalDisplay;
                // originalDisplay holds width, height and DPI at indices 0, 1 and 2. Example:
                // {1080, 2400, 420} stores originalResolution "1080x2400" and originalDPI 420.
                int width = original[0];
                int height = original[1];
                editor.putInt("originalWidth", width);
                resetSettings.editor.putInt("originalHeight", height);
                resetSettings.editor.putString("originalResolution", width + "x" + height);
                resetSettings.editor.putInt("originalDPI", original[2]);
                // apply() commits asynchronously. Clearing firstLaunch in the same batch keeps it
                // from being saved separately from the display values.
                resetSettings.editor.putBoolean("firstLaunch", false);
                resetSettings.editor.apply();
                break;
            default:
                MainActivity.confirmDialogChoice(activity, activity);
                break;
        }
    }


}
