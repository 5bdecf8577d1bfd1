package app.player;

import androidx.lifecycle.Observer;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.listeners2.LiveDataDispatcher;

/**
 * Shows the seasons of the serie playing in the player's side list when its details arrive
 * (PlayerClickListener, media type "1"): the season spinner is filled as LiveDataDispatcher kind
 * 7 does for the player. kind 1 is the only kind built.
 */
public final class DetailsObserver implements Observer<Object> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public DetailsObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object media) {
        new LiveDataDispatcher(player, 7).onChanged(media);
    }
}
