/*
 * Provides injector factories: every get() builds a new AppComponent.PaymentInjectorFactory from
 * component.self, caching nothing; a null component only fails at get().
 */
package app.injection;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

public final class ComponentProvider13 implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent component;

    public ComponentProvider13(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new AppComponent.PaymentInjectorFactory(component.self);
    }
}
