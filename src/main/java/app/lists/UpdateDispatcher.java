package app.lists;

/** Tells a list screen that its rows changed. */
public final class UpdateDispatcher {
    private UpdateDispatcher() {
    }

    /** Receives the change: the list's adapter rebinds its rows. */
    public interface Callback {
        void notifyAdapter();
    }
}
