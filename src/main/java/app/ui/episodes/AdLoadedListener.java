package app.ui.episodes;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * The load callback of the player list's Appnext interstitial: the ad is shown by the caller, so
 * a load reports nothing. Holds no state, so one shared instance serves every caller.
 */
public final class AdLoadedListener implements OnAdLoaded {
    public static final AdLoadedListener INSTANCE = new AdLoadedListener();

    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
    }
}
