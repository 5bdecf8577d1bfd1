package app.tasks;

/**
 * The resolving of a hosted video's link into the addresses it offers (cast.CastSessionHolder
 * runs it). Listener is any party that a resolve reports to: the resolver's QualityListener
 * callbacks, and the screens' listeners that carry such a callback on to the player.
 */
public final class StreamTask {

    private StreamTask() {
    }

    /** A party that receives what a stream resolve found. */
    public interface Listener {
    }
}
