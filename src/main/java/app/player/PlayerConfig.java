package app.player;

/**
 * Player configuration injected into the player; created once per component.
 */
public final class PlayerConfig {
}
