package app.injection;

public final class ComponentProvider32 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider32(AppComponent component) {
        this.component = component;
    }

    /**
     * A new factory per call, built around component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.MovieNotificationLaunchActivityInjectorFactory(component.self);
    }
}
