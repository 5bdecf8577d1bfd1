/*
 * Carries a row's unlock request into Appodeal's rewarded-video events; only the finished event
 * acts, and every other event is left empty.
 */
package ads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quabevia.data.local.entity.Media;

/**
 * A search result's Appodeal rewarded video: the title plays once the video has been watched to
 * the end.
 */
public final class AppodealRewardCallbacks implements RewardedVideoCallbacks {
    public final CastHandler.CastTarget target;
    public final String type;
    public final Media media;

    public AppodealRewardCallbacks(CastHandler.CastTarget target, String type, Media media) {
        this.target = target;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // The reward's amount and name are ignored; the type code alone picks movie, serie, anime
        // or live stream in onRewarded.
        target.onRewarded(type, media);
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    /**
     * Closing plays nothing, even with finished true; the unlock rests on onRewardedVideoFinished
     * alone.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
