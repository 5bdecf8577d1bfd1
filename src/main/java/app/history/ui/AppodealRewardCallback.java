package app.history.ui;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quabevia.data.local.entity.History;

/**
 * Appodeal rewarded-video callbacks for a history entry: only a finished video plays it; closing
 * early, a failed load or a failed show plays nothing.
 */
public final class AppodealRewardCallback implements RewardedVideoCallbacks {
    public final AdConfigs.AdConfigHolder owner;
    public final History history;

    public AppodealRewardCallback(AdConfigs.AdConfigHolder owner, History history) {
        this.owner = owner;
        this.history = history;
    }

    @Override
    public final void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoFinished(double amount, String name) {
        owner.playAfterReward(history);
    }

    @Override
    public final void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoClicked() {
    }
}
