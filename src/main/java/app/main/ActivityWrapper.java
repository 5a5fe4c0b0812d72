/*
 * Holds one MainActivity reference, fixed at construction and never reassigned.
 */
package app.main;

import com.dnagda.elite.MainActivity;

public final class ActivityWrapper {
    public final MainActivity activity;
    public ActivityWrapper(MainActivity a) { activity = a; }
}
