package app.player;

import app.response.HomeResponse;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's Vungle ad before the next episode (WebCastItemListener kind 1): as VunglePlayListener
 * (no media), the episode at index of the season plays once the ad has ended; an ad that fails
 * never starts playback.
 */
public final class VungleShowListener extends VunglePlayListener {
    public final HomeResponse season;
    public final int index;

    public VungleShowListener(EasyPlexMainPlayer player, HomeResponse season, int index) {
        super(player, null);
        this.season = season;
        this.index = index;
    }

    @Override
    protected void play() {
        player.playNextEpisode(season, index);
    }
}
