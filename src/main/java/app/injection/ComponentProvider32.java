package app.injection;

import javax.inject.Provider;

public final class ComponentProvider32 implements Provider<Object> {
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
