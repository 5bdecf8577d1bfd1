package runnables;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.quabevia.R;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

/**
 * Shows the cast button's one-time introduction on a details screen. Kind 5: the series details
 * screen (its route menu item; the overlay is forgotten once dismissed).
 */
public final class CastIntroRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CastIntroRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 5) {
            throw new IllegalArgumentException("CastIntroRunnable kind " + kind);
        }
        SerieDetailsActivity activity = (SerieDetailsActivity) target;
        if (activity.mediaRouteMenuItem == null || !activity.mediaRouteMenuItem.isVisible()) {
            return;
        }
        activity.introOverlay = new IntroductoryOverlay.Builder(activity, activity.mediaRouteMenuItem)
                .setTitleText(R.string.app_name)
                .setSingleTime()
                .setOnOverlayDismissedListener(() -> activity.introOverlay = null)
                .build();
        activity.introOverlay.show();
    }
}
