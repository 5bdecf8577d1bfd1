package app.listeners3;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * The load callback of the latest-episode rows' Appnext rewarded video (ActionDialogClickListener#1):
 * the video is shown right after loadAd, so a finished load needs no handling.
 */
public final class AppnextLoadedCallback implements OnAdLoaded {
    public static final AppnextLoadedCallback INSTANCE = new AppnextLoadedCallback();

    private AppnextLoadedCallback() {
    }

    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
    }
}
