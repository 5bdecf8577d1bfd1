/*
 * Shows a Facebook interstitial as soon as it finishes loading, then starts playback of the held
 * media through the owner adapter when the user dismisses it. The owner, ad and media are fixed at
 * construction. Click, error, display and impression callbacks do nothing, so a failed load never
 * leads to playback from this listener.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener6 implements InterstitialAdListener {
    public final MediaAdapter owner;
    public final InterstitialAd interstitialAd;
    public final Media media;

    public FacebookInterstitialListener6(final MediaAdapter owner, final InterstitialAd interstitialAd, final Media media) {
        this.owner = owner;
        this.interstitialAd = interstitialAd;
        this.media = media;
    }

    @Override public final void onAdClicked(Ad ad) {}
    @Override public final void onAdLoaded(Ad ad) {
        // The ad is shown from the load callback, so it appears only after loading succeeds.
        interstitialAd.show();
    }
    @Override public final void onError(Ad ad, AdError adError) {}
    @Override public final void onInterstitialDismissed(Ad ad) {
        MediaAdapter.playMedia(owner, media);
    }
    @Override public final void onInterstitialDisplayed(Ad ad) {}
    @Override public final void onLoggingImpression(Ad ad) {}
}
