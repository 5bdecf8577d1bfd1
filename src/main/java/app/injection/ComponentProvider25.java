package app.injection;

import javax.inject.Provider;

public final class ComponentProvider25 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider25(AppComponent component) {
        this.component = component;
    }

    /**
     * Every call makes a new factory around component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.PaymentPaypalInjectorFactory(component.self);
    }
}
