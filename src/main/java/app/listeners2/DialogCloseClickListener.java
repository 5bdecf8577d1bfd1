package app.listeners2;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of a bottom-sheet dialog: every kind dismisses the dialog it was made for.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
