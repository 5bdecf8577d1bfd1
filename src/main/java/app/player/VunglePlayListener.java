package app.player;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Plays the media in the player once its Vungle ad has ended; an ad that fails never starts
 * playback. VungleShowListener reuses it for the next episode.
 */
public class VunglePlayListener implements PlayAdCallback {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public VunglePlayListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void creativeId(String s) {
    }

    @Override
    public void onAdStart(String s) {
    }

    @Override
    public void onAdEnd(String s, boolean completed, boolean clicked) {
        play();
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

    protected void play() {
        player.playMedia(media);
    }
}
