/*
 * Apply button of a profile dialog: it closes the dialog, snapshots the current device state into
 * the activity, then applies the chosen profile.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

import com.dnagda.elite.MainActivity;

import tools.ProfileTools;

public final class DialogApplyListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final int profileIndex;

    public DialogApplyListener(MainActivity _activity, Dialog _dialog, int _profileIndex){
        activity = _activity;
        profileIndex = _profileIndex;
        dialog = _dialog;
    }

    @Override
    public final void onClick(View p1) {
        dialog.dismiss();
        // Captured before applyProfile runs, so currentState records the state from before the
        // profile changes anything.
        activity.currentState = ProfileTools.captureState(activity, false);

        // profileIndex is passed through unchanged, along with the same false flag used for the
        // capture.
        activity.applyProfile(profileIndex, activity, false);
    }
}
