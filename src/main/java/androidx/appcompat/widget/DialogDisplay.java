package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

/**
 * The app's dialog show helper.
 */
public final class DialogDisplay {
    private DialogDisplay() {
    }

    /**
     * Makes the close view dismiss the dialog, shows the dialog and applies the layout params.
     * kind is the caller's own case number; every caller passes its close button here.
     */
    public static void show(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
