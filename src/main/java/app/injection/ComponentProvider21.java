package app.injection;

public final class ComponentProvider21 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider21(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a fresh factory each call, using component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.YnInjectorFactory(component.self);
    }
}
