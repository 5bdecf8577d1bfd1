package app.session;

/**
 * Session cache injected into the player; created once per component.
 */
public final class SessionCache {
}
