/*
 * Bridges an AppLovin MAX rewarded ad to playback for one of two callers: an episode row (holder
 * plus LatestEpisodes) or a featured slide (holder, media type and Media). Which constructor built
 * the instance decides what onRewardedVideoCompleted does. Every callback except
 * onRewardedVideoCompleted is a no-op.
 */
package app.listeners3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.quabevia.data.model.episode.LatestEpisodes;

public final class AppLovinRewardListener implements MaxRewardedAdListener {
   public final EpisodeListAdapter.EpisodeListViewHolder owner;
   public final LatestEpisodes episodes;

   /**
    * Episode-row form: slide is left null, which sends onRewardedVideoCompleted to playEpisode.
    */
   public AppLovinRewardListener(EpisodeListAdapter.EpisodeListViewHolder owner, LatestEpisodes episodes) {
      this.owner = owner;
      this.episodes = episodes;
   }

   @Override
   public final void onRewardedVideoStarted(MaxAd maxAd) {
   }

   /**
    * Playback follows video completion, not onUserRewarded. Load and display failures have empty
    * handlers, so they never start playback.
    */
   // The featured slide's rewarded ad (RewardChoiceListener): the slide, the media type and media
   // that open once the video is complete.
   public DialogMediaAdapter.DialogMediaViewHolder slide;
   public String mediaType;
   public com.quabevia.data.local.entity.Media media;

   public AppLovinRewardListener(DialogMediaAdapter.DialogMediaViewHolder slide, String mediaType, com.quabevia.data.local.entity.Media media) {
      // owner and episodes are final, so this form must set them to null; a non-null slide is what
      // marks the slide form.
      this.owner = null;
      this.episodes = null;
      this.slide = slide;
      this.mediaType = mediaType;
      this.media = media;
   }

   @Override
   public final void onRewardedVideoCompleted(MaxAd maxAd) {
      // A non-null slide takes precedence and hands the media to a PlayerCallbacks built with mode
      // 2, called with a null reward argument.
      if (slide != null) {
         new app.listeners2.PlayerCallbacks(slide, mediaType, media, 2).onUserEarnedReward(null);
         return;
      }
      // Reached only in the episode-row form, where owner is set; in the slide form the early
      // return above skips this line.
      owner.playEpisode(episodes);
   }

   @Override
   public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
   }

   @Override
   public final void onAdLoaded(MaxAd maxAd) {
   }

   @Override
   public final void onAdDisplayed(MaxAd maxAd) {
   }

   @Override
   public final void onAdHidden(MaxAd maxAd) {
   }

   @Override
   public final void onAdClicked(MaxAd maxAd) {
   }

   @Override
   public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
   }

   @Override
   public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
   }
}
