/*
 * Each get() call returns a newly built AppComponent.FavouriteMoviesFragment2InjectorFactory
 * wrapping component.self, so no instance is shared between calls; a null component throws there.
 */
package app.injection;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

public final class ComponentProvider44 implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent component;

    public ComponentProvider44(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new AppComponent.FavouriteMoviesFragment2InjectorFactory(component.self);
    }
}
