package app.injection;

public final class ComponentProvider41 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider41(AppComponent component) {
        this.component = component;
    }

    /**
     * A new factory on every call, built with component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.GdAInjectorFactory(component.self);
    }
}
