package app.injection;

public final class ComponentProvider06 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider06(AppComponent component) {
        this.component = component;
    }

    /**
     * Each get() makes a new factory. Nothing is kept between calls.
     */
    @Override
    public final Object get() {
        return new AppComponent.LoginActivityInjectorFactory(component.self);
    }
}
