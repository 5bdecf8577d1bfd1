package app.fsm;

import app.fsm.data.TransitionData;
import app.fsm.player.FsmPlayer;

public interface PlayerFsm {

    /**
     * Supplies the player whose dependencies a state uses. BasePlayerFsm copies them.
     */
    void setup(FsmPlayer fsmPlayer);

    /**
     * Returns the state that follows the given event.
     */
    PlayerFsm transition(FsmEvent event, TransitionData data);

}
