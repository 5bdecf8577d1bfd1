/*
 * Base for player state-machine states. setup copies four collaborators from an FsmPlayer into
 * fields, and hasMissingDependencies then checks three of them, so setup must run before the check
 * for it to pass.
 */
package app.fsm;

import androidx.lifecycle.LifecycleOwner;

import app.fsm.player.FsmPlayer;
import app.playback.PlaybackRequest;
import app.player.AdsLoader;
import app.player.PlayerModel;

public abstract class BasePlayerFsm implements PlayerFsm {

    public PlayerModel playerModel;
    public AdsLoader adsLoader;
    public PlaybackRequest analyticsTracker;
    public LifecycleOwner lifecycleOwner;

    @Override
    public void setup(FsmPlayer fsmPlayer) {
        this.playerModel = fsmPlayer.playerModel;
        this.adsLoader = fsmPlayer.adsLoader;
        // The player's playbackRequest is stored under the field name analyticsTracker.
        this.analyticsTracker = fsmPlayer.playbackRequest;
        this.lifecycleOwner = fsmPlayer.lifecycleOwner;
    }

    /**
     * Throws for a null fsmPlayer instead of returning. It otherwise checks only the fields that
     * setup filled, not the argument's own values, and lifecycleOwner is not checked.
     */
    public final boolean hasMissingDependencies(FsmPlayer fsmPlayer) {
        if (fsmPlayer == null) {
            throw new IllegalStateException("FsmPlayer can not be null");

        } else if (playerModel == null || adsLoader == null || analyticsTracker == null) {
            return true;
        }

        return false;
    }

}
