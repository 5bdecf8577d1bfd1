package app.injection;

import javax.inject.Provider;

public final class ComponentProvider22 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider22(AppComponent component) {
        this.component = component;
    }

    /**
     * Each get() yields a new factory; nothing is kept between calls.
     */
    @Override
    public final Object get() {
        return new AppComponent.BaseActivityInjectorFactory(component.self);
    }
}
