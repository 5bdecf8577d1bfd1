package app.injection;

import javax.inject.Provider;

public final class ComponentProvider19 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider19(AppComponent component) {
        this.component = component;
    }

    /**
     * Every get() builds a new factory, bound to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.YoInjectorFactory(component.self);
    }
}
