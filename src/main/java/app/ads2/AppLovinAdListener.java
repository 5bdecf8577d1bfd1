/*
 * Listens to an AppLovin MAX interstitial for one media item. Only hiding the ad has an effect: it
 * starts the media on the owner, then loads the owner's next interstitial. Load, display, failure
 * and click events are ignored.
 */
package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.quabevia.data.local.entity.Media;

public final class AppLovinAdListener implements MaxAdListener {
    public final MediaAds.MediaAdHost owner;
    public final Media media;

    public AppLovinAdListener(MediaAds.MediaAdHost owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        owner.playMedia(media);
        // The reload runs after playback is started, so the owner's maxInterstitialAd instance is
        // filled again for its next show.
        owner.mediaAds.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }


    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }
}
