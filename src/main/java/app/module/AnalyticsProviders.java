package app.module;

import app.analytics.AnalyticsHelper;
import app.vpn.VpnStatus;
import dagger.internal.Factory;

/**
 * Factory of several AppModule bindings, picked by index (0: String; 1: VpnStatus; 2: AnalyticsHelper).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class AnalyticsProviders implements Factory {
    public final AppModule module;
    public final int index;

    public AnalyticsProviders(AppModule module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideHiddenKey();
            case 1:
                return module.provideVpnStatus();
            case 2:
                return module.provideAnalyticsHelper();
            default:
                throw new AssertionError(index);
        }
    }
}
