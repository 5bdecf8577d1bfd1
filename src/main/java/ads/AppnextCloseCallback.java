/*
 * Keeps a row's unlock request until Appnext reports the video closed, then plays the title
 * through the row.
 */
package ads;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnAdClosed;
import com.quabevia.data.local.entity.Media;

/**
 * A search result's Appnext rewarded video: the title plays once the video is closed.
 */
public final class AppnextCloseCallback implements OnAdClosed {
    public final CastHandler.CastTarget target;
    public final RewardedVideo rewardedVideo;
    public final String type;
    public final Media media;

    public AppnextCloseCallback(CastHandler.CastTarget target, RewardedVideo rewardedVideo, String type, Media media) {
        this.target = target;
        this.rewardedVideo = rewardedVideo;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdClosed() {
        // Fires on any close, finished or not; onRewarded sends "0" to movie, "1" serie, "2"
        // anime, anything else (null too) to live stream.
        target.onRewarded(type, media);
    }
}
