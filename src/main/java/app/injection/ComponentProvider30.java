package app.injection;

import javax.inject.Provider;

public final class ComponentProvider30 implements Provider<Object> {
    public final AppComponent component;

    public ComponentProvider30(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a fresh factory per call; nothing is reused.
     */
    @Override
    public final Object get() {
        return new AppComponent.EpisodeDetailsActivityInjectorFactory(component.self);
    }
}
