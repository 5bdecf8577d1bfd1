/*
 * Singleton Appnext ad-loaded callback that reads SerieDetailsActivity.counter into a local and
 * takes no other action with the banner id or creative type it receives.
 */
package app.listeners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

public final class AppnextLoadedListener implements OnAdLoaded {
    public static final AppnextLoadedListener INSTANCE = new AppnextLoadedListener();
    // The same instance, as the rewarded-ad click listener names it.
    public static final AppnextLoadedListener instance = INSTANCE;

    @Override
    public final void adLoaded(String bannerId, AppnextAdCreativeType appnextAdCreativeType) {
        int counter = SerieDetailsActivity.counter;
    }
}
