package app.injection;

import javax.inject.Provider;

public final class ComponentProvider36 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider36(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a fresh factory per call, built from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.TbQInjectorFactory(component.self);
    }
}
