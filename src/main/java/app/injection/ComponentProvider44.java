package app.injection;

public final class ComponentProvider44 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider44(AppComponent component) {
        this.component = component;
    }

    /**
     * A new factory each get(), constructed from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.YvInjectorFactory(component.self);
    }
}
