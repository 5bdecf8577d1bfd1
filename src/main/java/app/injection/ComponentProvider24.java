package app.injection;

import javax.inject.Provider;

public final class ComponentProvider24 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider24(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a fresh factory per call, built from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.PasswordForgetInjectorFactory(component.self);
    }
}
