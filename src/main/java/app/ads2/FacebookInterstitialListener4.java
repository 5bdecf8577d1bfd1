/*
 * Drives a Facebook interstitial for one media item. The listener holds the ad it was registered
 * on, shows it as soon as it loads, and calls MediaAdsAdapter.playMedia with the stored media when
 * the user dismisses it. Errors, clicks, impressions and display events are ignored.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener4 implements InterstitialAdListener {
    public final InterstitialAd facebookAd;
    public final Media media;
    public final MediaAdsAdapter adapter;

    public FacebookInterstitialListener4(MediaAdsAdapter adapter, InterstitialAd facebookAd, Media media) {
        this.adapter = adapter;
        this.facebookAd = facebookAd;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        facebookAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        adapter.playMedia(media);
    }

    @Override public void onAdClicked(Ad ad) {}
    @Override public void onLoggingImpression(Ad ad) {}
    @Override public void onError(Ad ad, AdError adError) {}
    @Override public void onInterstitialDisplayed(Ad ad) {}
}
