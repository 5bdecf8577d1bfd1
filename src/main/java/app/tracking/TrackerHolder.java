package app.tracking;

/**
 * Tracker holder injected into the player; created once per component.
 */
public final class TrackerHolder {
}
