package callbacks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one registry of RegistryListeners. Listeners add themselves to listeners and remove
 * themselves when done; a failure is passed on to every listener while the registry is active,
 * that is while it holds at least one listener.
 */
public final class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();

    /** Safe to change while a failure is being passed on; null entries are skipped by callers. */
    public final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    public final boolean isActive() {
        return !this.listeners.isEmpty();
    }
}
