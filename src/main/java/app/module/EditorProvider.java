/*
 * Dagger factory that hands out an editor for the app's shared preferences file, resolving the
 * Application from its provider on every get().
 */
package app.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory of the editor of the app's shared SharedPreferences file.
 */
public final class EditorProvider implements Factory<SharedPreferences.Editor> {
    public final AppModule module;
    public final Provider<Application> application;

    public EditorProvider(AppModule module, Provider<Application> application) {
        this.module = module;
        this.application = application;
    }

    @Override
    public SharedPreferences.Editor get() {
        // Each call yields a new Editor; changes reach the file only after the caller applies or
        // commits them.
        return module.provideEditor(application.get());
    }
}
