package app.player;

import com.appodeal.ads.InterstitialCallbacks;
import app.response.HomeResponse;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's Appodeal interstitial before the next episode (WebCastItemListener kind 1): the
 * episode at index of the season plays once the ad is closed, or at once when it could not be
 * shown.
 */
public final class AppodealCallbacks implements InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final HomeResponse season;
    public final int index;

    public AppodealCallbacks(EasyPlexMainPlayer player, HomeResponse season, int index) {
        this.player = player;
        this.season = season;
        this.index = index;
    }

    @Override
    public final void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
    }

    @Override
    public final void onInterstitialShown() {
    }

    @Override
    public final void onInterstitialShowFailed() {
        player.playNextEpisode(season, index);
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialClosed() {
        player.playNextEpisode(season, index);
    }

    @Override
    public final void onInterstitialExpired() {
    }
}
