/*
 * Runs shell commands as root through one su process per call, and resolves theme colours for
 * views.
 */
package util;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Root shell and theme helpers shared by the app.
 */
public final class CommonUtils {

    /**
     * Writes each command on its own line to a new su process and waits for it. Returns true when su
     * exits with 0, false when it refuses or cannot be started.
     */
    public static boolean runCommands(ArrayList<String> commands) {
        try {
            Process su = Runtime.getRuntime().exec("su");
            // Closing the stream at the end of this block gives su end of input, so it exits and
            // waitFor can return; without the close, waitFor would block.
            try (OutputStream in = su.getOutputStream()) {
                for (String command : commands)
                    in.write((command + "\n").getBytes());
            } catch (java.io.IOException ignored) {
                // su closed its input: its exit code tells the outcome.
            }
            // An empty list still starts su, and the result is then only su's own exit code.
            return su.waitFor() == 0;
        } catch (Exception e) {
            Log.e("CommonUtils", "su failed", e);
            return false;
        }
    }

    /** The colour that the view's theme gives attr. */
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        // With resolveRefs true, data holds the final value rather than a reference.
        return value.data;
    }
}
