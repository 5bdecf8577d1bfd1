package app.mediaobservers;

import androidx.lifecycle.Observer;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.player.PlayerListObserver;

/**
 * Shows the videos (servers) of the movie playing in the player's side list when its details
 * arrive (PlayerClickListener, media type "0"); the same list a stream gets (PlayerListObserver's
 * videos list), and its playlist beside them when it has one (PlayerListObserver 0). kind 3 is the
 * only kind built.
 */
public final class MediaObserver implements Observer<Object> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public MediaObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object media) {
        new PlayerListObserver(player, 1).onChanged(media);
        if (((com.quabevia.data.local.entity.Media) media).getPlaylist() != null) {
            new PlayerListObserver(player, 0).onChanged(media);
        }
    }
}
