package app.injection;

import javax.inject.Provider;

public final class ComponentProvider33 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider33(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a fresh factory each call, using component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.RegistrationSucessInjectorFactory(component.self);
    }
}
