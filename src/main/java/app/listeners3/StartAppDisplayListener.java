/*
 * Plays an episode as soon as a StartApp ad is displayed for its row, then loads the next ad.
 * Hide, click and not-displayed events do nothing, so a failed display starts no playback.
 */
package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class StartAppDisplayListener implements AdDisplayListener {
   public final EpisodeAdapter.EpisodeViewHolder owner;
   public final LatestEpisodes episodes;
   public final int position;

   public StartAppDisplayListener(EpisodeAdapter.EpisodeViewHolder owner, LatestEpisodes episodes, int position) {
      this.owner = owner;
      this.episodes = episodes;
      this.position = position;
   }

   @Override
   public final void adHidden(Ad ad) {
   }

   @Override
   public final void adDisplayed(Ad ad) {
      // Playback starts on display, not on hide; the adapter's shared startAppAd is then reloaded
      // for its next use.
      owner.playEpisode(episodes, position);
      owner.outer.startAppAd.loadAd();
   }

   @Override
   public final void adClicked(Ad ad) {
   }

   @Override
   public final void adNotDisplayed(Ad ad) {
   }
}
