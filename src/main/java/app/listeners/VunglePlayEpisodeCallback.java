/*
 * Plays one episode on the episode details screen when a Vungle ad ends. The activity and episode
 * are captured at construction; every other callback, including the single-argument onAdEnd and
 * onError, does nothing.
 */
package app.listeners;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class VunglePlayEpisodeCallback implements PlayAdCallback {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    @Override
    public final void onAdEnd(String placementId) {
    }

    @Override
    public final void onAdStart(String placementId) {
    }

    /**
     * Playback starts whatever the completed and isCTAClicked flags say, so an ad closed before it
     * finished still plays the episode; an error reported through onError never does.
     */
    @Override
    public final void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        EpisodeDetailsActivity episodeDetailsActivity = this.activity;
        LatestEpisodes latestEpisodes = this.episode;
        episodeDetailsActivity.playEpisode(latestEpisodes);
    }

    @Override
    public final void onAdLeftApplication(String placementId) {
    }

    public VunglePlayEpisodeCallback(EpisodeDetailsActivity episodeDetailsActivity, LatestEpisodes latestEpisodes) {
        this.activity = episodeDetailsActivity;
        this.episode = latestEpisodes;
    }

    @Override
    public final void creativeId(String creativeId) {
    }

    @Override
    public final void onAdClick(String placementId) {
    }

    @Override
    public final void onAdRewarded(String placementId) {
    }

    @Override
    public final void onAdViewed(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException vungleException) {
    }
}
