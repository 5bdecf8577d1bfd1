/*
 * Dismisses the dialog given at construction on every click. Each case from 0 to 17, and the
 * default branch, makes the same dismiss call, so kind never changes what a click does.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    /**
     * Any int is accepted, negatives included, because the default branch covers values outside 0
     * to 17.
     */
    private final int kind;

    /**
     * The dialog is fixed at construction, so the listener keeps acting on that same Dialog object
     * for its whole life.
     */
    private final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            default:
                // Catches any kind outside 0 to 17, e.g. -1 or 42, and still dismisses.
                dialog.dismiss();
        }
    }
}
