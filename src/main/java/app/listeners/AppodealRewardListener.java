/*
 * Holds the row's choice and episode from the moment the ad is requested, so the follow-up at the
 * video's finish needs no lookup; only onRewardedVideoFinished acts, and it reads neither the
 * reward amount nor its name.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;

import app.servers.ServerGroup;

/**
 * Appodeal rewarded-video callbacks of an episode row's unlock ad: once the video is finished the
 * episode plays (playAfterAd) or downloads. The other events need no handling.
 */
public final class AppodealRewardListener implements RewardedVideoCallbacks {
    public final SeasonAdapter.AdRequest2 holder;
    /**
     * True plays the episode at its list position; false downloads it through the holder's owner
     * instead.
     */
    public final boolean playAfterAd;
    public final ServerGroup episode;
    public final int position;

    public AppodealRewardListener(SeasonAdapter.AdRequest2 holder, boolean playAfterAd, ServerGroup episode, int position) {
        this.holder = holder;
        this.playAfterAd = playAfterAd;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        if (playAfterAd) {
            holder.playEpisode(episode, position);
        } else {
            SeasonAdapter.downloadEpisode(holder.owner, episode);
        }
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    /**
     * Closing does nothing even when finished is true; the play or download runs only from
     * onRewardedVideoFinished.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
