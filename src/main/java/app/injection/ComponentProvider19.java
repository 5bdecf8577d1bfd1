package app.injection;

public final class ComponentProvider19 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider19(AppComponent component) {
        this.component = component;
    }

    /**
     * Every get() builds a new factory, bound to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.YoInjectorFactory(component.self);
    }
}
