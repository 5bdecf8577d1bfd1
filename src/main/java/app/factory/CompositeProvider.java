package app.factory;

import app.network.headers.ApiService;

import core.CacheConfig;
import core.Clock;
import core.Logger;
import core.NetworkClient;
import core.Preferences;
import core.SessionConfig;
import core.Storage;

import codec.Decoder;

import local.Database;

import settings.AppContext;

/**
 * Each get() builds a new CompositeState and caches nothing, so every call returns a separate
 * instance wired with fresh provider results.
 */
public final class CompositeProvider implements ih.d_2 {

    public final nj.a_2<SessionConfig> sessionConfig;
    public final nj.a_2<CacheConfig> cacheConfig;
    public final nj.a_2<ApiService> dispatcher;
    public final nj.a_2<ApiService> executor;
    public final nj.a_2<NetworkClient> networkClient;
    public final nj.a_2<Preferences> prefs;
    public final nj.a_2<Clock> clock;
    public final nj.a_2<Logger> logger;
    public final nj.a_2<Storage> storage;
    public final nj.a_2<Database> database;
    public final nj.a_2<ApiService> ioScheduler;
    public final nj.a_2<ApiService> mainScheduler;
    public final nj.a_2<AppContext> resolver;
    public final nj.a_2<ApiService> cookieJar;
    public final nj.a_2<Database> repository;
    public final nj.a_2<String> userAgent;
    public final nj.a_2<String> baseUrl;
    public final nj.a_2<ApiService> listener;
    public final nj.a_2<ApiService> scope;
    public final nj.a_2<Decoder> decoder;
    public final nj.a_2<ApiService> tracker;

    public CompositeProvider(nj.a_2<SessionConfig> sessionConfig,
                             nj.a_2<CacheConfig> cacheConfig,
                             nj.a_2<ApiService> dispatcher,
                             nj.a_2<ApiService> executor,
                             nj.a_2<NetworkClient> networkClient,
                             nj.a_2<Preferences> prefs,
                             nj.a_2<Clock> clock,
                             nj.a_2<Logger> logger,
                             nj.a_2<Storage> storage,
                             nj.a_2<Database> database,
                             nj.a_2<ApiService> ioScheduler,
                             nj.a_2<ApiService> mainScheduler,
                             nj.a_2<AppContext> resolver,
                             nj.a_2<ApiService> cookieJar,
                             nj.a_2<Database> repository,
                             nj.a_2<String> userAgent,
                             nj.a_2<String> baseUrl,
                             nj.a_2<ApiService> listener,
                             nj.a_2<ApiService> scope,
                             nj.a_2<Decoder> decoder,
                             nj.a_2<ApiService> tracker) {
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
        // The first ten providers feed the constructor in argument order. The rest are called
        // afterwards and assigned to fields, so the constructor never sees those values.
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

        // Field assignments run in declaration order, one get() per provider. Reordering them
        // changes the order in which providers are called.
        component.ioScheduler = ioScheduler.get();

        component.mainScheduler = mainScheduler.get();

        component.resolver = resolver.get();

        component.cookieJar = cookieJar.get();

        component.repository = repository.get();

        component.userAgent = userAgent.get();

        // the value is requested but not stored
        baseUrl.get();

        component.listener = listener.get();

        component.scope = scope.get();

        component.decoder = decoder.get();

        component.tracker = tracker.get();

        // The result is returned as Object to satisfy the interface, so callers must cast it to
        // CompositeState.
        return component;
    }
}
