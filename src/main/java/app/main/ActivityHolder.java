/*
 * Holds one MainActivity reference in a final field, so the reference cannot be replaced after
 * construction.
 */
package app.main;

import com.dnagda.elite.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity _activity){
        activity = _activity;
    }
}
