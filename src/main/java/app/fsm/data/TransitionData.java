package app.fsm.data;

/**
 * What comes with an event of the pre-roll state machine (app.fsm.PlayerFsm.transition): the ad
 * tag that was answered, if any, and the error that ended a step, if any.
 */
public class TransitionData {
    public final String adTag;
    public final Throwable error;

    public TransitionData(String adTag, Throwable error) {
        this.adTag = adTag;
        this.error = error;
    }
}
