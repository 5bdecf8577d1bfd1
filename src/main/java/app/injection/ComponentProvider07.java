package app.injection;

public final class ComponentProvider07 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider07(AppComponent component) {
        this.component = component;
    }

    /**
     * A fresh factory on every call, tied to component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.EdDInjectorFactory(component.self);
    }
}
