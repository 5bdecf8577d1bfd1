/*
 * Plays a history entry through its owner once an IronSource rewarded video grants its reward.
 * Opening, closing, availability changes, start, end, show failures and clicks are all ignored. An
 * ad closed without a reward therefore plays nothing.
 */
package app.history.ui;

import com.quabevia.data.local.entity.History;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class HistoryRewardedVideoListener implements RewardedVideoListener {
    public final AdConfigs.AdConfigHolder owner;
    public final History history;

    public HistoryRewardedVideoListener(final AdConfigs.AdConfigHolder owner, final History history) {
        this.owner = owner;
        this.history = history;
    }

    @Override public final void onRewardedVideoAdOpened() {}
    @Override public final void onRewardedVideoAdClosed() {}
    @Override public final void onRewardedVideoAvailabilityChanged(boolean isAvailable) {}
    @Override public final void onRewardedVideoAdStarted() {}
    @Override public final void onRewardedVideoAdEnded() {}
    @Override public final void onRewardedVideoAdRewarded(Placement placement) {
        // The entry captured at construction is the one played, whatever placement granted the
        // reward.
        owner.playAfterReward(history);
    }
    @Override public final void onRewardedVideoAdShowFailed(IronSourceError error) {}
    @Override public final void onRewardedVideoAdClicked(Placement placement) {}
}
