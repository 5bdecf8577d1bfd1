/*
 * Starts playback of a stored media item on the player once a StartApp ad reports that it was
 * displayed.
 */
package app.player;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class AdDisplayCallback implements AdDisplayListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    /**
     * The click, hidden and not-displayed callbacks are empty, so none of those events starts
     * playback from here.
     */
    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }

    public AdDisplayCallback(EasyPlexMainPlayer easyPlexMainPlayer, Media media) {
        this.player = easyPlexMainPlayer;
        this.media = media;
    }

    @Override
    public void adDisplayed(Ad ad) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        Media media = this.media;
        int i = EasyPlexMainPlayer.playerState;
        // Playback is tied to the displayed event alone, using the media passed when this listener
        // was built.
        easyPlexMainPlayer.playMedia(media);
    }
}
