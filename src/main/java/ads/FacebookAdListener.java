package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quabevia.data.local.entity.Media;

/**
 * A search result's Facebook interstitial, used as the unlock ad: shown as soon as it has loaded,
 * and the title plays when it is dismissed.
 */
public final class FacebookAdListener implements InterstitialAdListener {
    public final CastHandler.CastTarget target;
    public final InterstitialAd interstitialAd;
    public final String type;
    public final Media media;

    public FacebookAdListener(CastHandler.CastTarget target, InterstitialAd interstitialAd, String type, Media media) {
        this.target = target;
        this.interstitialAd = interstitialAd;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        target.onRewarded(type, media);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
