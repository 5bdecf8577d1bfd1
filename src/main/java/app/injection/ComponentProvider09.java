package app.injection;

import javax.inject.Provider;

public final class ComponentProvider09 implements Provider<Object> {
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
