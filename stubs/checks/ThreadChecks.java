package checks;

import android.os.Looper;

/** Stand-in for the ads SDK's thread checks. */
public class ThreadChecks {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
