/*
 * Vungle play callback of an episode row's unlock ad: when the ad rewards the user, it either
 * plays the episode through the row holder or downloads it through the holder's season list, as
 * chosen by playAfterAd.
 */
package app.listeners;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.servers.ServerGroup;

/**
 * Vungle play callback of an episode row's unlock ad: once the ad rewards the user the episode
 * plays (playAfterAd) or downloads. The other events need no handling.
 */
public final class VungleListener implements PlayAdCallback {
    public final SeasonAdapter.AdRequest2 holder;
    public final boolean playAfterAd;
    public final ServerGroup episode;
    public final int position;

    public VungleListener(SeasonAdapter.AdRequest2 holder, boolean playAfterAd, ServerGroup episode, int position) {
        this.holder = holder;
        this.playAfterAd = playAfterAd;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onAdRewarded(String placementId) {
        // Only the reward acts. A closed, skipped or failed ad calls only the empty methods below,
        // so the episode stays locked.
        if (playAfterAd) {
            holder.playEpisode(episode, position);
        } else {
            // holder.owner is the row's enclosing SeasonAdapter, so the download goes through that
            // season's list.
            SeasonAdapter.downloadEpisode(holder.owner, episode);
        }
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }
}
