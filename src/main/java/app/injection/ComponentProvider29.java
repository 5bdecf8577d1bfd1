package app.injection;

public final class ComponentProvider29 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider29(AppComponent component) {
        this.component = component;
    }

    /**
     * A new factory every time, constructed with component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.NotificationManagerInjectorFactory(component.self);
    }
}
