package app.injection;

import javax.inject.Provider;

public final class ComponentProvider38 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider38(AppComponent component) {
        this.component = component;
    }

    /**
     * A new factory each time; nothing is kept between calls.
     */
    @Override
    public final Object get() {
        return new AppComponent.TbOInjectorFactory(component.self);
    }
}
