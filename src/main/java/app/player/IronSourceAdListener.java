package app.player;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's IronSource interstitial: shown once it is ready, and the media plays when it is
 * closed. A failed load or show plays the media without the ad.
 */
public final class IronSourceAdListener implements InterstitialListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public IronSourceAdListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public final void onInterstitialAdReady() {
        IronSource.showInterstitial();
    }

    @Override
    public final void onInterstitialAdLoadFailed(IronSourceError error) {
        player.playMedia(media);
    }

    @Override
    public final void onInterstitialAdOpened() {
    }

    @Override
    public final void onInterstitialAdClosed() {
        player.playMedia(media);
    }

    @Override
    public final void onInterstitialAdShowSucceeded() {
    }

    @Override
    public final void onInterstitialAdShowFailed(IronSourceError error) {
        player.playMedia(media);
    }

    @Override
    public final void onInterstitialAdClicked() {
    }
}
