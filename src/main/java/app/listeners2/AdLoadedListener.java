package app.listeners2;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * The load callback of the player episode rows' Appnext interstitial (PlayerChoiceClickListener#5):
 * the ad is shown right after loadAd, so a finished load needs no handling.
 */
public final class AdLoadedListener implements OnAdLoaded {
    public static final AdLoadedListener defaultInstance = new AdLoadedListener();

    private AdLoadedListener() {
    }

    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
    }
}
