package app.module;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import app.dao.SessionConfig;
import com.quabevia.data.local.EasyPlexDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of several AppModule bindings, picked by index (0: SessionConfig; 1: ApplicationInfo).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class SessionConfigProviders implements Factory {
    public final AppModule module;
    public final Provider<?> dependency;
    public final int index;

    public SessionConfigProviders(AppModule module, Provider<?> dependency, int index) {
        this.module = module;
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideAnimesDao((EasyPlexDatabase) dependency.get());
            case 1:
                return module.provideSnifferAppInfo((Application) dependency.get());
            default:
                throw new AssertionError(index);
        }
    }
}
