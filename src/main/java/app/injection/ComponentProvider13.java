package app.injection;

import javax.inject.Provider;

public final class ComponentProvider13 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider13(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call makes a new factory built from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.PaymentInjectorFactory(component.self);
    }
}
