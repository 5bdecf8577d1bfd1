/*
 * Receives the AdMob interstitial load result for one media item. When the ad loads, it is shown
 * over the host's context, which must be an EasyPlexMainPlayer. The ad then gets an
 * AdFullScreenCallback that plays this media after dismissal. A failed load only checks the host
 * and starts nothing.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public final class AdMobLoadCallback extends InterstitialAdLoadCallback {

    public final MediaAdsAdapter host;
    public final Media media;

    public AdMobLoadCallback(MediaAdsAdapter host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        MediaAdsAdapter host = this.host;
        // A missing host throws NullPointerException here, before any ad is shown or any callback
        // is attached.
        Objects.requireNonNull(host);
        interstitialAd.show((EasyPlexMainPlayer) host.context);
        interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Objects.requireNonNull(host);
    }
}
