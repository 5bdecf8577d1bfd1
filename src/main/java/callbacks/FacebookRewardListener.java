/*
 * Shows a Facebook interstitial as soon as its load finishes, then, once the user closes it, asks
 * the series screen to start playback of the given history entry and media.
 */
package callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

/**
 * Shows the Facebook interstitial once it has loaded and resumes the serie's last episode when it
 * is dismissed; after a load error nothing plays.
 */
public final class FacebookRewardListener implements InterstitialAdListener {
    public final SerieDetailsActivity activity;
    public final InterstitialAd ad;
    public final History history;
    public final Media media;

    public FacebookRewardListener(SerieDetailsActivity activity, InterstitialAd ad, History history, Media media) {
        this.activity = activity;
        this.ad = ad;
        this.history = history;
        this.media = media;
    }

    @Override public final void onAdClicked(Ad ad) {}
    @Override public final void onAdLoaded(Ad ad) {
        // Uses the stored ad rather than the callback's argument, so show goes to the instance
        // this listener was built for.
        this.ad.show();
    }
    /**
     * The error is dropped here, so the screen gets no callback and this listener never starts
     * playback.
     */
    @Override public final void onError(Ad ad, AdError adError) {}
    @Override public final void onInterstitialDismissed(Ad ad) {
        // Playback waits for dismissal, so the ad must be shown and closed first.
        activity.startPlayback(history, media);
    }
    @Override public final void onInterstitialDisplayed(Ad ad) {}
    @Override public final void onLoggingImpression(Ad ad) {}
}
