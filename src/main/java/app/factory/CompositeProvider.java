/*
 * Builds a fresh CompositeState each time get() is called, pulling exactly one value from each of
 * its 21 injected providers. The constructor only stores the providers, and nothing is fetched
 * until get(). The first ten values are passed to the CompositeState constructor. The rest are
 * then written into its public fields one after another. The finished object is returned as a
 * plain Object, so callers must cast it.
 */
package app.factory;

import app.network.headers.ApiService;

import app.dao.CacheConfig;
import app.dao.Clock;
import app.dao.Logger;
import app.dao.NetworkClient;
import app.dao.Preferences;
import app.dao.SessionConfig;
import app.dao.Storage;

import app.decoder.Decoder;

import settings.AppContext;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() returns Object and the compiler does not check what
 * callers cast the result to.
 */
public final class CompositeProvider implements Factory {

    /**
     * Providers from sessionConfig through database feed the constructor in this order. The others
     * map to same-named CompositeState fields, with two exceptions: resolver fills both
     * settingsManager and appContext, and baseUrl fills none.
     */
    public final Provider<SessionConfig> sessionConfig;
    public final Provider<CacheConfig> cacheConfig;
    public final Provider<ApiService> dispatcher;
    public final Provider<ApiService> executor;
    public final Provider<NetworkClient> networkClient;
    public final Provider<Preferences> prefs;
    public final Provider<Clock> clock;
    public final Provider<Logger> logger;
    public final Provider<Storage> storage;
    public final Provider<ApiService> database;
    public final Provider<ApiService> ioScheduler;
    public final Provider<ApiService> mainScheduler;
    public final Provider<AppContext> resolver;
    public final Provider<ApiService> cookieJar;
    public final Provider<ApiService> repository;
    public final Provider<String> userAgent;
    public final Provider<String> baseUrl;
    public final Provider<ApiService> listener;
    public final Provider<ApiService> scope;
    public final Provider<Decoder> decoder;
    public final Provider<ApiService> tracker;

    public CompositeProvider(Provider<SessionConfig> sessionConfig,
                             Provider<CacheConfig> cacheConfig,
                             Provider<ApiService> dispatcher,
                             Provider<ApiService> executor,
                             Provider<NetworkClient> networkClient,
                             Provider<Preferences> prefs,
                             Provider<Clock> clock,
                             Provider<Logger> logger,
                             Provider<Storage> storage,
                             Provider<ApiService> database,
                             Provider<ApiService> ioScheduler,
                             Provider<ApiService> mainScheduler,
                             Provider<AppContext> resolver,
                             Provider<ApiService> cookieJar,
                             Provider<ApiService> repository,
                             Provider<String> userAgent,
                             Provider<String> baseUrl,
                             Provider<ApiService> listener,
                             Provider<ApiService> scope,
                             Provider<Decoder> decoder,
                             Provider<ApiService> tracker) {
        this.sessionConfig = sessionConfig;
        this.cacheConfig = cacheConfig;
        this.dispatcher = dispatcher;
        this.executor = executor;
        this.networkClient = networkClient;
        this.prefs = prefs;
        this.clock = clock;
        this.logger = logger;
        this.storage = storage;
        this.database = database;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.resolver = resolver;
        this.cookieJar = cookieJar;
        this.repository = repository;
        this.userAgent = userAgent;
        this.baseUrl = baseUrl;
        this.listener = listener;
        this.scope = scope;
        this.decoder = decoder;
        this.tracker = tracker;
    }

    @Override
    public Object get() {
        // Argument order must match the CompositeState constructor. dispatcher, executor and
        // database are all ApiService providers, so swapping two of them would still compile but
        // wire the wrong instance.
        final CompositeState component = new CompositeState(
                sessionConfig.get(),
                cacheConfig.get(),
                dispatcher.get(),
                executor.get(),
                networkClient.get(),
                prefs.get(),
                clock.get(),
                logger.get(),
                storage.get(),
                database.get()
        );

        // These assignments happen after construction, so code inside the CompositeState
        // constructor cannot see any of the values set below.
        component.ioScheduler = ioScheduler.get();

        component.mainScheduler = mainScheduler.get();

        // resolver.get() is called once and that single instance is stored in both fields, so
        // settingsManager and appContext refer to the same object when get() returns.
        component.settingsManager = resolver.get();
        component.appContext = component.settingsManager;

        component.cookieJar = cookieJar.get();

        component.repository = repository.get();

        component.userAgent = userAgent.get();

        // the value is requested but not stored
        baseUrl.get();

        component.listener = listener.get();

        component.scope = scope.get();

        component.decoder = decoder.get();

        component.tracker = tracker.get();

        return component;
    }
}
