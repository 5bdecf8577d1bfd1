package app.module;

import app.player.PlayerInfo;
import dagger.internal.Factory;

/**
 * Factory of several AppModule bindings, picked by index (0: String; 1: PlayerInfo).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class ApiKeyProviders implements Factory {
    public final AppModule module;
    public final int index;

    public ApiKeyProviders(AppModule module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.providePurchaseKey();
            case 1:
                return module.providePlayerInfo();
            default:
                throw new AssertionError(index);
        }
    }
}
