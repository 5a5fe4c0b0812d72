/*
 * Handles clicks from the main screen's switches, the expand button and the profile-add action,
 * choosing behaviour by the action code. Switch actions copy a switch's state into an AppSettings
 * field and persist it through a new SharedPreferences editor. The expand action swaps between two
 * stored constraint layouts with an animated transition. The default action finds the first free
 * profile slot and opens profile selection for it.
 */
package app.main;

import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dnagda.elite.MainActivity;
import com.dnagda.elite.R;

import constraints.LayoutConstraints;

public final class MainClickListener implements View.OnClickListener{
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity _activity, int _action){
        action = _action;
        activity = _activity;
    }

    @Override
    public final void onClick(View p1) {
        // 0, 1 and 4 save switches 0, 1 and 2; 2 and 3 force switches 0 and 1 off with a
        // root-required toast; 5 toggles expansion; any other value adds a profile.
        switch(action){
            case 0: {
                AppSettings settings = activity.settings;
                // The chained assignment updates the in-memory setting and the local in one step,
                // so the field and the stored preference always get the same value.
                boolean checked = settings.aggressiveLmk = activity.switches[0].isChecked();
                (settings.editor = settings.preferences.edit()).putBoolean("aggressiveLMK", checked);
                settings.editor.apply();
                break;
            }
            case 1: {
                AppSettings settings = activity.settings;
                // Same pattern as case 0, storing switch 1 under "isMurderer".
                boolean checked = settings.isMurderer = activity.switches[1].isChecked();
                (settings.editor = settings.preferences.edit()).putBoolean("isMurderer", checked);
                settings.editor.apply();
                break;
            }
            // The toast only reports the condition; nothing is written to preferences.
            case 2:
                activity.switches[0].setChecked(false);
                Toast.makeText(activity, activity.getString(R.string.root_required), Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.switches[1].setChecked(false);
                Toast.makeText(activity, activity.getString(R.string.root_required), Toast.LENGTH_SHORT).show();
                break;
            case 4: {
                AppSettings settings = activity.settings;
                // Same pattern, storing switch 2 under "keepStockDPI".
                boolean checked = settings.keepStockDpi = activity.switches[2].isChecked();
                (settings.editor = settings.preferences.edit()).putBoolean("keepStockDPI", checked);
                settings.editor.apply();
                break;
            }
            case 5:
                ImageButton[] icons = activity.iconButtons;
                ConstraintLayout constraintLayout = activity.findViewById(R.id.main_layout);

                // Must be called before the constraints change so the transition animates from the
                // old layout to the new one.
                TransitionManager.beginDelayedTransition(constraintLayout);
                LayoutConstraints set;
                // expanded describes the layout being left. Collapsing re-enables the five icon
                // buttons, and expanding disables them and refreshes the profile list. iconButtons
                // needs at least five entries.
                if(activity.expanded) {
                    set = activity.collapsedLayout;
                    for(int i = 0; i < 5; i++)
                        icons[i].setClickable(true);
                    activity.setExpandedViews(false);
                }
                else {
                    set = activity.expandedLayout;
                    for(int i = 0; i < 5; i++)
                        icons[i].setClickable(false);
                    activity.setExpandedViews(true);
                    MainActivity.refreshProfiles(activity);
                }
                // applyTo changes the views' layout parameters. Clearing the stored constraint set
                // and requesting layout makes the new positions take effect.
                set.applyTo(constraintLayout);
                constraintLayout.setConstraintSet(null);
                constraintLayout.requestLayout(); // needed to refresh
                // Flipped only after the new layout has been applied.
                activity.expanded = !activity.expanded;
                break;
            default:
                int profileCount;

                // getProfile takes 1-based slots. On the first empty slot the count drops by one,
                // which gives that slot's 0-based index. Example: slots 1 and 2 filled and slot 3
                // empty stops at 3 and yields 2.
                for (profileCount = 1; profileCount <= 6; ++profileCount) {
                    ProfileEntry entry = activity.settings.getProfile(profileCount);
                    if (entry == null) {
                        profileCount--;
                        break;
                    }
                }

                // all six slots are taken
                if (profileCount > 6) {
                    // The loop ends at 7 when all six slots are filled; that becomes index 0, and
                    // an empty first slot also yields 0.
                    profileCount = 0;
                }

                MainActivity.selectProfile(activity, profileCount);
                break;
        }
    }
}
