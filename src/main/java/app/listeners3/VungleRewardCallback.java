package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * Vungle play callback that plays an episode when the ad ends and then loads the next ad; other
 * events are ignored.
 */
public final class VungleRewardCallback implements PlayAdCallback {
    public final LatestEpisodes latestEpisodes;
    public final int position;
    public final EpisodeAdapter.EpisodeViewHolder holder;

    public VungleRewardCallback(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, LatestEpisodes latestEpisodes, int i) {
        this.holder = episodeViewHolder;
        this.latestEpisodes = latestEpisodes;
        this.position = i;
    }

    /**
     * The three-argument onAdEnd plays regardless of its flags; the one-argument form does
     * nothing.
     */
    @Override
    public final void onAdEnd(String str, boolean completed, boolean isCTAClicked) {
        this.holder.playEpisode(this.latestEpisodes, this.position);
        // The placement ID is read from the adapter's settings when the ad ends; load results go
        // to VungleLoadCallback, which ignores them.
        Vungle.loadAd(this.holder.adapter.appComponent.getSettings().getVunglePlacementId(), new VungleLoadCallback());
    }

    @Override
    public final void creativeId(String str) {
    }

    @Override
    public final void onAdClick(String str) {
    }

    @Override
    public final void onAdEnd(String str) {
    }

    @Override
    public final void onAdLeftApplication(String str) {
    }

    @Override
    public final void onAdRewarded(String str) {
    }

    @Override
    public final void onAdStart(String str) {
    }

    @Override
    public final void onAdViewed(String str) {
    }

    @Override
    public final void onError(String str, VungleException vungleException) {
    }
}
