/*
 * Provides injector factories: each get() builds a new
 * AppComponent.EpisodesFragmentInjectorFactory from component.self, caching nothing, and a null
 * component only fails at get().
 */
package app.injection;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

public final class ComponentProvider01 implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent component;

    public ComponentProvider01(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new AppComponent.EpisodesFragmentInjectorFactory(component.self);
    }
}
