/*
 * Passes the Facebook interstitial's callbacks on to an episode row. The row, ad, episode and
 * position are fixed when the listener is built, and the Ad objects passed into the callbacks are
 * ignored in favour of the stored ones. Playback waits for dismissal, so the episode never starts
 * underneath the ad.
 */
package app.listeners3;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quabevia.data.model.episode.LatestEpisodes;

/**
 * Shows the Facebook interstitial once it has loaded and plays the latest episode when it is
 * dismissed; after a load error nothing plays.
 */
public final class FacebookRewardListener implements InterstitialAdListener {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final InterstitialAd ad;
    public final LatestEpisodes episode;
    public final int position;

    public FacebookRewardListener(EpisodeAdapter.EpisodeViewHolder holder, InterstitialAd ad, LatestEpisodes episode, int position) {
        this.holder = holder;
        this.ad = ad;
        this.episode = episode;
        this.position = position;
    }

    @Override public final void onAdClicked(Ad ad) {}
    @Override public final void onAdLoaded(Ad ad) {
        // Shows the stored interstitial rather than the callback's parameter, so the instance this
        // listener was built with is the one shown.
        this.ad.show();
    }
    /**
     * The error is dropped, so the tap ends without playback or any message to the user.
     */
    @Override public final void onError(Ad ad, AdError adError) {}
    @Override public final void onInterstitialDismissed(Ad ad) {
        // The position is handed to the row unchanged.
        holder.playEpisode(episode, position);
    }
    @Override public final void onInterstitialDisplayed(Ad ad) {}
    @Override public final void onLoggingImpression(Ad ad) {}
}
