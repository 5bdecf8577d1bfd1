package network;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.headers.AcceptJsonInterceptor;
import app.network.headers.ApiService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Holds the app's Retrofit ApiService. The base URL is the "api_base_url" setting: the value in
 * the "Preferences" SharedPreferences file if one is stored there, else the system property of
 * the same name, else DEFAULT_BASE_URL.
 */
public final class ApiClient {
    public static final String BASE_URL_SETTING = "api_base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/api/";
    public static final String PREFS_NAME = "Preferences";

    private static Context context;
    private static ApiService service;
    private static String serviceBaseUrl;

    private ApiClient() {
    }

    public static String baseUrl(Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String stored = prefs.getString(BASE_URL_SETTING, null);
            if (stored != null && !stored.isEmpty()) {
                return withSlash(stored);
            }
        }
        return withSlash(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL));
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public static OkHttpClient client() {
        return new OkHttpClient.Builder()
                .addInterceptor(AcceptJsonInterceptor.primary)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static ApiService create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * The service for the base URL currently set; built again when the setting has changed.
     */
    public static synchronized Object getService() {
        String url = baseUrl(context);
        if (service == null || !url.equals(serviceBaseUrl)) {
            service = create(url, client());
            serviceBaseUrl = url;
        }
        return service;
    }

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
