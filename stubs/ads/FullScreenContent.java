package ads;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the ads SDK's full-screen ad content: a plain dialog reporting to its callback. */
public class FullScreenContent {
    public FullScreenListener callback;

    public void show(Activity activity) {
        FullScreenListener l = callback != null ? callback : new FullScreenListener() {};
        if (activity == null) {
            l.onAdFailedToShowFullScreenContent(new AdFailure(0, "No activity"));
            return;
        }
        new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null)
                .setOnDismissListener(d -> l.onAdDismissedFullScreenContent()).show();
        l.onAdShowedFullScreenContent();
    }
}
