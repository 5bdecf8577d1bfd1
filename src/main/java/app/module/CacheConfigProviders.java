package app.module;

import android.app.Application;
import app.dao.CacheConfig;
import app.dao.Preferences;
import com.quabevia.data.local.EasyPlexDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.managers.AppStatus;

/**
 * Factory of several AppModule bindings, picked by index (0: AppStatus; 1: CacheConfig; 2: Preferences).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class CacheConfigProviders implements Factory {
    public final AppModule module;
    public final Provider<?> dependency;
    public final int index;

    public CacheConfigProviders(AppModule module, Provider<?> dependency, int index) {
        this.module = module;
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideAppStatus((Application) dependency.get());
            case 1:
                return module.provideMediaDao((EasyPlexDatabase) dependency.get());
            case 2:
                return module.provideStreamsDao((EasyPlexDatabase) dependency.get());
            default:
                throw new AssertionError(index);
        }
    }
}
