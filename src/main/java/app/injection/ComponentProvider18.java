package app.injection;

public final class ComponentProvider18 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider18(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a new factory on every call; no caching happens here.
     */
    @Override
    public final Object get() {
        return new AppComponent.EmbedActivityInjectorFactory(component.self);
    }
}
