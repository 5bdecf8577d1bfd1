package app.injection;

import javax.inject.Provider;

public final class ComponentProvider15 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider15(AppComponent component) {
        this.component = component;
    }

    /**
     * A new factory on every get(), tied to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.CcOInjectorFactory(component.self);
    }
}
