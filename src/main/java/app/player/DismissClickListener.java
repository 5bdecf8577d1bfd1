package app.player;

import androidx.lifecycle.Observer;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.listeners2.LiveDataDispatcher;

/**
 * Shows the seasons of the anime playing in the player's side list when its details arrive
 * (PlayerClickListener, media type "anime"); same as for a serie (LiveDataDispatcher kind 7).
 * kind 0 is the only kind built.
 */
public final class DismissClickListener implements Observer<Object> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public DismissClickListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object media) {
        new LiveDataDispatcher(player, 7).onChanged(media);
    }
}
