package ap;

import android.content.Context;

/**
 * The step the trailer openers run after starting the preview, under the name one of them
 * imports; it is ScreenTransition.afterOpen (the screen-open transition). Its comment in
 * TrailerClickObserver speaks of an interstitial; no ad is shown here (the one helper the four
 * openers share is ScreenTransition.afterOpen).
 */
public final class AdsUtils {
    private AdsUtils() {
    }

    public static void showInterstitial(Context context) {
        ScreenTransition.afterOpen(context);
    }
}
