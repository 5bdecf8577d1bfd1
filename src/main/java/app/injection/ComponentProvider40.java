package app.injection;

import javax.inject.Provider;

public final class ComponentProvider40 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider40(AppComponent component) {
        this.component = component;
    }

    /**
     * Each get() creates a new factory from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.NoOpInjectorFactory(component.self);
    }
}
