package app.injection;

import javax.inject.Provider;

public final class ComponentProvider20 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider20(AppComponent component) {
        this.component = component;
    }

    /**
     * A new factory per call, built from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.EasyPlexMainPlayerInjectorFactory(component.self);
    }
}
