package app.injection;

public final class ComponentProvider27 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider27(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a fresh factory on each call, bound to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.PaymentStripeInjectorFactory(component.self);
    }
}
