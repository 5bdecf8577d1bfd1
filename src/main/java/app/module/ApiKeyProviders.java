package app.module;

import app.player.PlayerInfo;
import dagger.internal.Factory;

/**
 * Factory of two bindings, picked by index (0: String, the purchase-code preference key, from
 * AppModule; 1: a new player state). The component wraps it in DoubleCheck to keep one.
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
                return new PlayerInfo();
            default:
                throw new AssertionError(index);
        }
    }
}
