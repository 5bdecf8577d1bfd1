/*
 * Facebook Audience Network listener tied to one interstitial: it shows that ad the moment it
 * loads and, when the user dismisses it, asks the MediaAdHost to play the chosen media. Clicks,
 * display and impression events are ignored.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final AnimeAdapter.MediaAdHost owner;
    public final InterstitialAd ad;
    public final Media media;

    @Override public final void onAdClicked(final Ad ad) {
    }

    @Override public final void onAdLoaded(final Ad ad) {
        this.ad.show();
    }

    /**
     * Load errors are ignored, so playMedia runs only after a dismissed ad and nothing plays when
     * the ad fails.
     */
    @Override public final void onError(final Ad ad, final AdError error) {
    }

    @Override public final void onInterstitialDismissed(final Ad ad) {
        owner.playMedia(media);
    }

    @Override public final void onInterstitialDisplayed(final Ad ad) {
    }

    @Override public final void onLoggingImpression(final Ad ad) {
    }

    public FacebookInterstitialListener(   final AnimeAdapter.MediaAdHost parent, final InterstitialAd adItem, final Media mediaItem) {
        owner = parent;
        ad = adItem;
        media = mediaItem;
    }
}
