/*
 * Ties a Facebook interstitial to live TV playback. The listener keeps the InterstitialAd it
 * listens to and shows it the moment it loads. When the user dismisses it, the stored media goes
 * to LiveTvAdapter.playMedia. Errors, clicks and impressions are ignored, so playback starts only
 * after a dismissal.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener2 implements InterstitialAdListener {
    public final LiveTvAdapter adapter;
    public final InterstitialAd interstitialAd;
    public final Media media;

    public FacebookInterstitialListener2(LiveTvAdapter liveTvAdapter, InterstitialAd interstitialAd, Media media) {
        this.adapter = liveTvAdapter;
        this.interstitialAd = interstitialAd;
        this.media = media;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Uses the stored ad; the callback's Ad argument is ignored.
        this.interstitialAd.show();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        LiveTvAdapter.playMedia(this.adapter, this.media);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }
}
