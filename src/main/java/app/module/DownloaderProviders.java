package app.module;

import app.cache.CacheManager;
import app.download.DownloadQueue;
import app.download.Downloader;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of several AppModule bindings, picked by index (0: Downloader; 1: DownloadQueue).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class DownloaderProviders implements Factory {
    public final AppModule module;
    public final Provider<?> dependency;
    public final int index;

    public DownloaderProviders(AppModule module, Provider<?> dependency, int index) {
        this.module = module;
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideDownloader((CacheManager) dependency.get());
            case 1:
                return module.provideDownloadQueue((CacheManager) dependency.get());
            default:
                throw new AssertionError(index);
        }
    }
}
