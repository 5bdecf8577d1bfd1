package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of a drawer dialog (the suggestion form): every kind dismisses the stored dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
