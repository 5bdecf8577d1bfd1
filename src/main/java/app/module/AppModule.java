/*
 * Builds every object the dependency component hands out: the preferences file and editor, the
 * Room database and its DAOs, device checks for root, traffic-capture, VPN and cast, the Retrofit
 * API service, and plain new helper instances. The provider classes call these methods by index
 * and pass in Application, database, AuthManager, AnalyticsHelper or CacheManager values from
 * other providers. Most methods build a fresh object on every call. Only provideApiService caches
 * its result, so every API-service binding shares one instance per module. setApplication must run
 * before that first call, because the service's token header and base URL read the stored
 * application.
 */
package app.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import com.quabevia.data.local.EasyPlexDatabase;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.analytics.AnalyticsHelper;
import app.cache.CacheManager;
import app.cast.CastHelper;
import app.dao.CacheConfig;
import app.dao.Clock;
import app.dao.Logger;
import app.dao.NetworkClient;
import app.dao.Preferences;
import app.dao.SessionConfig;
import app.dao.Storage;
import app.decoder.Decoder;
import app.download.DownloadQueue;
import app.download.Downloader;
import app.managers.AdConfig;
import app.managers.AnalyticsTracker;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.network.ApiConfig;
import app.network.headers.AcceptJsonInterceptor;
import app.network.headers.ApiService;
import app.player.PlayerConfig;
import app.prefs.PrefKeys;
import app.player.Resolver;
import app.session.SessionCache;
import app.tracking.MediaCache;
import app.tracking.TrackerHolder;
import app.viewmodel.InjectorFactories;
import app.vpn.VpnStatus;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import settings.AppContext;

/**
 * The application module: every object the component hands out is made here. The provider
 * classes beside it call one method each, chosen by their index.
 */
public class AppModule {
    /** The SharedPreferences file the app's screens share. */
    public static final String PREFS_NAME = "Preferences";
    /** Package of a root manager; its presence counts as a rooted device. */
    public static final String ROOT_PACKAGE = "com.topjohnwu.magisk";
    /** Package of a traffic-capture app; its presence counts as a sniffer. */
    public static final String SNIFFER_PACKAGE = "app.greyshirts.sslcapture";
    /**
     * provideCastEnabled checks whether this package is installed.
     */
    public static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    /**
     * Null until setApplication runs; provideApiService captures it once, when it builds the
     * service.
     */
    private Application application;
    /**
     * Built lazily on the first provideApiService call and reused afterwards; access goes through
     * that synchronized method.
     */
    private ApiService apiService;

    /** The application whose settings and sign-in token the API service reads. */
    public void setApplication(Application application) {
        // Only takes effect if it runs before the API service is first built; after that, the
        // interceptor keeps the context it captured.
        this.application = application;
    }

    public SharedPreferences provideSharedPreferences(Application application) {
        // Every caller gets the same private file by name, so values written through provideEditor
        // are read back here.
        return application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor provideEditor(Application application) {
        // Returns a new Editor on every call; its changes persist only after the caller applies or
        // commits them.
        return provideSharedPreferences(application).edit();
    }

    public AppContext provideAppContext(Application application) {
        // A new settings manager on every call; this module keeps no copy.
        return new AppContext(application);
    }

    public AuthManager provideAuthManager(Application application) {
        return new AuthManager(application);
    }

    public AdConfig provideAdConfig(Application application) {
        return new AdConfig(application);
    }

    public AppStatus provideAppStatus(Application application) {
        return new AppStatus(application);
    }

    public AnalyticsTracker provideAnalyticsTracker(Application application) {
        return new AnalyticsTracker(application);
    }

    /** ApplicationInfo of an installed root manager, or null. */
    public ApplicationInfo provideRootAppInfo(Application application) {
        return installedApp(application, ROOT_PACKAGE);
    }

    /** ApplicationInfo of an installed traffic-capture app, or null. */
    public ApplicationInfo provideSnifferAppInfo(Application application) {
        return installedApp(application, SNIFFER_PACKAGE);
    }

    /**
     * Uses flags 0. A NameNotFoundException becomes null, so callers treat null as "not installed"
     * and a non-null result as installed.
     */
    private static ApplicationInfo installedApp(Application application, String packageName) {
        try {
            return application.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** True while a VPN interface (tun/ppp/pptp) is up. */
    public Boolean provideVpnDetected() {
        try {
            // Collections.list copies the enumeration. If the platform returns null, the resulting
            // exception falls into the catch below and the method returns false.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                // An interface counts only while it is up and its name has one of the three
                // prefixes. For example, "tun0" that is up returns true, while "wlan0" or a downed
                // "tun0" is skipped.
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure while reading the interfaces counts as no VPN.
            return false;
        }
        return false;
    }

    /** Cast is offered when Google Play services are installed. */
    public Boolean provideCastEnabled(Application application) {
        // A non-null ApplicationInfo means the package is present.
        return installedApp(application, PLAY_SERVICES_PACKAGE) != null;
    }

    public EasyPlexDatabase provideDatabase(Application application) {
        // Each call opens a separate database object, so one instance must be kept elsewhere.
        // Main-thread queries are allowed, so DAO calls can block the UI thread. A schema version
        // change without a migration drops and recreates the tables, which loses stored downloads,
        // history and resume data.
        return Room.databaseBuilder(application, EasyPlexDatabase.class, EasyPlexDatabase.NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Each DAO below comes from the database passed in, so DAOs built from the same database share
     * its connection.
     */
    public SessionConfig provideAnimesDao(EasyPlexDatabase database) {
        return database.animesDao();
    }

    public CacheConfig provideMediaDao(EasyPlexDatabase database) {
        return database.mediaDao();
    }

    public NetworkClient provideSeriesDao(EasyPlexDatabase database) {
        return database.seriesDao();
    }

    public Preferences provideStreamsDao(EasyPlexDatabase database) {
        return database.streamsDao();
    }

    public Clock provideDownloadsDao(EasyPlexDatabase database) {
        return database.downloadsDao();
    }

    public Logger provideHistoryDao(EasyPlexDatabase database) {
        return database.historyDao();
    }

    public Storage provideResumeDao(EasyPlexDatabase database) {
        return database.resumeDao();
    }

    /**
     * The Retrofit service of the app's API, one per module, for the base URL that ApiConfig gives
     * when it is first asked for. Every request carries "Accept: application/json" and, while the
     * token manager holds a sign-in token, "Authorization: Bearer <token>".
     */
    public synchronized ApiService provideApiService() {
        // The null check runs under the method's lock, so concurrent first calls still build a
        // single service.
        if (apiService == null) {
            // Captured once here; a null application means no Authorization header and a base URL
            // built from null.
            Context context = application;
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(AcceptJsonInterceptor.primary)
                    .addInterceptor(chain -> {
                        // The token is read again on every request through a new AppStatus, so
                        // signing in or out changes the header without rebuilding the client.
                        String token = context != null ? new AppStatus(context).getToken().accessToken : null;
                        if (token == null) {
                            // With no token, the request goes out with only the Accept header
                            // added by the first interceptor.
                            return chain.proceed(chain.request());
                        }
                        // The header goes onto a rebuilt copy of the request. The Accept
                        // interceptor runs before this one because of the order they were added
                        // in.
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("Authorization", "Bearer " + token).build());
                    })
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // The base URL is fixed at build time. Gson parses the responses, and the RxJava3
            // adapter lets the service's methods return Rx types.
            apiService = new Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl(context))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /** The API service used on behalf of the signed-in user. */
    public ApiService provideUserApiService(AuthManager authManager) {
        // Returns the same cached instance as provideApiService, so user calls share its client,
        // timeouts and token header.
        return provideApiService();
    }

    public String provideBaseUrl(Application application) {
        // Read from ApiConfig on each call, the same source the service used for its base URL when
        // it was built.
        return ApiConfig.baseUrl(application);
    }

    public String provideUserAgent(Application application) {
        // Uses the platform's http.agent property, or the fixed fallback when that property is
        // unset.
        return System.getProperty("http.agent", "Mozilla/5.0 (Linux; Android)");
    }

    public String provideSourceId(Application application) {
        return application.getPackageName();
    }

    public String provideDeviceId(Application application) {
        // ANDROID_ID can come back null; it is replaced with an empty string so callers always get
        // a non-null value.
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public String providePurchaseKey() {
        // The preference key is returned as PrefKeys gives it.
        return PrefKeys.key();
    }

    public String providePurchaseKeyUnset() {
        // The value PrefKeys gives for an unset purchase key.
        return PrefKeys.defaultValue();
    }

    /** The client id/secret and the four extra keys are the app's hidden strings; each is empty here. */
    public String provideHiddenKey() {
        return "";
    }

    public Decoder provideDecoder() {
        // Each helper below is a new instance on every call; sharing one depends on the provider
        // wrapping the call.
        return new Decoder();
    }

    public TrackerHolder provideTrackerHolder() {
        return new TrackerHolder();
    }

    public SessionCache provideSessionCache() {
        return new SessionCache();
    }

    public MediaCache provideMediaCache() {
        return new MediaCache();
    }

    public AnalyticsHelper provideAnalyticsHelper() {
        return new AnalyticsHelper();
    }

    public VpnStatus provideVpnStatus() {
        return new VpnStatus();
    }

    public CacheManager provideCacheManager(AnalyticsHelper analyticsHelper) {
        // Downloader and DownloadQueue both receive a CacheManager. They share one only if the
        // provider keeps one.
        return new CacheManager(analyticsHelper);
    }

    public Downloader provideDownloader(CacheManager cacheManager) {
        return new Downloader(cacheManager);
    }

    public DownloadQueue provideDownloadQueue(CacheManager cacheManager) {
        return new DownloadQueue(cacheManager);
    }

    public PlayerConfig providePlayerConfig() {
        return new PlayerConfig();
    }

    public Resolver provideResolver() {
        return new Resolver();
    }

    public CastHelper provideCastHelper() {
        return new CastHelper();
    }

    /**
     * Static, so it needs no module instance. The map links each ViewModel class to the provider
     * that builds it.
     */
    public static InjectorFactories provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return new InjectorFactories(creators);
    }
}
