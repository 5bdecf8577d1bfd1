package app.injection;

import javax.inject.Provider;

public final class ComponentProvider17 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider17(AppComponent component) {
        this.component = component;
    }

    /**
     * A fresh factory per call, constructed around component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.CcAInjectorFactory(component.self);
    }
}
