package home;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the home drawer's suggestion form: every kind dismisses the stored dialog.
 */
public final class HomeDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public HomeDialogCloseListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
