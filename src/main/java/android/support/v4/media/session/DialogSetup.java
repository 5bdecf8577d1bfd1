package android.support.v4.media.session;

import android.app.Dialog;
import android.view.Window;

/**
 * The app's dialog set-up helper.
 */
public final class DialogSetup {
    private DialogSetup() {
    }

    /** Requests the window feature, sets the layout and the cancelable flag, and returns the window. */
    public static Window prepare(Dialog dialog, int feature, int layout, boolean cancelable) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }
}
