package app.player;

import android.view.View;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * Close button of the player's side list (opened by PlayerClickListener): hides the list and shows
 * the controls again. kind 1 is the only kind built.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public CloseClickListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        player.binding.listLayout.setVisibility(View.GONE);
        player.controls.refresh();
    }
}
