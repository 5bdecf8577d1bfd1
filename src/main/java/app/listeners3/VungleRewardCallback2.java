/*
 * Opens a media item's screen when a Vungle ad ends, then starts loading the next ad. The
 * three-argument onAdEnd maps the action string to openSerie, openMovie, openAnime or
 * openStreaming and throws for any other value. The one-argument onAdEnd reloads the placement
 * named in settings. Neither one checks whether the view succeeded or a reward was granted.
 */
package app.listeners3;

import com.quabevia.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public final class VungleRewardCallback2 implements PlayAdCallback {
   public final DialogMediaAdapter.DialogMediaViewHolder owner;
   public final String action;
   public final Media media;

   public VungleRewardCallback2(DialogMediaAdapter.DialogMediaViewHolder owner, String action, Media media) {
      this.owner = owner;
      this.action = action;
      this.media = media;
   }

   @Override
   public final void onAdEnd(String placement, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
      // wasSuccessfulView and wasCallToActionClicked are ignored, so the screen opens however the
      // ad ended.
      String screen = this.action;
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

      // Any action outside the four, such as "tv", throws IllegalStateException from the SDK
      // callback; a null action throws at hashCode first.
      throw new IllegalStateException("Unexpected value: " + this.action);
   }

   @Override
   public final void onAdStart(String placementId) {
   }

   @Override
   public final void creativeId(String creativeId) {
   }

   @Override
   public final void onAdEnd(String placementId) {
      // Reloads using the placement id read from current settings, not the placementId argument;
      // VungleLoadCallback discards the load result.
      Vungle.loadAd(owner.outer.settings.getSettings().getVunglePlacement(), new VungleLoadCallback());
   }

   @Override
   public final void onAdClick(String placementId) {
   }

   @Override
   public final void onAdRewarded(String placementId) {
   }

   @Override
   public final void onAdLeftApplication(String placementId) {
   }

   @Override
   public final void onError(String placementId, VungleException exception) {
   }

   @Override
   public final void onAdViewed(String placementId) {
   }
}
