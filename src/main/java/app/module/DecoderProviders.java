package app.module;

import app.decoder.Decoder;
import app.session.SessionCache;
import app.tracking.TrackerHolder;
import dagger.internal.Factory;

/**
 * Factory of several AppModule bindings, picked by index (0: Decoder; 1: TrackerHolder; 2: SessionCache).
 * Each get() calls the module again; the component wraps it in DoubleCheck to keep one.
 */
@SuppressWarnings("rawtypes")
public final class DecoderProviders implements Factory {
    public final AppModule module;
    public final int index;

    public DecoderProviders(AppModule module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.provideDecoder();
            case 1:
                return module.provideTrackerHolder();
            case 2:
                return module.provideSessionCache();
            default:
                throw new AssertionError(index);
        }
    }
}
