/*
 * Shows a Facebook interstitial as soon as it loads, and plays the given episodes on the episode
 * details screen once the ad is dismissed. Errors are ignored, so if the ad fails to load,
 * playEpisode is not called from here.
 */
package app.listeners;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class EpisodeInterstitialListener implements InterstitialAdListener {
    
    public final EpisodeDetailsActivity activity;
    public final InterstitialAd ad;
    public final LatestEpisodes episodes;
    
    public EpisodeInterstitialListener(EpisodeDetailsActivity activity, InterstitialAd ad,
                                       LatestEpisodes episodes) {
        this.activity = activity;
        this.ad       = ad;
        this.episodes = episodes;
    }
    
    @Override
    public final void onAdClicked(Ad ad) {}
    
    @Override
    public final void onAdLoaded(Ad ad) {
        // This shows the ad passed to the constructor, not the callback argument, so the listener
        // must be attached to that same ad.
        this.ad.show();
    }
    
    @Override
    public final void onError(Ad ad, AdError adError) {}
    
    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Playback starts only after dismissal, so the episode follows the ad.
        activity.playEpisode(episodes);
    }
    
    @Override
    public final void onInterstitialDisplayed(Ad ad) {}
    
    @Override
    public final void onLoggingImpression(Ad ad) {}
}
