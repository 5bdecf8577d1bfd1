package app.fsm.player;

import androidx.lifecycle.LifecycleOwner;

import app.playback.PlaybackRequest;
import app.player.AdsLoader;
import app.player.PlayerModel;

/**
 * The player that the pre-roll state machine (app.fsm.PlayerFsm) drives: what it plays, the loader
 * of its ads, the request being played and the lifecycle it lives in. Each state copies these in
 * setup().
 */
public class FsmPlayer {
    public final PlayerModel playerModel;
    public final AdsLoader adsLoader;
    public final PlaybackRequest playbackRequest;
    public final LifecycleOwner lifecycleOwner;

    public FsmPlayer(PlayerModel playerModel, AdsLoader adsLoader, PlaybackRequest playbackRequest,
            LifecycleOwner lifecycleOwner) {
        this.playerModel = playerModel;
        this.adsLoader = adsLoader;
        this.playbackRequest = playbackRequest;
        this.lifecycleOwner = lifecycleOwner;
    }
}
