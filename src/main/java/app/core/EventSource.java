package app.core;

/** A source of values that hands each value to a listener, which maps it to a result. */
public final class EventSource {
    private EventSource() {
    }

    /**
     * Maps one value to its result (e.g. the row id of a stored bookmark to that bookmark, as in
     * BrowserBookmarkStore.addBookmark).
     */
    public interface Listener {
        Object apply(Object value);
    }
}
