package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Accept button of the privacy-policy dialog: the policy was only shown for reading, so accepting
 * closes the dialog (every kind).
 */
public final class DialogAcceptListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogAcceptListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
