/*
 * Appnext ad-loaded callback kept as shared instances, one per screen mode: 0 is the movie details
 * screen, 1 the live-TV list, and any other value the remaining holder. When an ad loads, each
 * branch only reads the matching class's static initMarker field and does nothing else with it.
 */
package ads.callbacks;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import app.ads2.LiveTvAdapter;
import app.history.ui.AdConfigs;

public final class AppnextAdLoadedListener implements OnAdLoaded {
    public final int mode;

    /**
     * Beyond mode the instances hold no per-ad state, so one object per mode is reused for every
     * request.
     */
    public static final AppnextAdLoadedListener MOVIE_DETAILS = new AppnextAdLoadedListener(0);
    public static final AppnextAdLoadedListener LIVE_TV = new AppnextAdLoadedListener(1);
    /** The live-TV list of the player, as its unlock dialog names it. */
    public static final AppnextAdLoadedListener PLAYER = LIVE_TV;
    public static final AppnextAdLoadedListener RECENT_PLAYER = new AppnextAdLoadedListener(2);

    public AppnextAdLoadedListener(int id) {
        mode = id;
    }

    @Override
    public final void adLoaded(String placementID, AppnextAdCreativeType creativeType) {
        // Any mode other than 0 or 1, such as RECENT_PLAYER's 2, takes the default branch.
        switch (mode) {
            case 0: {
                int i = MovieDetailsActivity.initMarker;
                break;
            }
            case 1: {
                int i = LiveTvAdapter.MediaAdHost.initMarker;
                break;
            }
            default: {
                int i = AdConfigs.AdConfigHolder.initMarker;
                break;
            }
        }
    }
}
