package app.injection;

import javax.inject.Provider;

public final class ComponentProvider05 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider05(AppComponent component) {
        this.component = component;
    }

    /**
     * Every call gives a new factory built from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.YeInjectorFactory(component.self);
    }
}
