package app.module;

import app.network.headers.ApiService;
import app.tracking.MediaCache;
import dagger.internal.Factory;

/**
 * Factory of several AppModule bindings, picked by index (0: MediaCache; 1: ApiService).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class DatabaseHolderProviders implements Factory {
    public final AppModule module;
    public final int index;

    public DatabaseHolderProviders(AppModule module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideMediaCache();
            case 1:
                return module.provideApiService();
            default:
                throw new AssertionError(index);
        }
    }
}
