package app.injection;

import javax.inject.Provider;

public final class ComponentProvider43 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider43(AppComponent component) {
        this.component = component;
    }

    /**
     * Every call makes a new factory tied to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.YkInjectorFactory(component.self);
    }
}
