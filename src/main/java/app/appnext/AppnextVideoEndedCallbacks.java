package app.appnext;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * The Appnext video-ended callback of the rewarded unlock ads: the end of the video needs no
 * handling (closing the ad is what continues).
 */
public final class AppnextVideoEndedCallbacks extends callbacks.AppnextVideoEndedCallbacks {
    public static final AppnextVideoEndedCallbacks DEFAULT = new AppnextVideoEndedCallbacks();

    private AppnextVideoEndedCallbacks() {
    }

    @Override
    public final void videoEnded() {
    }
}
