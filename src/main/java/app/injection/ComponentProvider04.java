package app.injection;

import javax.inject.Provider;

public final class ComponentProvider04 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider04(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a new factory per call, bound to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.SerieDetailsActivityInjectorFactory(component.self);
    }
}
