/*
 * Opens a media item's screen once an ironSource rewarded video grants its reward. The action
 * string chooses which holder method receives the Media: serie, movie, anime or streaming. All
 * other listener callbacks do nothing.
 */
package app.listeners3;

import com.quabevia.data.local.entity.Media;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class MediaRewardListener implements RewardedVideoListener {
   public final DialogMediaAdapter.DialogMediaViewHolder owner;
   public final String action;
   public final Media media;

   public MediaRewardListener(DialogMediaAdapter.DialogMediaViewHolder owner, String action, Media media) {
      this.owner = owner;
      this.action = action;
      this.media = media;
   }

   @Override
   public final void onRewardedVideoAdRewarded(Placement placement) {
      String screen = this.action;
      // This is how Java switches on a string: each case constant is the hashCode of the literal
      // tested inside it, and equals rules out a different string that happens to share the hash.
      switch(screen.hashCode()) {
      case -905838985:
         if (screen.equals("serie")) {
            owner.openSerie(media);
            return;
         }
         break;
      case 109700:
         if (screen.equals("movie")) {
            owner.openMovie(media);
            return;
         }
         break;
      case 92909918:
         if (screen.equals("anime")) {
            owner.openAnime(media);
            return;
         }
         break;
      case 1349933084:
         if (screen.equals("streaming")) {
            owner.openStreaming(media);
            return;
         }
      }

      // Reached for any other action; for example, "tv" throws IllegalStateException("Unexpected
      // value: tv") inside the SDK callback. A null action fails earlier, at hashCode.
      throw new IllegalStateException("Unexpected value: " + this.action);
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
   public final void onRewardedVideoAdShowFailed(IronSourceError error) {
   }

   @Override
   public final void onRewardedVideoAdClicked(Placement placement) {
   }
}
