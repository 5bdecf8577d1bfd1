/*
 * Facebook interstitial listener that shows the ad as soon as it loads and, once the user
 * dismisses it, opens the episode at the stored position through the holder. onError does nothing,
 * so the episode opens only through the dismiss callback.
 */
package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class EpisodeAdListener implements InterstitialAdListener {

    public final LatestEpisodes episodes;
    public final InterstitialAd interstitialAd;
    public final WebCastItemListener.EpisodeActionHandler holder;
    public final int position;

    public EpisodeAdListener(WebCastItemListener.EpisodeActionHandler holder, InterstitialAd interstitialAd, LatestEpisodes episodes, int position) {
        this.holder = holder;
        this.interstitialAd = interstitialAd;
        this.episodes = episodes;
        this.position = position;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The episode opens only after the ad closes, so playback stays behind the interstitial.
        holder.openEpisode(episodes, position);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

}
