package app.injection;

import javax.inject.Provider;

public final class ComponentProvider07 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider07(AppComponent component) {
        this.component = component;
    }

    /**
     * A fresh factory on every call, tied to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.EdDInjectorFactory(component.self);
    }
}
