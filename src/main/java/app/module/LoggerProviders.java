package app.module;

import app.analytics.AnalyticsHelper;
import app.cache.CacheManager;
import app.dao.Logger;
import com.quabevia.data.local.EasyPlexDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of several AppModule bindings, picked by index (0: CacheManager; 1: Logger).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class LoggerProviders implements Factory {
    public final AppModule module;
    public final Provider<?> dependency;
    public final int index;

    public LoggerProviders(AppModule module, Provider<?> dependency, int index) {
        this.module = module;
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideCacheManager((AnalyticsHelper) dependency.get());
            case 1:
                return module.provideHistoryDao((EasyPlexDatabase) dependency.get());
            default:
                throw new AssertionError(index);
        }
    }
}
