/*
 * Vungle play callback for one EpisodeAdapter row. When the ad ends, the holder plays the stored
 * episode at the stored position, and another ad is loaded for the placement taken from the app
 * settings. Every other callback is empty.
 */
package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public final class VungleRewardCallback implements PlayAdCallback {
    public final LatestEpisodes latestEpisodes;
    public final int position;
    public final EpisodeAdapter.EpisodeViewHolder holder;

    public VungleRewardCallback(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, LatestEpisodes latestEpisodes, int position) {
        this.holder = episodeViewHolder;
        this.latestEpisodes = latestEpisodes;
        this.position = position;
    }

    @Override
    public final void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        this.holder.playEpisode(this.latestEpisodes, this.position);
        // The placement id is read through the adapter's app component on each call, and
        // VungleLoadCallback ignores the load result.
        Vungle.loadAd(this.holder.adapter.appComponent.getSettings().getVunglePlacementId(), new VungleLoadCallback());
    }

    @Override
    public final void creativeId(String creativeId) {
    }

    @Override
    public final void onAdClick(String placementId) {
    }

    @Override
    public final void onAdEnd(String placementId) {
    }

    @Override
    public final void onAdLeftApplication(String placementId) {
    }

    @Override
    public final void onAdRewarded(String placementId) {
    }

    @Override
    public final void onAdStart(String placementId) {
    }

    @Override
    public final void onAdViewed(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException vungleException) {
    }
}
