package app.listeners;

import com.appnext.core.callbacks.OnAdError;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

/**
 * Shared stateless singleton; an ad error only reads the activity's counter and changes nothing.
 */
public final class AppnextErrorListener implements OnAdError {
    public static final AppnextErrorListener INSTANCE = new AppnextErrorListener();
    // The same instance, as the rewarded-ad click listener names it.
    public static final AppnextErrorListener instance = INSTANCE;

    @Override
    public final void adError(String error) {
        int counter = SerieDetailsActivity.counter;
    }
}
