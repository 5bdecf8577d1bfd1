package app.tracking;

/**
 * Media cache injected into the player; created once per component.
 */
public final class MediaCache {
}
