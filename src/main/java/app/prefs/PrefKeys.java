package app.prefs;

/**
 * Key and unset value of the purchase-code preference that the details screens check: a screen
 * closes while the stored value is still the unset one.
 */
public final class PrefKeys {
    /** Value read back for the key while no purchase code is stored. */
    public static final String PURCHASE_KEY_UNSET = "";

    private PrefKeys() {
    }

    /** The preference's name is one of the app's hidden strings: empty here, as AppModule's hidden keys. */
    public static String key() {
        return "";
    }

    public static String defaultValue() {
        return PURCHASE_KEY_UNSET;
    }
}
