package app.cast;

/**
 * Cast helper injected into the player; created once per component.
 */
public final class CastHelper {
}
