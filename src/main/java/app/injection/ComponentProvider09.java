package app.injection;

public final class ComponentProvider09 implements nj.a_2<Object> {
    public final AppComponent component;

    public ComponentProvider09(AppComponent component) {
        this.component = component;
    }

    /**
     * A new factory each time, constructed around component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.SettingsActivityInjectorFactory(component.self);
    }
}
