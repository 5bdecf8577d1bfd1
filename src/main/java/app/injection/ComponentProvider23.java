package app.injection;

import javax.inject.Provider;

public final class ComponentProvider23 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider23(AppComponent component) {
        this.component = component;
    }

    /**
     * A new factory on every call, tied to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.ExtraInjectorFactoryA(component.self);
    }
}
