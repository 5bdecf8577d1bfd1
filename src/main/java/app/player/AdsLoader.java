package app.player;

/**
 * Loads the ads of the pre-roll state machine (app.fsm) from a VAST tag.
 */
public class AdsLoader {
    public final String adTag;

    public AdsLoader(String adTag) {
        this.adTag = adTag;
    }
}
