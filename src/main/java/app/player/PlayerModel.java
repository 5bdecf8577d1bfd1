package app.player;

import app.playback.PlaybackRequest;

/**
 * What the player of the pre-roll state machine (app.fsm) plays.
 */
public class PlayerModel {
    public final PlaybackRequest request;

    public PlayerModel(PlaybackRequest request) {
        this.request = request;
    }
}
