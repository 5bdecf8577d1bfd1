package app.injection;

import javax.inject.Provider;

public final class ComponentProvider34 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider34(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call makes a new factory; no instance is cached.
     */
    @Override
    public final Object get() {
        return new AppComponent.Y3InjectorFactory(component.self);
    }
}
