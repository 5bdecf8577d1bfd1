package app.player;

/**
 * One value of the player's state (PlayerInfo) that callers read directly as {@code value}; null
 * while not known.
 */
public final class StateValue<T> {
    public T value;

    void set(T value) {
        this.value = value;
    }
}
