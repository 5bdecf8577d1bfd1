package ap;

import android.app.Activity;
import android.content.Context;

/**
 * The app's screen-transition helper.
 */
public final class ScreenTransition {
    private ScreenTransition() {
    }

    /** Runs after onBackPressed: the leaving screen fades out instead of sliding. */
    public static void afterBack(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Runs after a screen is started from a list (the trailer openers): the new screen fades in. */
    public static void afterOpen(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
