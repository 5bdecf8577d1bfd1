package app.injection;

import javax.inject.Provider;

public final class ComponentProvider44 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider44(AppComponent component) {
        this.component = component;
    }

    /**
     * A new factory each get(), constructed from component.self.
     */
    @Override
    public final Object get() {
        return new AppComponent.YvInjectorFactory(component.self);
    }
}
