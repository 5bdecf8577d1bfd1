package app.injection;

public final class ComponentProvider16 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider16(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call returns a new factory built from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.SplashActivityInjectorFactory(component.self);
    }
}
