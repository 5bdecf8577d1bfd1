package app.injection;

public final class ComponentProvider11 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider11(AppComponent component) {
        this.component = component;
    }

    /**
     * A fresh factory per get(), bound to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.CcIInjectorFactory(component.self);
    }
}
