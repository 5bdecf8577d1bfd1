package app.injection;

import javax.inject.Provider;

public final class ComponentProvider39 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider39(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a fresh factory per call, bound to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.ExtraInjectorFactoryC(component.self);
    }
}
