package app.listeners2;

/**
 * Told the result of a finished background job. CallbackDispatcher's Action (kind 0 and the
 * default) hands a list's pending result to the listener the list holds.
 */
public interface CompletionListener {
    void onComplete(Object result);

    /** The same hand-off under the name app/handlers/CallbackDispatcher (kind 0) uses. */
    default void onUpdate(Object state) {
        onComplete(state);
    }
}
