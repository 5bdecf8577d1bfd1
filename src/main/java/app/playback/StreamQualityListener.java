package app.playback;

import app.ads2.MediaAdapter;
import cast.CastSessionHolder;

/**
 * The quality listener of the player's media list, as the quality dialog's click listener names
 * it (app.ads2.StreamPickListener extends it): owner is the list that plays the chosen address.
 */
public abstract class StreamQualityListener implements CastSessionHolder.QualityListener {
    public final MediaAdapter owner;

    protected StreamQualityListener(MediaAdapter owner) {
        this.owner = owner;
    }
}
