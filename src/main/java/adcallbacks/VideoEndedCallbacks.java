package adcallbacks;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Appnext video-ended callback of the series screen's rewarded ad: the reward follows the ad's
 * closing (AdClosedListener), so the end of the video itself needs nothing. One shared instance.
 */
public final class VideoEndedCallbacks implements OnVideoEnded {
    public static final VideoEndedCallbacks instance = new VideoEndedCallbacks();

    private VideoEndedCallbacks() {
    }

    @Override
    public void videoEnded() {
    }
}
