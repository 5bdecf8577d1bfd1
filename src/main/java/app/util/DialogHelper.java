package app.util;

import android.content.Context;

import util.DialogUtils;

/**
 * The dialog helper under the name the trailer observer imports it by; the dialogs are
 * util.DialogUtils'.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void showWifiWarning(Context context) {
        DialogUtils.showWifiWarning(context);
    }
}
