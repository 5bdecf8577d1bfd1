/*
 * Appnext ad-opened callback kept as shared instances per screen mode, mirroring the ad-loaded
 * listener. When an ad opens, each branch only reads the matching class's static initMarker field
 * and takes no other action.
 */
package ads.callbacks;

import com.appnext.core.callbacks.OnAdOpened;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import app.ads2.LiveTvAdapter;
import app.history.ui.AdConfigs;

public final class AppnextAdOpenedListener implements OnAdOpened {
    public final int mode;

    /**
     * PLAYER below is the same object as OPEN_LIVE_TV, not a third instance, so only three
     * distinct listeners exist.
     */
    public static final AppnextAdOpenedListener OPEN_MOVIE = new AppnextAdOpenedListener(0);
    public static final AppnextAdOpenedListener OPEN_LIVE_TV = new AppnextAdOpenedListener(1);
    /** The live-TV list of the player, as its unlock dialog names it. */
    public static final AppnextAdOpenedListener PLAYER = OPEN_LIVE_TV;
    public static final AppnextAdOpenedListener OPEN_PLAYER = new AppnextAdOpenedListener(2);

    public AppnextAdOpenedListener(int id) {
        mode = id;
    }

    @Override
    public final void adOpened() {
        // Mode 2 from OPEN_PLAYER, like any value above 1, falls to the default branch.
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
