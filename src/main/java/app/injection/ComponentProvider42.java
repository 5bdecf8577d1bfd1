package app.injection;

public final class ComponentProvider42 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider42(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a fresh factory per call; no instance is cached.
     */
    @Override
    public final Object get() {
        return new AppComponent.BdCInjectorFactory(component.self);
    }
}
