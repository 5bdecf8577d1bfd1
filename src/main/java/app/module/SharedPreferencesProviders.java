package app.module;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.managers.AdConfig;

/**
 * Factory of several AppModule bindings, picked by index (0: AdConfig; 1: String; 2: SharedPreferences).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class SharedPreferencesProviders implements Factory {
    public final AppModule module;
    public final Provider<?> dependency;
    public final int index;

    public SharedPreferencesProviders(AppModule module, Provider<?> dependency, int index) {
        this.module = module;
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideAdConfig((Application) dependency.get());
            case 1:
                return module.provideBaseUrl((Application) dependency.get());
            case 2:
                return module.provideSharedPreferences((Application) dependency.get());
            default:
                throw new AssertionError(index);
        }
    }
}
