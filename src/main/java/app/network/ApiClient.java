package app.network;

import com.google.gson.GsonBuilder;
import com.quabevia.EasyPlexApp;

import app.network.headers.ApiService;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static Retrofit holder for the paging sources, which have no injected ApiService. The service is
 * built once, for the base URL that ApiConfig gives at that moment.
 */
public final class ApiClient {

    private static ApiService service;

    private ApiClient() {
    }

    public static synchronized ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl(EasyPlexApp.appContext))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
