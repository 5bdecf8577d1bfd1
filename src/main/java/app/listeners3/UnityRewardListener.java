/*
 * Starts playback of an episode row's episode, at the stored position, when a Unity ads show
 * completes. Failure, start and click callbacks are empty, so only a completed show leads to
 * playback.
 */
package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityRewardListener implements IUnityAdsShowListener {
   public final EpisodeAdapter.EpisodeViewHolder owner;
   public final LatestEpisodes episodes;
   public final int position;

   public UnityRewardListener(EpisodeAdapter.EpisodeViewHolder owner, LatestEpisodes episodes, int position) {
      this.owner = owner;
      this.episodes = episodes;
      this.position = position;
   }

   @Override
   public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
   }

   @Override
   public final void onUnityAdsShowStart(String placementId) {
   }

   @Override
   public final void onUnityAdsShowClick(String placementId) {
   }

   @Override
   public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
      // The completion state is not checked, so both COMPLETED and SKIPPED lead to playback.
      owner.playEpisode(episodes, position);
   }
}
