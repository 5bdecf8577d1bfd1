package app.player;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's Facebook interstitial: shown as soon as it has loaded, and the media plays when
 * it is dismissed. A load error plays the media without the ad.
 */
public final class FacebookAdListener implements InterstitialAdListener {
    public final EasyPlexMainPlayer player;
    public final InterstitialAd interstitialAd;
    public final Media media;

    public FacebookAdListener(EasyPlexMainPlayer player, InterstitialAd interstitialAd, Media media) {
        this.player = player;
        this.interstitialAd = interstitialAd;
        this.media = media;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        player.playMedia(media);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        player.playMedia(media);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
