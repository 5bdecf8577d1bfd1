package app.player;

import app.response.HomeResponse;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's Appodeal interstitial before the next episode (WebCastItemListener kind 1): as
 * AppodealAdListener (no media), the episode at index of the season plays once the ad is closed, or
 * at once when it could not be shown.
 */
public final class AppodealCallbacks extends AppodealAdListener {
    public final HomeResponse season;
    public final int index;

    public AppodealCallbacks(EasyPlexMainPlayer player, HomeResponse season, int index) {
        super(player, null);
        this.season = season;
        this.index = index;
    }

    @Override
    protected void play() {
        player.playNextEpisode(season, index);
    }
}
