/*
 * Each get() call returns a newly built AppComponent.FavouriteMoviesListFragmentInjectorFactory
 * wrapping component.self, so no instance is shared between calls; a null component throws there.
 */
package app.injection;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

public final class ComponentProvider34 implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent component;

    public ComponentProvider34(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new AppComponent.FavouriteMoviesListFragmentInjectorFactory(component.self);
    }
}
