package tools;

import android.app.Activity;
import android.widget.ImageView;

import app.util.ViewUtils;

/**
 * Small screen helpers of the home drawer's dialogs.
 */
public final class AppTools {

    private AppTools() {
    }

    /** Shows the app's logo (the logo URL of the app settings) in the given view, if one is set. */
    public static void loadLogo(Activity activity, ImageView logo) {
        ViewUtils.setupToolbarLogo(activity, logo);
    }
}
