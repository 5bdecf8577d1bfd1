package app.download2;

/**
 * The state of a download's details (its checksum calculation). It starts UNKNOWN and becomes
 * CALCULATED once the calculation ends, whether or not it succeeded.
 */
public final class DownloadDetailsState {
    public enum State {
        UNKNOWN,
        CALCULATED
    }

    public State state = State.UNKNOWN;

    public final void setState(State state) {
        this.state = state;
    }
}
