package app.injection;

import javax.inject.Provider;

public final class ComponentProvider37 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider37(AppComponent component) {
        this.component = component;
    }

    /**
     * Every call builds a new factory around component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.TbRInjectorFactory(component.self);
    }
}
