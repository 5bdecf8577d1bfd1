package app.module;

import android.app.Application;
import app.dao.NetworkClient;
import app.managers.AuthManager;
import app.network.headers.ApiService;
import com.quabevia.data.local.EasyPlexDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of several AppModule bindings, picked by index (0: String; 1: NetworkClient; 2: ApiService).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class NetworkClientProviders implements Factory {
    public final AppModule module;
    public final Provider<?> dependency;
    public final int index;

    public NetworkClientProviders(AppModule module, Provider<?> dependency, int index) {
        this.module = module;
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideUserAgent((Application) dependency.get());
            case 1:
                return module.provideSeriesDao((EasyPlexDatabase) dependency.get());
            case 2:
                return module.provideUserApiService((AuthManager) dependency.get());
            default:
                throw new AssertionError(index);
        }
    }
}
