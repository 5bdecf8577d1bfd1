package app.player;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import app.response.HomeResponse;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's IronSource interstitial before the next episode (WebCastItemListener kind 1):
 * shown once it is ready; the episode at index of the season plays when it is closed. A failed
 * load or show plays the episode without the ad.
 */
public final class IronSourceShowListener implements InterstitialListener {
    public final EasyPlexMainPlayer player;
    public final HomeResponse season;
    public final int index;

    public IronSourceShowListener(EasyPlexMainPlayer player, HomeResponse season, int index) {
        this.player = player;
        this.season = season;
        this.index = index;
    }

    @Override
    public final void onInterstitialAdReady() {
        IronSource.showInterstitial();
    }

    @Override
    public final void onInterstitialAdLoadFailed(IronSourceError error) {
        player.playNextEpisode(season, index);
    }

    @Override
    public final void onInterstitialAdOpened() {
    }

    @Override
    public final void onInterstitialAdClosed() {
        player.playNextEpisode(season, index);
    }

    @Override
    public final void onInterstitialAdShowSucceeded() {
    }

    @Override
    public final void onInterstitialAdShowFailed(IronSourceError error) {
        player.playNextEpisode(season, index);
    }

    @Override
    public final void onInterstitialAdClicked() {
    }
}
