/*
 * Click handler for a profile tile: action 0 opens the stored profile, and any other action
 * selects that tile's slot.
 */
package app.main;

import android.view.View;

import com.dnagda.elite.MainActivity;

import tools.ProfileTools;

/**
 * A {@link View.OnClickListener} that opens a profile or selects its slot, depending on the action.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;
    public final int action;

    public ProfileClickListener(MainActivity _activity, int _index, int _action){
        action = _action;
        activity = _activity;
        index = _index;
    }

    @Override
    public final void onClick(View p1) {
        switch (action) {
            case 0:
                // index is a 0-based position in activity.profiles, and the entry's name is what
                // ProfileTools.open receives.
                ProfileTools.open(activity, activity.profiles[index].name);
                // The list is refreshed after opening so the tiles reflect whatever the open
                // changed.
                MainActivity.refreshProfiles(activity);
                break;
            default:
                // The same 0-based index goes straight to selectProfile.
                MainActivity.selectProfile(activity, index);
                break;
        }

    }
}
