package adsupport;

import android.content.Context;

/** Stand-in for the ads SDK's debug dialog: shows a text with a Share button. */
public class ShareDialogHelper {
    public final Context context;

    public ShareDialogHelper(Context context) { this.context = context; }

    public void show(String text) {
        new android.app.AlertDialog.Builder(context).setMessage(text)
                .setPositiveButton("Share", new app.main.ActionClickListener(this, text)).show();
    }
}
