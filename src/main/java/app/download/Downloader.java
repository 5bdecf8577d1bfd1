package app.download;

/**
 * Player downloader; uses the shared CacheManager.
 */
public final class Downloader {
    public final app.cache.CacheManager cacheManager;

    public Downloader(app.cache.CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }
}
