package app.player;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import app.response.HomeResponse;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's StartApp ad before the next episode (WebCastItemListener kind 1): the episode at
 * index of the season plays once the ad is hidden, or at once when it could not be displayed.
 */
public final class StartAppShowListener implements AdDisplayListener {
    public final EasyPlexMainPlayer player;
    public final HomeResponse season;
    public final int index;

    public StartAppShowListener(EasyPlexMainPlayer player, HomeResponse season, int index) {
        this.player = player;
        this.season = season;
        this.index = index;
    }

    @Override
    public void adHidden(Ad ad) {
        player.playNextEpisode(season, index);
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        player.playNextEpisode(season, index);
    }
}
