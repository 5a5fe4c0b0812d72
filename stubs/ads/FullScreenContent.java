package ads;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the ads SDK's full-screen ad content: a plain dialog reporting to listener h. */
public class FullScreenContent {
    public FullScreenListener h;

    public void show(Activity activity) {
        FullScreenListener l = h != null ? h : new FullScreenListener() {};
        if (activity == null) {
            l.onAdFailedToShowFullScreenContent(new AdFailure(0, "No activity"));
            return;
        }
        new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null)
                .setOnDismissListener(d -> l.onAdDismissedFullScreenContent()).show();
        l.onAdShowedFullScreenContent();
    }
}
