package adsupport;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the ads SDK's utilities. */
public class AdUtils {
    public void startActivity(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
