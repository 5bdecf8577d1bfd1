package app.module;

import app.network.headers.ApiService;
import app.player.Resolver;
import dagger.internal.Factory;

/**
 * Factory of several AppModule bindings, picked by index (0: ApiService; 1: Resolver).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class SessionApiProviders implements Factory {
    public final AppModule module;
    public final int index;

    public SessionApiProviders(AppModule module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideApiService();
            case 1:
                return module.provideResolver();
            default:
                throw new AssertionError(index);
        }
    }
}
