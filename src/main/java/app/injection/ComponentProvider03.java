/*
 * Provides injector factories: every get() builds a new
 * AppComponent.PrimaryMediaListenerInjectorFactory from component.self, caching nothing, and a
 * null component only fails at get().
 */
package app.injection;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

public final class ComponentProvider03 implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent component;

    public ComponentProvider03(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new AppComponent.PrimaryMediaListenerInjectorFactory(component.self);
    }
}
