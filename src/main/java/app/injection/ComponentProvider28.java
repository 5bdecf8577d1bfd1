/*
 * Each get() call returns a newly built AppComponent.StreamingDetailsActivityInjectorFactory
 * wrapping component.self, so no instance is shared between calls; a null component throws there.
 */
package app.injection;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

public final class ComponentProvider28 implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent component;

    public ComponentProvider28(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new AppComponent.StreamingDetailsActivityInjectorFactory(component.self);
    }
}
