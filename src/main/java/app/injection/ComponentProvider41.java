package app.injection;

import javax.inject.Provider;

public final class ComponentProvider41 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider41(AppComponent component) {
        this.component = component;
    }

    /**
     * A new factory on every call, built with component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.GdAInjectorFactory(component.self);
    }
}
