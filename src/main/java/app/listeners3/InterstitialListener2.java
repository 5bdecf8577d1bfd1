/*
 * Interstitial ad listener tied to one episode row: it shows the ad as soon as it loads and plays
 * the stored episodes when the user dismisses it. The other callbacks are empty, so a load error
 * never starts playback.
 */
package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialListener2 implements InterstitialAdListener {
    public final LatestEpisodes episodes;
    public final InterstitialAd ad;
    public final EpisodeListAdapter.EpisodeListViewHolder owner;

    @Override
    public final void onAdClicked(final Ad ad) {
    }

    @Override
    public final void onAdLoaded(final Ad ad) {
        // Shows the same ad instance this listener was built with, which is the one whose load
        // RewardedAdClickListener requested.
        this.ad.show();
    }

    @Override
    public final void onError(final Ad ad, final AdError adError) {
    }

    @Override
    public final void onInterstitialDismissed(final Ad ad) {
        this.owner.playEpisode(this.episodes);
    }

    @Override
    public final void onInterstitialDisplayed(final Ad ad) {
    }

    @Override
    public final void onLoggingImpression(final Ad ad) {
    }

    public InterstitialListener2(final EpisodeListAdapter.EpisodeListViewHolder owner, final InterstitialAd ad, final LatestEpisodes episodes) {
        this.owner = owner;
        this.ad = ad;
        this.episodes = episodes;
    }
}
