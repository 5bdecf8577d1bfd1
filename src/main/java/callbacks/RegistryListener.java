package callbacks;

/**
 * Told by ListenerRegistry when the work it watches fails.
 */
public interface RegistryListener {
    void onFailure();
}
