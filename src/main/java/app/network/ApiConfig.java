package app.network;

import android.content.Context;

/**
 * Where the app's API server is. The system property "api_base_url" wins; otherwise the value
 * stored under the same key in the "Preferences" SharedPreferences; otherwise the local default.
 * Retrofit needs the base URL to end with '/', so one is added when missing.
 */
public final class ApiConfig {

    public static final String KEY = "api_base_url";
    public static final String PREFERENCES = "Preferences";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/api/";

    private ApiConfig() {
    }

    /** context may be null: then only the system property and the default are read. */
    public static String baseUrl(Context context) {
        String url = System.getProperty(KEY);
        if ((url == null || url.isEmpty()) && context != null) {
            url = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, null);
        }
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
