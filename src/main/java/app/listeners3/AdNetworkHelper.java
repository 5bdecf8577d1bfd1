package app.listeners3;

/**
 * The ad-network helper whose Appnext click callback (AdClickListener.INSTANCE) only reads the
 * static mode of its configuration.
 */
public final class AdNetworkHelper {

    private AdNetworkHelper() {
    }

    /** The helper's configuration. */
    public static final class Config {
        public static final int mode = 0;

        private Config() {
        }
    }
}
