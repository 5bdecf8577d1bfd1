package app.injection;

import javax.inject.Provider;

public final class ComponentProvider18 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider18(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a new factory on every call; no caching happens here.
     */
    @Override
    public final Object get() {
        return new AppComponent.EmbedActivityInjectorFactory(component.self);
    }
}
