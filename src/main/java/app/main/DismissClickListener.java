/*
 * Dialog button listener that only dismisses the dialog, and only for action 0.
 */
package app.main;

import android.content.DialogInterface;
import android.util.Log;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissClickListener(int _action){
        action = _action;
    }

    @Override
    public final void onClick(DialogInterface p1, int p2) {
        // Any action other than 0 does nothing, so this listener leaves the dialog open.
        switch (action){
            case 0:
                Log.d("NEGATIVE CHOICE BUTTON", "PRESSED");
                p1.dismiss();
                break;
        }
    }
}
