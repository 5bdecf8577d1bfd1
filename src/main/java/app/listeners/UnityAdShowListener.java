/*
 * Plays a latest episode on the episode details screen after a Unity ad show completes. Completion
 * calls playEpisode for the stored episode. The click, start and failure callbacks are empty, so a
 * failed show starts no playback from this listener.
 */
package app.listeners;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdShowListener implements IUnityAdsShowListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public UnityAdShowListener(EpisodeDetailsActivity episodeDetailsActivity, LatestEpisodes latestEpisodes) {
        this.activity = episodeDetailsActivity;
        this.episode = latestEpisodes;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        EpisodeDetailsActivity episodeDetailsActivity = this.activity;
        LatestEpisodes latestEpisodes = this.episode;
        int i = EpisodeDetailsActivity.DEFAULT_FLAGS;
        // The completion state is not checked, so a skipped ad and a fully watched ad both lead to
        // playback.
        episodeDetailsActivity.playEpisode(latestEpisodes);
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }
}
