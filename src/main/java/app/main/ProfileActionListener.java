/*
 * Handles a tap in a game's long-press list by the item's position. It builds an apply dialog,
 * starts the game, opens the slot editor, or clears the slot's preference and redraws the slots.
 */
package app.main;

import android.content.DialogInterface;
import android.widget.TextView;

import com.dnagda.elite.MainActivity;
import com.dnagda.elite.R;

import tools.ProfileTools;

/**
 * The four actions of a game's long-press list: 0 apply the boost, 1 launch, 2 change the game,
 * 3 remove it from slot index (0-based).
 */
public final class ProfileActionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String packageName;
    public final int index;

    public ProfileActionListener(MainActivity _activity, String _packageName, int _index) {
        activity = _activity;
        packageName = _packageName;
        index = _index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                TextView text = new TextView(activity);
                text.setText(R.string.apply_text);
                // The apply button's listener is created with the dialog, so it can act on it and
                // close it.
                MainActivity.buttonDialog(activity, text, R.string.action_apply,
                        d -> new DialogApplyListener(activity, d, index));
                break;
            case 1:
                ProfileTools.open(activity, packageName);
                break;
            case 2:
                MainActivity.selectProfile(activity, index);
                break;
            default:
                // Any position past 2 lands here. index is 0-based and slot keys are 1-based, so
                // index 1 removes "2thGame"; the editor is stored on settings and applied
                // asynchronously.
                AppSettings settings = activity.settings;
                (settings.editor = settings.preferences.edit()).remove((index + 1) + "thGame");
                settings.editor.apply();
                // Redraws so the slot shows as empty and its icon falls back to the placeholder
                // entry.
                MainActivity.refreshProfiles(activity);
                break;
        }
    }
}
