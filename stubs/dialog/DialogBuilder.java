package dialog;

import android.app.AlertDialog;
import android.content.Context;

import alert.DialogParams;

/** Stand-in for the support library's AlertDialog builder: create() shows params.items as a list. */
public final class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        if (params.items != null) setItems(params.items, params.itemListener);
        return super.create();
    }
}
