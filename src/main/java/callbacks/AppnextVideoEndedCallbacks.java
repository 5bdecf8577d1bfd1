package callbacks;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * The Appnext video-ended callback of the rewarded unlock ads, as the latest-episode rows'
 * rewarded choice (app.listeners3.ActionDialogClickListener#1) names it; app.appnext's
 * AppnextVideoEndedCallbacks extends it. The end of the video needs no handling: closing the ad is
 * what continues.
 */
public class AppnextVideoEndedCallbacks implements OnVideoEnded {
    public static final AppnextVideoEndedCallbacks INSTANCE = new AppnextVideoEndedCallbacks();

    protected AppnextVideoEndedCallbacks() {
    }

    @Override
    public void videoEnded() {
    }
}
