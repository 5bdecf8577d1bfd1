package app.injection;

public final class ComponentProvider20 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider20(AppComponent component) {
        this.component = component;
    }

    /**
     * A new factory per call, built from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.EasyPlexMainPlayerInjectorFactory(component.self);
    }
}
