/*
 * Unity Ads show listener for one row of EpisodeListAdapter that plays the stored episode once the
 * ad's show completes. The click, start and failure callbacks are empty, so a failed show plays
 * nothing.
 */
package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsEpisodeShowListener implements IUnityAdsShowListener {
    public final LatestEpisodes latestEpisodes;
    public final EpisodeListAdapter.EpisodeListViewHolder holder;

    public UnityAdsEpisodeShowListener(EpisodeListAdapter.EpisodeListViewHolder episodeListViewHolder, LatestEpisodes latestEpisodes) {
        this.holder = episodeListViewHolder;
        this.latestEpisodes = latestEpisodes;
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // The completion state is not checked, so a skipped ad plays the episode the same as a
        // finished one.
        this.holder.playEpisode(this.latestEpisodes);
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }
}
