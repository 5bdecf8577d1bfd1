/*
 * Provides injector factories: every get() builds a new
 * AppComponent.GenreItemFragmentInjectorFactory from component.self, caching nothing, and a null
 * component only fails at get().
 */
package app.injection;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

public final class ComponentProvider23 implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent component;

    public ComponentProvider23(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new AppComponent.GenreItemFragmentInjectorFactory(component.self);
    }
}
