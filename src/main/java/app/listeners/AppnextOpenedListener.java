package app.listeners;

import com.appnext.core.callbacks.OnAdOpened;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

public final class AppnextOpenedListener implements OnAdOpened {
    /**
     * Shared instance; opening an ad only reads the activity counter.
     */
    public static final AppnextOpenedListener INSTANCE = new AppnextOpenedListener();
    // The same instance, as the rewarded-ad click listener names it.
    public static final AppnextOpenedListener instance = INSTANCE;

    @Override
    public final void adOpened() {
        int counter = SerieDetailsActivity.counter;
    }
}
