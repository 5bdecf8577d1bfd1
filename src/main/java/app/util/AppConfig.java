package app.util;

import app.network.ApiConfig;

/**
 * Process-wide playback configuration: the headers, user agents, referer, cookie and keys of the
 * stream or server picked last, set by the screen that picks it and read by the player and the
 * link extractors; and the app's fixed keys and URLs.
 */
public final class AppConfig {
    /** SharedPreferences key of the access code entered at sign-up. */
    public static final String ACCESS_CODE = "access_code";
    /** The API server, for pages it serves (e.g. BASE_URL + "webview"). */
    public static final String BASE_URL = ApiConfig.baseUrl(null);
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome Mobile Safari/537.36";
    /** The extractor keys and token are the app's hidden strings; each is empty here. */
    public static final String API_KEY = "";
    public static final String HOSTS_KEY = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String HEADER_VALUE = "";

    public static String baseUrl = BASE_URL;
    public static String userAgent;
    public static String header;
    public static String referer;
    public static String cookie;
    public static String appId;
    public static String token;
    public static String hostsKey;
    public static String streamHeader;
    public static String streamUserAgent;
    public static String playerHeader;
    public static String playerUserAgent;
    public static String extractorUserAgent;
    public static String extractorConfig;
    public static String customHeader;
    public static String customUserAgent;
    public static String primaryParam;
    public static String secondaryParam;
    public static String playToken;
    public static String playKey;
    public static String serverUrl;
    public static String downloadUrl;
    public static String resolverKey;

    private AppConfig() {
    }
}
