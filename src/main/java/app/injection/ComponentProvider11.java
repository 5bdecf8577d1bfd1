package app.injection;

import javax.inject.Provider;

public final class ComponentProvider11 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider11(AppComponent component) {
        this.component = component;
    }

    /**
     * A fresh factory per get(), bound to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.CcIInjectorFactory(component.self);
    }
}
