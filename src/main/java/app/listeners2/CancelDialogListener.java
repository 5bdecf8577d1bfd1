package app.listeners2;

import android.app.Dialog;
import android.view.View;

/**
 * The cancel button of a confirmation sheet: every kind dismisses the sheet without acting.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CancelDialogListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
