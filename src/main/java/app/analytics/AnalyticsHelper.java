package app.analytics;

/**
 * Analytics helper shared by the cache manager; created once per component for the player.
 */
public final class AnalyticsHelper {
}
