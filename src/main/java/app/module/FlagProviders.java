package app.module;

import dagger.internal.Factory;

/**
 * Factory of several AppModule bindings, picked by index (0: Boolean; 1: String).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class FlagProviders implements Factory {
    public final AppModule module;
    public final int index;

    public FlagProviders(AppModule module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideVpnDetected();
            case 1:
                return module.provideHiddenKey();
            default:
                throw new AssertionError(index);
        }
    }
}
