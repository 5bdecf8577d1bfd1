/*
 * Starts an episode's playback when an ironSource rewarded video grants its reward, for the
 * episode row that showed the ad. Only the rewarded callback acts; open, close, availability,
 * start, end, show-failure and click events are ignored, so a failed show plays nothing.
 */
package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSourceRewardListener implements RewardedVideoListener {
   public final EpisodeListAdapter.EpisodeListViewHolder owner;
   public final LatestEpisodes episodes;

   public IronSourceRewardListener(EpisodeListAdapter.EpisodeListViewHolder owner, LatestEpisodes episodes) {
      this.owner = owner;
      this.episodes = episodes;
   }

   @Override
   public final void onRewardedVideoAdOpened() {
   }

   @Override
   public final void onRewardedVideoAdClosed() {
   }

   @Override
   public final void onRewardedVideoAvailabilityChanged(boolean available) {
   }

   @Override
   public final void onRewardedVideoAdStarted() {
   }

   @Override
   public final void onRewardedVideoAdEnded() {
   }

   @Override
   public final void onRewardedVideoAdRewarded(Placement placement) {
      // Tied to the reward event rather than to onRewardedVideoAdEnded or onRewardedVideoAdClosed,
      // so playback depends on the SDK granting the reward.
      owner.playEpisode(episodes);
   }

   @Override
   public final void onRewardedVideoAdShowFailed(IronSourceError error) {
   }

   @Override
   public final void onRewardedVideoAdClicked(Placement placement) {
   }
}
