package app.cache;

/**
 * Player cache manager; one per component, shared by the downloader and the download queue.
 */
public final class CacheManager {
    public final app.analytics.AnalyticsHelper analytics;

    public CacheManager(app.analytics.AnalyticsHelper analytics) {
        this.analytics = analytics;
    }
}
