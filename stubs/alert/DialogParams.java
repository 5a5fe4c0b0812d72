package alert;

import android.content.DialogInterface;

/** Stand-in for the alert controller's parameters: the list items of a dialog and their listener. */
public final class DialogParams {
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemListener;
}
