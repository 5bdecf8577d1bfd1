package app.history.ui;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Loads the next AdMob rewarded ad of the history row once the shown one is dismissed, so the next
 * watch-ads tap has an ad ready. Playback follows the reward, not this callback.
 */
public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final AdConfigs.AdConfigHolder owner;

    public RewardedFullScreenCallback(AdConfigs.AdConfigHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.outer.rewardedAd = null;
        owner.outer.loadRewardedAd();
    }
}
