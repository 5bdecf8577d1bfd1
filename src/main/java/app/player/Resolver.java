package app.player;

/**
 * Stream resolver injected into the player; created once per component.
 */
public final class Resolver {
}
