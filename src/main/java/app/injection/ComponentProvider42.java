package app.injection;

import javax.inject.Provider;

public final class ComponentProvider42 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider42(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a fresh factory per call; no instance is cached.
     */
    @Override
    public final Object get() {
        return new AppComponent.BdCInjectorFactory(component.self);
    }
}
