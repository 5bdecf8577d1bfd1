package app.injection;

import javax.inject.Provider;

public final class ComponentProvider28 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider28(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new factory from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.StreamingDetailsActivityInjectorFactory(component.self);
    }
}
