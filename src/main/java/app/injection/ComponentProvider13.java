package app.injection;

public final class ComponentProvider13 implements nj.a_2<Object> {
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
