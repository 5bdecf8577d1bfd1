package transition;

import android.content.Context;

/**
 * The screen-open transition under the name a trailer observer imports it by; it is
 * ap.ScreenTransition.afterOpen's.
 */
public final class ScreenTransitions {
    private ScreenTransitions() {
    }

    public static void animate(Context context) {
        ap.ScreenTransition.afterOpen(context);
    }
}
