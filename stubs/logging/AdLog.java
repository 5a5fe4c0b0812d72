package logging;

import android.util.Log;

/** Stand-in for the ads SDK's logger. */
public class AdLog {
    public static void debug(String message) { Log.d("Ads", message); }
    public static void error(String message, Throwable error) { Log.e("Ads", message, error); }
}
