package app.injection;

import javax.inject.Provider;

public final class ComponentProvider29 implements Provider<Object> {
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
