package app.injection;

public final class ComponentProvider05 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider05(AppComponent component) {
        this.component = component;
    }

    /**
     * Every call gives a new factory built from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.YeInjectorFactory(component.self);
    }
}
