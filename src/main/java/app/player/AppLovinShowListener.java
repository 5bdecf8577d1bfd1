package app.player;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import app.response.HomeResponse;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's AppLovin interstitial before the next episode (WebCastItemListener kind 1): the
 * episode at index of the season plays once the ad is hidden, and the next ad is loaded.
 */
public final class AppLovinShowListener implements MaxAdListener {
    public final EasyPlexMainPlayer player;
    public final HomeResponse season;
    public final int index;

    public AppLovinShowListener(EasyPlexMainPlayer player, HomeResponse season, int index) {
        this.player = player;
        this.season = season;
        this.index = index;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        player.playNextEpisode(season, index);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        player.playNextEpisode(season, index);
        player.applovinAd.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }
}
