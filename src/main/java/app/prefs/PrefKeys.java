package app.prefs;

/**
 * Key and unset value of the purchase-code preference that the details screens check: a screen
 * closes while the stored value is still the unset one.
 */
public final class PrefKeys {
    /** Preference that holds the purchase code. */
    public static final String PURCHASE_KEY = "purchase_code";
    /** Value read back for PURCHASE_KEY while no purchase code is stored. */
    public static final String PURCHASE_KEY_UNSET = "";

    private PrefKeys() {
    }

    public static String key() {
        return PURCHASE_KEY;
    }

    public static String defaultValue() {
        return PURCHASE_KEY_UNSET;
    }
}
