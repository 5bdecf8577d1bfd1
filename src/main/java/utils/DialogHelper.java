package utils;

import android.content.Context;

import util.DialogUtils;

/**
 * The dialog helper under the name the featured watchlist observer imports it by; the dialogs are
 * util.DialogUtils'.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void showError(Context context) {
        DialogUtils.showError(context);
    }
}
