package app.download;

/**
 * Player download queue; uses the same CacheManager as the Downloader.
 */
public final class DownloadQueue {
    public final app.cache.CacheManager cacheManager;

    public DownloadQueue(app.cache.CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }
}
