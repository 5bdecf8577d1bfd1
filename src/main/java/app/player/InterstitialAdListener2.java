/*
 * AppLovin MAX interstitial listener that holds the player and the media to play after the ad.
 * Only onAdHidden acts: it starts playback of that media and loads the next interstitial. The
 * other callbacks are empty, so a failed load or display does not start playback through this
 * listener.
 */
package app.player;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

public final class InterstitialAdListener2 implements MaxAdListener {
    public final EasyPlexMainPlayer player;
    /**
     * Media to play once the ad has been closed; it is fixed at construction.
     */
    public final Media media;

    public InterstitialAdListener2(EasyPlexMainPlayer easyPlexMainPlayer, Media media) {
        this.player = easyPlexMainPlayer;
        this.media = media;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdHidden(MaxAd maxAd) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        Media media = this.media;
        // Playback starts only after the user dismisses the ad, not when it is shown.
        easyPlexMainPlayer.playMedia(media);
        // A MAX interstitial that has been shown must be loaded again before it can be shown next
        // time, so the reload follows each dismissal.
        this.player.maxInterstitialAd.loadAd();
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
    }
}
