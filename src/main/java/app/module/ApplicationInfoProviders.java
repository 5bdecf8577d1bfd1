package app.module;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import app.managers.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of several AppModule bindings, picked by index (0: ApplicationInfo; 1: AnalyticsTracker).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class ApplicationInfoProviders implements Factory {
    public final AppModule module;
    public final Provider<?> dependency;
    public final int index;

    public ApplicationInfoProviders(AppModule module, Provider<?> dependency, int index) {
        this.module = module;
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideRootAppInfo((Application) dependency.get());
            case 1:
                return module.provideAnalyticsTracker((Application) dependency.get());
            default:
                throw new AssertionError(index);
        }
    }
}
