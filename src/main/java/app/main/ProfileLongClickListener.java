/*
 * Long-click handler for a profile tile that, when the slot holds a profile, shows a dialog of
 * four actions bound to that profile.
 */
package app.main;

import alert.DialogParams;

import android.view.View;

import com.dnagda.elite.MainActivity;
import com.dnagda.elite.R;

import dialog.DialogBuilder;

public final class ProfileLongClickListener implements View.OnLongClickListener{
    public final MainActivity activity;
    public final int index;

    public ProfileLongClickListener(MainActivity _activity, int _index){
        activity = _activity;
        index = _index;
    }

    @Override
    public final boolean onLongClick(View p1) {
        final AppSettings settings = activity.settings;

        // getProfile uses 1-based slots, so the 0-based tile index is shifted by one.
        ProfileEntry p = settings.getProfile(index + 1);
        final String key;
        // only create the long click dialog if there IS a profile to edit/delete
        if(p == null)
            return true;
        else
            key = p.name;

        // The order of this array fixes the item positions that ProfileActionListener receives:
        // apply, launch, change, remove.
        String[] actions = {
                activity.getString(R.string.action_apply),
                activity.getString(R.string.action_launch),
                activity.getString(R.string.action_change),
                activity.getString(R.string.action_remove)
        };

        DialogBuilder builder = new DialogBuilder(activity);

        builder.setTitle(R.string.game_actions);
        DialogParams params = builder.params;

        params.items = actions;
        // The profile's name is passed as the key here, together with the 0-based index.
        params.itemListener = new ProfileActionListener(activity, key, index);

        builder.create().show();

        // Returning true consumes the long press, including the early return for an empty slot, so
        // no normal click follows.
        return true;
    }
}
