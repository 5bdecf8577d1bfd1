package app.listeners4;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the player list's unlock dialog (watch_to_unlock): dismisses the dialog. kind is
 * the creator's number for the button (5: the player list's media access check).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
