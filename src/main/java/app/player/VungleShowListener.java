package app.player;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;
import app.response.HomeResponse;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's Vungle ad before the next episode (WebCastItemListener kind 1): the episode at
 * index of the season plays once the ad has ended; an ad that fails never starts playback.
 */
public final class VungleShowListener implements PlayAdCallback {
    public final EasyPlexMainPlayer player;
    public final HomeResponse season;
    public final int index;

    public VungleShowListener(EasyPlexMainPlayer player, HomeResponse season, int index) {
        this.player = player;
        this.season = season;
        this.index = index;
    }

    @Override
    public void creativeId(String s) {
    }

    @Override
    public void onAdStart(String s) {
    }

    @Override
    public void onAdEnd(String s, boolean completed, boolean clicked) {
        player.playNextEpisode(season, index);
    }

    @Override
    public void onAdEnd(String s) {
    }

    @Override
    public void onAdClick(String s) {
    }

    @Override
    public void onAdLeftApplication(String s) {
    }

    @Override
    public void onAdRewarded(String s) {
    }

    @Override
    public void onError(String s, VungleException e) {
    }

    @Override
    public void onAdViewed(String s) {
    }
}
