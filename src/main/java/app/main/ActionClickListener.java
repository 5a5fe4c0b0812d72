/*
 * Dialog button listener that runs one of three actions chosen by mode, whichever button was
 * pressed. Modes 0 and 1 pass the Context target to MainActivity's instance or static handler.
 * Mode 2, set only by the ShareDialogHelper constructor, shares the message text.
 */
package app.main;

import adservices.AdServices;
import adsupport.AdUtils;
import adsupport.ShareDialogHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dnagda.elite.MainActivity;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object payload;

    /**
     * mode must be 0 or 1 here: any other value reaches the share branch, whose cast of this
     * Context to ShareDialogHelper throws ClassCastException.
     */
    public ActionClickListener(MainActivity main, Context cxt, int mode) {
        this.mode = mode;
        payload = main;
        target = cxt;
    }

    public ActionClickListener(ShareDialogHelper opener, String msg) {
        mode = 2;
        target = opener;
        payload = msg;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                ((MainActivity) payload).handleDialogAction((Context) target);
                return;
            case 1:
                MainActivity.handleSecondaryDialogAction((MainActivity) payload, (Context) target);
                return;
            default:
                {
                    ShareDialogHelper opener = (ShareDialogHelper) target;

                    AdUtils utils = AdServices.instance.utils;
                    Context cxt = opener.context;
                    // Sends a plain-text SEND intent carrying the message as EXTRA_TEXT through a
                    // chooser titled Share via.
                    utils.startActivity(cxt, Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", (String)payload), "Share via"));

                    return;
                }
        }
    }
}
