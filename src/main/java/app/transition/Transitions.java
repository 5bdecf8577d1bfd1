package app.transition;

import android.content.Context;

/**
 * The screen-open transition under the name a trailer observer imports it by; it is
 * ap.ScreenTransition.afterOpen's.
 */
public final class Transitions {
    private Transitions() {
    }

    public static void animateOpen(Context context) {
        ap.ScreenTransition.afterOpen(context);
    }
}
