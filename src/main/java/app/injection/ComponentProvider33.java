/*
 * Provides injector factories: every get() builds a new
 * AppComponent.RegistrationSucessInjectorFactory from component.self, caching nothing, and a null
 * component only fails at get().
 */
package app.injection;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

public final class ComponentProvider33 implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent component;

    public ComponentProvider33(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new AppComponent.RegistrationSucessInjectorFactory(component.self);
    }
}
