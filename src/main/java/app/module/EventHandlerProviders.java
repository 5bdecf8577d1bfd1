package app.module;

import android.app.Application;
import app.managers.AuthManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of several AppModule bindings, picked by index (0: String; 1: Boolean; 2: AuthManager).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class EventHandlerProviders implements Factory {
    public final AppModule module;
    public final Provider<?> dependency;
    public final int index;

    public EventHandlerProviders(AppModule module, Provider<?> dependency, int index) {
        this.module = module;
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideDeviceId((Application) dependency.get());
            case 1:
                return module.provideCastEnabled((Application) dependency.get());
            case 2:
                return module.provideAuthManager((Application) dependency.get());
            default:
                throw new AssertionError(index);
        }
    }
}
