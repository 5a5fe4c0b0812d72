/*
 * Holds one MainActivity reference, fixed at construction.
 */
package app.main;

import com.dnagda.elite.MainActivity;

public final class ActivityHolder2 {
    public final MainActivity activity;

    public ActivityHolder2(MainActivity a) {
        activity = a;
    }
}
