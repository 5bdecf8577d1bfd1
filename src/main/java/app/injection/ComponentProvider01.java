package app.injection;

import javax.inject.Provider;

public final class ComponentProvider01 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider01(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a new factory on every call, bound to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.YhInjectorFactory(component.self);
    }
}
