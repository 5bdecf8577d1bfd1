/*
 * Handles the end of an Appodeal rewarded video for the anime details holder: it either plays the
 * stored server group at the stored position or marks it unlocked, as directReward decides. Every
 * other callback is empty, so a load, show or expiry failure leaves playback untouched.
 */
package app.listeners2;

import com.appodeal.ads.RewardedVideoCallbacks;

import app.servers.ServerGroup;

public final class AppodealRewardListener implements RewardedVideoCallbacks {
    public final AnimeDetailsHelper.DetailsHolder owner;
    /**
     * True plays the item at once, false sends it through AnimeDetailsHelper.onEpisodeUnlocked.
     */
    public final boolean directReward;
    public final ServerGroup item;
    public final int position;

    public AppodealRewardListener(AnimeDetailsHelper.DetailsHolder owner, boolean directReward, ServerGroup item, int position) {
        this.owner = owner;
        this.directReward = directReward;
        this.item = item;
        this.position = position;
    }

    /**
     * The reward amount and name are ignored; only the stored fields decide what happens.
     */
    @Override
    public final void onRewardedVideoFinished(double amount, String name) {
        if (this.directReward) {
            this.owner.playEpisode(this.item, this.position);
        } else {
            AnimeDetailsHelper.onEpisodeUnlocked(this.owner.helper, this.item);
        }
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {}

    @Override
    public final void onRewardedVideoShowFailed() {}

    @Override
    public final void onRewardedVideoShown() {}

    @Override
    public final void onRewardedVideoExpired() {}

    @Override
    public final void onRewardedVideoClosed(boolean safe) {}

    @Override
    public final void onRewardedVideoLoaded(boolean precache) {}

    @Override
    public final void onRewardedVideoClicked() {}
}
