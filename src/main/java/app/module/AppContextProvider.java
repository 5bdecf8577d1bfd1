/*
 * Dagger factory for the settings manager: get() resolves the Application from its provider and
 * hands it to AppModule, which builds a new AppContext on every call.
 */
package app.module;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import settings.AppContext;

/**
 * Factory of the settings manager.
 */
public final class AppContextProvider implements Factory<AppContext> {
    public final AppModule module;
    public final Provider<Application> application;

    public AppContextProvider(AppModule module, Provider<Application> application) {
        this.module = module;
        this.application = application;
    }

    @Override
    public AppContext get() {
        // The Application is fetched on each get(), not when this factory is built.
        return module.provideAppContext(application.get());
    }
}
