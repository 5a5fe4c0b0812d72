/*
 * Saves the text in nameView as the name of one game slot, closes the dialog and has the activity
 * reload its games.
 */
package app.main;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dnagda.elite.MainActivity;

public final class SaveNameClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;
    public final TextView nameView;
    public final int index;

    public SaveNameClickListener(MainActivity a, TextView tv, Dialog d, int i) {
        activity = a;
        nameView = tv;
        dialog = d;
        index = i;
    }

    @Override
    public final void onClick(View v) {
        String packageName = nameView.getText().toString();

        Log.d("PackageName: ", packageName);

        dialog.dismiss();

        String newName = nameView.getText().toString();
        AppSettings prefs = activity.settings;
        (prefs.editor = prefs.preferences.edit()).putString((index + 1) + "thGame", newName);
        prefs.editor.apply();
        
        activity.reloadGames();
    }
}
