/*
 * Handles the IronSource rewarded callback for an anime episode: on reward it either plays the
 * stored server group at the stored position or passes it to AnimeDetailsHelper.onEpisodeUnlocked,
 * as directReward decides. The other events, including show failure, have empty bodies and leave
 * playback unchanged.
 */
package app.listeners2;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import app.servers.ServerGroup;

public final class IronSourceRewardListener implements RewardedVideoListener {
    public final AnimeDetailsHelper.DetailsHolder owner;
    /**
     * Set at construction: true plays at once, false takes the unlock path.
     */
    public final boolean directReward;
    public final ServerGroup item;
    public final int position;

    public IronSourceRewardListener(AnimeDetailsHelper.DetailsHolder owner, boolean directReward, ServerGroup item, int position) {
        this.owner = owner;
        this.directReward = directReward;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }

    @Override
    public final void onRewardedVideoAdStarted() {
    }

    @Override
    public final void onRewardedVideoAdEnded() {
    }

    /**
     * The Placement argument is ignored; only the stored item and position decide what plays.
     */
    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {
        if (this.directReward) {
            this.owner.playEpisode(this.item, this.position);
        } else {
            AnimeDetailsHelper.onEpisodeUnlocked(this.owner.helper, this.item);
        }
    }

    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {
    }
}
