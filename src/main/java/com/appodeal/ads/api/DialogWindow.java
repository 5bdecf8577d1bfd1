package com.appodeal.ads.api;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * The app's dialog window helper.
 */
public final class DialogWindow {
    private DialogWindow() {
    }

    /** Paints the window background with the colour and returns fresh layout params to fill in. */
    public static WindowManager.LayoutParams paintBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return new WindowManager.LayoutParams();
    }
}
