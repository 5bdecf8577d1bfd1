package com.quabevia.ui.player.views;

import android.view.View;
import android.widget.TextView;

import app.player.PlayerInfo;

/**
 * The player's controls: ExoPlayer's controller of the player view plus the title line above it.
 * refresh() shows them again with the title of what PlayerInfo now follows (after a new source or
 * subtitle was set); hide() hides them (before a panel or an ad takes the screen).
 */
public class PlayerControls {

    private final EasyPlexPlayerView playerView;
    private final TextView titleView;
    private final PlayerInfo playerInfo;

    public PlayerControls(EasyPlexPlayerView playerView, TextView titleView, PlayerInfo playerInfo) {
        this.playerView = playerView;
        this.titleView = titleView;
        this.playerInfo = playerInfo;
    }

    /** Shows the controls with the current title. */
    public void refresh() {
        if (titleView != null) {
            titleView.setText(playerInfo != null ? playerInfo.getTitle() : null);
            titleView.setVisibility(View.VISIBLE);
        }
        if (playerView != null) {
            playerView.showController();
        }
    }

    /** Hides the controls and the title. */
    public void hide() {
        if (playerView != null) {
            playerView.hideController();
        }
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
    }
}
