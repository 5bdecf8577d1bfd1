package app.injection;

import javax.inject.Provider;

public final class ComponentProvider03 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider03(AppComponent component) {
        this.component = component;
    }

    /**
     * A fresh factory on each get(), built from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.CcJInjectorFactory(component.self);
    }
}
