/*
 * Builds and holds the app's object graph by hand. The constructor wires every provider once, and
 * most are wrapped in DoubleCheck so that each object is made on its first get and then reused for
 * the life of the component. Sixteen view-model factories go into a class-keyed map that feeds one
 * cached InjectorFactories. androidInjector() builds a dispatcher from each activity, fragment or
 * listener class to its injector factory; each factory returns an injector that holds only the
 * component. That injector's inject call casts the instance and fills its fields from the shared
 * providers, and two static helpers build a fresh AuthRepository or SourceHolder per call.
 */
package app.injection;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.quabevia.data.local.EasyPlexDatabase;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.casts.CastDetailsActivity;
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.login.PasswordForget;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.notifications.NotificationManager;
import com.quabevia.ui.payment.Payment;
import com.quabevia.ui.payment.PaymentDetails;
import com.quabevia.ui.payment.PaymentPaypal;
import com.quabevia.ui.payment.PaymentStripe;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.quabevia.ui.profile.EditProfileActivity;
import com.quabevia.ui.register.RegisterActivity;
import com.quabevia.ui.register.RegistrationSucess;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.splash.SplashActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.quabevia.ui.trailer.TrailerPreviewActivity;
import com.quabevia.ui.upcoming.UpcomingTitlesActivity;
import com.quabevia.ui.viewmodels.AnimeViewModel;
import com.quabevia.ui.viewmodels.AnimeViewModel_Factory;
import com.quabevia.ui.viewmodels.CastersViewModel;
import com.quabevia.ui.viewmodels.CastersViewModel_Factory;
import com.quabevia.ui.viewmodels.GenresViewModel;
import com.quabevia.ui.viewmodels.GenresViewModel_Factory;
import com.quabevia.ui.viewmodels.HomeViewModel;
import com.quabevia.ui.viewmodels.HomeViewModel_Factory;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.LoginViewModel_Factory;
import com.quabevia.ui.viewmodels.MovieDetailViewModel;
import com.quabevia.ui.viewmodels.MovieDetailViewModel_Factory;
import com.quabevia.ui.viewmodels.MoviesListViewModel;
import com.quabevia.ui.viewmodels.MoviesListViewModel_Factory;
import com.quabevia.ui.viewmodels.NetworksViewModel;
import com.quabevia.ui.viewmodels.NetworksViewModel_Factory;
import com.quabevia.ui.viewmodels.PlayerViewModel;
import com.quabevia.ui.viewmodels.PlayerViewModel_Factory;
import com.quabevia.ui.viewmodels.RegisterViewModel;
import com.quabevia.ui.viewmodels.RegisterViewModel_Factory;
import com.quabevia.ui.viewmodels.SearchViewModel;
import com.quabevia.ui.viewmodels.SearchViewModel_Factory;
import com.quabevia.ui.viewmodels.SerieDetailViewModel;
import com.quabevia.ui.viewmodels.SerieDetailViewModel_Factory;
import com.quabevia.ui.viewmodels.SettingsViewModel;
import com.quabevia.ui.viewmodels.SettingsViewModel_Factory;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel_Factory;
import com.quabevia.ui.viewmodels.StreamingGenresViewModel;
import com.quabevia.ui.viewmodels.StreamingGenresViewModel_Factory;
import com.quabevia.ui.viewmodels.UpcomingViewModel;
import com.quabevia.ui.viewmodels.UpcomingViewModel_Factory;
import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import javax.inject.Provider;

import ads.PlaybackBinder;
import app.analytics.AnalyticsHelper;
import app.browse.BrowseFragment;
import app.browse.FavouriteMoviesFragment;
import app.browse.FavouriteMoviesFragment2;
import app.browse.FavouriteMoviesListFragment;
import app.browse.FavouriteSeriesFragment;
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
import app.factory.AnimeRepository;
import app.factory.AnimeStateProvider;
import app.factory.AuthDependencies;
import app.factory.CompositeProvider;
import app.factory.CompositeState;
import app.factory.SourceHolder;
import app.factory.SourceHolderProvider;
import app.genres.GenreFragment;
import app.genres.GenreItemFragment;
import app.genres.GenreListFragment;
import app.genres.GenreTabFragment;
import app.genres.GenresFragment;
import app.genres.PlansFragment;
import app.listeners2.EpisodesFragment;
import app.managers.AdConfig;
import app.managers.AnalyticsTracker;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.module.AnalyticsProviders;
import app.module.ApiKeyProviders;
import app.module.ApiServiceProviders;
import app.module.AppContextProvider;
import app.module.AppModule;
import app.module.ApplicationInfoProviders;
import app.module.CacheConfigProviders;
import app.module.CookieApiProviders;
import app.module.DatabaseHolderProviders;
import app.module.DatabaseProviders;
import app.module.DecoderProviders;
import app.module.DownloaderProviders;
import app.module.EditorProvider;
import app.module.EventHandlerProviders;
import app.module.FlagProviders;
import app.module.HeadersApiProviders;
import app.module.LoggerProviders;
import app.module.MediaApiProvider;
import app.module.NetworkClientProviders;
import app.module.SessionApiProviders;
import app.module.SessionConfigProviders;
import app.module.SharedPreferencesProviders;
import app.module.StorageProvider;
import app.module.ViewModelFactoryProviders;
import app.network.headers.ApiService;
import app.playback.PlaybackTarget;
import app.player.PlayerConfig;
import app.player.Resolver;
import app.player.PlayerInfo;
import app.session.SessionCache;
import app.streaming.StreamingFragment;
import app.tracking.MediaCache;
import app.tracking.TrackerHolder;
import app.ui.home.SeriesFragment;
import app.ui.listeners2.MediaListener;
import app.ui.listeners2.NoOpListener;
import app.ui.listeners2.PrimaryMediaListener;
import app.ui.listeners2.SecondaryMediaListener;
import app.viewmodel.InjectorFactories;
import app.vpn.VpnStatus;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import factory.AuthRepository;
import settings.AppContext;
import dagger.internal.MapProviderFactory;

/**
 * Raw ImmutableMap, MapProviderFactory.Builder and AndroidInjector types are used throughout,
 * along with an unchecked cast of the application factory in initialize. The annotation silences
 * the unchecked and raw-type warnings those raise.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent {
    public final AppComponent self = this;

    // Wraps the Application given to the constructor, so every get returns that same object. Most
    // application-bound providers below receive this factory rather than the raw Application.
    public InstanceFactory<Application> application;

    // Cached after the first get, so every injector that asks for SharedPreferences receives one
    // shared instance.
    public Provider<SharedPreferences> sharedPreferencesProvider;

    // One cached Editor shared by every screen that receives it. Android editors hold changes
    // until commit or apply, so one holder's pending edits sit in the same Editor another holder
    // later commits.
    public Provider<SharedPreferences.Editor> sharedPreferencesEditorProvider;

    // Each injector-factory field below is built with this component in initialize.
    // androidInjector() then places it in the class-keyed map under one injectable class. The
    // field types are the ComponentProvider classes, not the InjectorFactory classes declared at
    // the end of this file.
    public ComponentProvider22 baseActivityInjectorFactory;

    public ComponentProvider40 noOpInjectorFactory;

    public ComponentProvider13 paymentInjectorFactory;

    public ComponentProvider25 paymentPaypalInjectorFactory;

    public ComponentProvider27 paymentStripeInjectorFactory;

    public ComponentProvider29 notificationManagerInjectorFactory;

    public ComponentProvider31 paymentDetailsInjectorFactory;

    public ComponentProvider33 registrationSucessInjectorFactory;

    public ComponentProvider35 editProfileActivityInjectorFactory;

    public ComponentProvider02 movieDetailsInjectorFactory;

    public ComponentProvider04 serieDetailsActivityInjectorFactory;

    public ComponentProvider06 loginActivityInjectorFactory;

    public ComponentProvider08 registerActivityInjectorFactory;

    public ComponentProvider10 trailerPreviewActivityInjectorFactory;

    public ComponentProvider12 upcomingTitlesActivityInjectorFactory;

    public ComponentProvider14 animeDetailsActivityInjectorFactory;

    public ComponentProvider16 splashActivityInjectorFactory;

    public ComponentProvider18 embedActivityInjectorFactory;

    public ComponentProvider20 easyPlexMainPlayerInjectorFactory;

    public ComponentProvider24 passwordForgetInjectorFactory;

    public ComponentProvider26 castDetailsActivityInjectorFactory;

    public ComponentProvider28 streamingDetailsActivityInjectorFactory;

    public ComponentProvider30 episodeDetailsActivityInjectorFactory;

    public ComponentProvider32 movieNotificationLaunchActivityInjectorFactory;

    public ComponentProvider01 episodesFragmentInjectorFactory;

    public ComponentProvider03 primaryMediaListenerInjectorFactory;

    public ComponentProvider05 secondaryMediaListenerInjectorFactory;

    public ComponentProvider07 mediaListenerInjectorFactory;

    public ComponentProvider11 seriesFragmentInjectorFactory;

    public ComponentProvider15 playbackTargetInjectorFactory;

    public ComponentProvider17 playbackBinderInjectorFactory;

    public ComponentProvider19 genreListFragmentInjectorFactory;

    public ComponentProvider21 genresFragmentInjectorFactory;

    public ComponentProvider23 genreItemFragmentInjectorFactory;

    public ComponentProvider34 favouriteMoviesListFragmentInjectorFactory;

    public ComponentProvider36 plansFragmentInjectorFactory;

    public ComponentProvider37 streamingFragmentInjectorFactory;

    public ComponentProvider09 settingsActivityInjectorFactory;

    public ComponentProvider38 browseFragmentInjectorFactory;

    public ComponentProvider39 favouriteSeriesFragmentInjectorFactory;

    public ComponentProvider41 favouriteMoviesFragmentInjectorFactory;

    public ComponentProvider42 genreTabFragmentInjectorFactory;

    public ComponentProvider43 genreFragmentInjectorFactory;

    public ComponentProvider44 favouriteMoviesFragment2InjectorFactory;

    // Cached AppContext, the object read most widely here. Almost every injector stores it, and it
    // also feeds several view-model factories, both holder helpers and navigationProvider.
    public Provider<AppContext> appSettingsProvider;

    // Two ApplicationInfo providers come from different module classes: this one from
    // ApplicationInfoProviders and the next from SessionConfigProviders. Injectors that take both
    // store them in separate fields, so swapping the two providers changes which object each field
    // gets.
    public Provider<ApplicationInfo> applicationInfoHolderProvider;

    public Provider<ApplicationInfo> applicationInfoProvider;

    // A cached Boolean whose only input is the module. Several activities store it under the names
    // debuggable or vpnDetected.
    public Provider<Boolean> debuggableProvider;

    // Built before the seven providers that take it as input (session config, cache config,
    // network client, prefs, clock, logger and storage). All of them therefore share one cached
    // database provider.
    public Provider<EasyPlexDatabase> databaseProvider;

    public Provider<SessionConfig> sessionConfigProvider;

    public Provider<CacheConfig> cacheConfigProvider;

    // The cached ApiService passed to most repositories, view-model factories, payment
    // repositories and both holder helpers. Because DoubleCheck caches it, every one of those
    // consumers receives the same instance.
    public Provider<ApiService> apiServiceProvider;

    public Provider<NetworkClient> networkClientProvider;

    public Provider<Preferences> prefsProvider;

    public Provider<Clock> clockProvider;

    public Provider<Logger> loggerProvider;

    public Provider<Storage> storageProvider;

    // These ApiService-typed providers come from different module classes, so they are distinct
    // objects even though they share one type. The compiler cannot catch a field or argument that
    // takes the wrong one.
    public Provider<ApiService> databaseHolderProvider;

    public Provider<ApiService> authApiProvider;

    public Provider<ApiService> mediaApiProvider;

    public Provider<ApiService> sessionApiProvider;

    public Provider<String> userAgentProvider;

    public Provider<String> baseUrlProvider;

    public Provider<ApiService> cookieApiProvider;

    public Provider<ApiService> headersApiProvider;

    public Provider<Decoder> decoderProvider;

    // Cached AuthManager. Injectors store it under eventHandler, userStore, accountStore or
    // dataStore, and apiProvider, AuthDependencies, navigationProvider and newRepositoryHolder all
    // read it.
    public Provider<AuthManager> userProvider;

    public Provider<ApiService> apiProvider;

    // The CompositeState built from nineteen distinct providers. Injectors store it under many
    // field names, including compositeState, repository, imageRepository, favouritesRepository and
    // mediaRepository.
    public Provider<CompositeState> presenterProvider;

    public Provider<Boolean> booleanFlagProvider;

    public Provider<AppStatus> preferencesProvider;

    // Holds the cached AdConfig, which injectors assign to fields named adConfig.
    public Provider<AdConfig> stringCacheProvider;

    // Holds the cached AnalyticsTracker. Every injector that reads it does so with a bare get and
    // discards the result, so the call only ensures the tracker exists.
    public Provider<AnalyticsTracker> configProvider;

    // Unlike most providers above, the view-model factories are not wrapped in DoubleCheck. This
    // class adds no caching on top of them, and each is registered in viewModelFactory under its
    // own view-model class.
    public HomeViewModel_Factory homeViewModelFactory;

    // An ApiService taken by the upcoming view-model factory and by both SourceHolder paths,
    // sessionRepositoryProvider and newSourceHolder.
    public Provider<ApiService> paginationProvider;

    public UpcomingViewModel_Factory upcomingViewModelFactory;

    public MovieDetailViewModel_Factory movieDetailViewModelFactory;

    public SerieDetailViewModel_Factory serieDetailViewModelFactory;

    public SearchViewModel_Factory searchViewModelFactory;

    // Takes its inputs in the same order in which newRepositoryHolder reads them: ApiService,
    // AuthManager, ApiService, api, AuthManager. It serves only the login and register view-model
    // factories, while injectors build their AuthRepository through newRepositoryHolder.
    public AuthDependencies repositoryProvider;

    public LoginViewModel_Factory loginViewModelFactory;

    public RegisterViewModel_Factory registerViewModelFactory;

    public GenresViewModel_Factory genresViewModelFactory;

    // Takes the same five providers, in the same order, that newSourceHolder reads. Only the
    // settings view-model factory receives it.
    public SourceHolderProvider sessionRepositoryProvider;

    public SettingsViewModel_Factory settingsViewModelFactory;

    public MoviesListViewModel_Factory moviesListViewModelFactory;

    // Cached AnimeRepository. Injectors store it as animeState or repository, and the anime and
    // player view-model factories take it.
    public Provider<AnimeRepository> navigationProvider;

    public AnimeViewModel_Factory animeViewModelFactory;

    public StreamingDetailViewModel_Factory streamingDetailViewModelFactory;

    public StreamingGenresViewModel_Factory streamingGenresViewModelFactory;

    public PlayerViewModel_Factory playerViewModelFactory;

    public CastersViewModel_Factory castersViewModelFactory;

    public NetworksViewModel_Factory networksViewModelFactory;

    // A provider of the map from view-model class to that class's factory, holding sixteen
    // entries. androidInjectorProvider is built from it.
    public MapProviderFactory viewModelFactory;

    // One cached InjectorFactories built from the view-model map. Injectors assign it to their
    // viewModelFactory fields, so every screen shares the same instance.
    public Provider<InjectorFactories> androidInjectorProvider;

    // Six cached strings from the module, none derived from another provider here. Several detail
    // screens and the player store the first two as apiKey and apiSecret.
    public Provider<String> apiKeyProvider;

    public Provider<String> apiSecretProvider;

    public Provider<String> clientIdProvider;

    public Provider<String> clientSecretProvider;

    public Provider<String> sourceIdProvider;

    public Provider<String> secretProvider;

    public Provider<AnalyticsHelper> analyticsProvider;

    // Takes analyticsProvider, and the downloader and download-queue providers take this one in
    // turn. The assignment order in initialize follows that chain.
    public Provider<CacheManager> cacheManagerProvider;

    public Provider<TrackerHolder> trackerHolderProvider;

    public Provider<Downloader> downloaderProvider;

    public Provider<DownloadQueue> downloadQueueProvider;

    public Provider<PlayerConfig> playerConfigProvider;

    public Provider<Resolver> resolverProvider;

    public Provider<CastHelper> castHelperProvider;

    public Provider<MediaCache> mediaCacheProvider;

    public Provider<SessionCache> sessionCacheProvider;

    public Provider<VpnStatus> vpnStatusProvider;

    public Provider<PlayerInfo> playerInfoProvider;

    // Read only inside SeriesFragmentInjector, which resolves all four without storing them. Their
    // first get therefore happens when such a fragment is injected.
    public Provider<String> primaryKeyProvider;

    public Provider<String> secondaryKeyProvider;

    public Provider<String> tertiaryKeyProvider;

    public Provider<String> quaternaryKeyProvider;

    // All wiring happens here, once per component. The module is not stored in a field; only the
    // providers built from it receive it.
    public AppComponent(AppModule appModuleParam, Application applicationParam) {
        initialize(appModuleParam, applicationParam);
    }

    // Order matters throughout. Each provider constructor receives the current value of the fields
    // it depends on, so a field read before its assignment would be passed as null. For example,
    // sessionConfigProvider takes databaseProvider, which must therefore be assigned first, and
    // presenterProvider comes after all twenty-one of its arguments are set.
    private void initialize(final AppModule appModuleParam, final Application applicationParam) {
        // Kept as a Factory local so that SharedPreferencesProviders can receive it; the field on
        // the next line holds the same object.
        Factory<Application> applicationFactory = InstanceFactory.create(applicationParam);
        // The cast is needed because InstanceFactory.create is declared to return Factory, not
        // InstanceFactory.
        this.application = (InstanceFactory<Application>) applicationFactory;
        // The module reads the API base URL setting and the sign-in token from the application.
        appModuleParam.setApplication(applicationParam);
        // The trailing integer selects which object a shared provider class makes.
        // SharedPreferencesProviders yields SharedPreferences with 2, a String with 1
        // (baseUrlProvider) and AdConfig with 0 (stringCacheProvider), so the same class and
        // module give different types depending on the number.
        this.sharedPreferencesProvider = DoubleCheck.provider(new SharedPreferencesProviders(appModuleParam, applicationFactory, 2));
        // Assigned after sharedPreferencesProvider but built from the application field. It does
        // not take the preferences provider as input.
        this.sharedPreferencesEditorProvider = DoubleCheck.provider(new EditorProvider(appModuleParam, application));
        // These factories receive the component itself rather than single providers, and they are
        // created while initialize is still running.
        this.baseActivityInjectorFactory = new ComponentProvider22(this);
        this.noOpInjectorFactory = new ComponentProvider40(this);
        this.paymentInjectorFactory = new ComponentProvider13(this);
        this.paymentPaypalInjectorFactory = new ComponentProvider25(this);
        this.paymentStripeInjectorFactory = new ComponentProvider27(this);
        this.notificationManagerInjectorFactory = new ComponentProvider29(this);
        this.paymentDetailsInjectorFactory = new ComponentProvider31(this);
        this.registrationSucessInjectorFactory = new ComponentProvider33(this);
        this.editProfileActivityInjectorFactory = new ComponentProvider35(this);
        this.movieDetailsInjectorFactory = new ComponentProvider02(this);
        this.serieDetailsActivityInjectorFactory = new ComponentProvider04(this);
        this.loginActivityInjectorFactory = new ComponentProvider06(this);
        this.registerActivityInjectorFactory = new ComponentProvider08(this);
        this.trailerPreviewActivityInjectorFactory = new ComponentProvider10(this);
        this.upcomingTitlesActivityInjectorFactory = new ComponentProvider12(this);
        this.animeDetailsActivityInjectorFactory = new ComponentProvider14(this);
        this.splashActivityInjectorFactory = new ComponentProvider16(this);
        this.embedActivityInjectorFactory = new ComponentProvider18(this);
        this.easyPlexMainPlayerInjectorFactory = new ComponentProvider20(this);
        this.passwordForgetInjectorFactory = new ComponentProvider24(this);
        this.castDetailsActivityInjectorFactory = new ComponentProvider26(this);
        this.streamingDetailsActivityInjectorFactory = new ComponentProvider28(this);
        this.episodeDetailsActivityInjectorFactory = new ComponentProvider30(this);
        this.movieNotificationLaunchActivityInjectorFactory = new ComponentProvider32(this);
        this.episodesFragmentInjectorFactory = new ComponentProvider01(this);
        this.primaryMediaListenerInjectorFactory = new ComponentProvider03(this);
        this.secondaryMediaListenerInjectorFactory = new ComponentProvider05(this);
        this.mediaListenerInjectorFactory = new ComponentProvider07(this);
        this.seriesFragmentInjectorFactory = new ComponentProvider11(this);
        this.playbackTargetInjectorFactory = new ComponentProvider15(this);
        this.playbackBinderInjectorFactory = new ComponentProvider17(this);
        this.genreListFragmentInjectorFactory = new ComponentProvider19(this);
        this.genresFragmentInjectorFactory = new ComponentProvider21(this);
        this.genreItemFragmentInjectorFactory = new ComponentProvider23(this);
        this.favouriteMoviesListFragmentInjectorFactory = new ComponentProvider34(this);
        this.plansFragmentInjectorFactory = new ComponentProvider36(this);
        this.streamingFragmentInjectorFactory = new ComponentProvider37(this);
        this.settingsActivityInjectorFactory = new ComponentProvider09(this);
        this.browseFragmentInjectorFactory = new ComponentProvider38(this);
        this.favouriteSeriesFragmentInjectorFactory = new ComponentProvider39(this);
        this.favouriteMoviesFragmentInjectorFactory = new ComponentProvider41(this);
        this.genreTabFragmentInjectorFactory = new ComponentProvider42(this);
        this.genreFragmentInjectorFactory = new ComponentProvider43(this);
        this.favouriteMoviesFragment2InjectorFactory = new ComponentProvider44(this);
        // AppContext comes first among the app-wide providers because the CompositeState, the
        // anime provider, SourceHolderProvider and several view-model factories below all take it.
        this.appSettingsProvider = DoubleCheck.provider(new AppContextProvider(appModuleParam, application));
        this.applicationInfoHolderProvider = DoubleCheck.provider(new ApplicationInfoProviders(appModuleParam, application, 0));
        // SessionConfigProviders with selector 1 yields an ApplicationInfo from the application,
        // while with selector 0 three lines below it yields a SessionConfig from the database. The
        // selector and input decide the result.
        this.applicationInfoProvider = DoubleCheck.provider(new SessionConfigProviders(appModuleParam, application, 1));
        this.debuggableProvider = DoubleCheck.provider(new FlagProviders(appModuleParam, 0));
        // It must be assigned before the next lines, each of which takes databaseProvider. If it
        // were moved below them, they would receive null.
        this.databaseProvider = DoubleCheck.provider(new DatabaseProviders(appModuleParam, application, 1));
        this.sessionConfigProvider = DoubleCheck.provider(new SessionConfigProviders(appModuleParam, databaseProvider, 0));
        this.cacheConfigProvider = DoubleCheck.provider(new CacheConfigProviders(appModuleParam, databaseProvider, 1));
        // Depends only on the module, so it may sit anywhere before its first consumer,
        // presenterProvider.
        this.apiServiceProvider = DoubleCheck.provider(new ApiServiceProviders(appModuleParam, 0));
        this.networkClientProvider = DoubleCheck.provider(new NetworkClientProviders(appModuleParam, databaseProvider, 1));
        this.prefsProvider = DoubleCheck.provider(new CacheConfigProviders(appModuleParam, databaseProvider, 2));
        this.clockProvider = DoubleCheck.provider(new DatabaseProviders(appModuleParam, databaseProvider, 2));
        this.loggerProvider = DoubleCheck.provider(new LoggerProviders(appModuleParam, databaseProvider, 1));
        this.storageProvider = DoubleCheck.provider(new StorageProvider(appModuleParam, databaseProvider));
        // The providers from here to decoderProvider depend only on the module or the application,
        // so their order among themselves is free. All of them must precede presenterProvider.
        this.databaseHolderProvider = DoubleCheck.provider(new DatabaseHolderProviders(appModuleParam, 1));
        this.authApiProvider = DoubleCheck.provider(new ViewModelFactoryProviders(appModuleParam, 2));
        this.mediaApiProvider = DoubleCheck.provider(new MediaApiProvider(appModuleParam));
        this.sessionApiProvider = DoubleCheck.provider(new SessionApiProviders(appModuleParam, 0));
        this.userAgentProvider = DoubleCheck.provider(new NetworkClientProviders(appModuleParam, application, 0));
        this.baseUrlProvider = DoubleCheck.provider(new SharedPreferencesProviders(appModuleParam, application, 1));
        this.cookieApiProvider = DoubleCheck.provider(new CookieApiProviders(appModuleParam, 1));
        this.headersApiProvider = DoubleCheck.provider(new HeadersApiProviders(appModuleParam, 0));
        this.decoderProvider = DoubleCheck.provider(new DecoderProviders(appModuleParam, 0));
        // Assigned before apiProvider on the next line, which takes it, and before
        // repositoryProvider and navigationProvider further down.
        this.userProvider = DoubleCheck.provider(new EventHandlerProviders(appModuleParam, application, 2));
        this.apiProvider = DoubleCheck.provider(new NetworkClientProviders(appModuleParam, userProvider, 2));
        // apiServiceProvider and databaseHolderProvider each fill two argument slots, so both
        // slots share one cached object. Ten arguments share the type Provider<ApiService> and two
        // share Provider<String>, so a swap in this list would still compile; the order must
        // follow CompositeProvider's constructor by position.
        this.presenterProvider = DoubleCheck.provider(new CompositeProvider(
                sessionConfigProvider,
                cacheConfigProvider,
                apiServiceProvider,
                apiServiceProvider,
                networkClientProvider,
                prefsProvider,
                clockProvider,
                loggerProvider,
                storageProvider,
                databaseHolderProvider,
                authApiProvider,
                mediaApiProvider,
                appSettingsProvider,
                sessionApiProvider,
                databaseHolderProvider,
                userAgentProvider,
                baseUrlProvider,
                cookieApiProvider,
                headersApiProvider,
                decoderProvider,
                apiProvider));
        // Four more application-based providers built with selectors. The three classes used here
        // also yield other objects elsewhere in this method, with different selectors.
        this.booleanFlagProvider = DoubleCheck.provider(new EventHandlerProviders(appModuleParam, application, 1));
        this.preferencesProvider = DoubleCheck.provider(new CacheConfigProviders(appModuleParam, application, 0));
        this.stringCacheProvider = DoubleCheck.provider(new SharedPreferencesProviders(appModuleParam, application, 0));
        this.configProvider = DoubleCheck.provider(new ApplicationInfoProviders(appModuleParam, application, 1));
        // Receives the CompositeState and AppContext providers rather than the objects themselves.
        // Every view-model factory below is built the same way.
        this.homeViewModelFactory = new HomeViewModel_Factory(presenterProvider, appSettingsProvider);
        // Assigned before the upcoming factory and sessionRepositoryProvider, which take it. It
        // comes after the home factory, which does not.
        this.paginationProvider = DoubleCheck.provider(new ApiServiceProviders(appModuleParam, 1));
        this.upcomingViewModelFactory =
                new UpcomingViewModel_Factory(
                        presenterProvider,
                        appSettingsProvider,
                        paginationProvider);
        this.movieDetailViewModelFactory =
                new MovieDetailViewModel_Factory(
                        presenterProvider,
                        appSettingsProvider);
        this.serieDetailViewModelFactory = new SerieDetailViewModel_Factory(presenterProvider, appSettingsProvider);
        this.searchViewModelFactory = new SearchViewModel_Factory(presenterProvider);
        // apiServiceProvider and userProvider each appear twice, matching the two ApiService reads
        // and two AuthManager reads in newRepositoryHolder.
        this.repositoryProvider = new AuthDependencies(apiServiceProvider, userProvider, apiServiceProvider, apiProvider, userProvider);
        this.loginViewModelFactory = new LoginViewModel_Factory(repositoryProvider);
        this.registerViewModelFactory = new RegisterViewModel_Factory(repositoryProvider);
        this.genresViewModelFactory =
                new GenresViewModel_Factory(
                        presenterProvider,
                        apiServiceProvider,
                        appSettingsProvider);
        // Argument order matches newSourceHolder: the constructor ApiService, source, config,
        // primary and secondary.
        this.sessionRepositoryProvider = new SourceHolderProvider(
                apiServiceProvider, apiServiceProvider, appSettingsProvider, paginationProvider, authApiProvider);
        this.settingsViewModelFactory =
                new SettingsViewModel_Factory(
                        sessionRepositoryProvider,
                        presenterProvider,
                        appSettingsProvider);
        this.moviesListViewModelFactory = new MoviesListViewModel_Factory(presenterProvider);
        // Takes userProvider, storageProvider, sessionConfigProvider and authApiProvider, so it
        // must follow all of them. The anime and player view-model factories below take it in
        // turn.
        this.navigationProvider = DoubleCheck.provider(new AnimeStateProvider(
                apiServiceProvider, sessionConfigProvider, storageProvider, authApiProvider, appSettingsProvider, userProvider));
        this.animeViewModelFactory = new AnimeViewModel_Factory(navigationProvider, presenterProvider, appSettingsProvider);
        this.streamingDetailViewModelFactory = new StreamingDetailViewModel_Factory(presenterProvider, appSettingsProvider);
        this.streamingGenresViewModelFactory = new StreamingGenresViewModel_Factory(presenterProvider);
        this.playerViewModelFactory = new PlayerViewModel_Factory(presenterProvider, navigationProvider);
        this.castersViewModelFactory = new CastersViewModel_Factory(presenterProvider, apiServiceProvider, appSettingsProvider);
        this.networksViewModelFactory = new NetworksViewModel_Factory(presenterProvider);
        // The expected size of 16 matches the sixteen put calls that follow. Adding a view model
        // means adding a factory field, its assignment above and a put here.
        MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(16);
        // Keys are view-model classes, so a lookup for a class missing from this list finds no
        // factory in the map.
        viewModelMapBuilder.put(HomeViewModel.class, homeViewModelFactory);
        viewModelMapBuilder.put(UpcomingViewModel.class, upcomingViewModelFactory);
        viewModelMapBuilder.put(MovieDetailViewModel.class, movieDetailViewModelFactory);
        viewModelMapBuilder.put(SerieDetailViewModel.class, serieDetailViewModelFactory);
        viewModelMapBuilder.put(SearchViewModel.class, searchViewModelFactory);
        viewModelMapBuilder.put(LoginViewModel.class, loginViewModelFactory);
        viewModelMapBuilder.put(RegisterViewModel.class, registerViewModelFactory);
        viewModelMapBuilder.put(GenresViewModel.class, genresViewModelFactory);
        viewModelMapBuilder.put(SettingsViewModel.class, settingsViewModelFactory);
        viewModelMapBuilder.put(MoviesListViewModel.class, moviesListViewModelFactory);
        viewModelMapBuilder.put(AnimeViewModel.class, animeViewModelFactory);
        viewModelMapBuilder.put(StreamingDetailViewModel.class, streamingDetailViewModelFactory);
        viewModelMapBuilder.put(StreamingGenresViewModel.class, streamingGenresViewModelFactory);
        viewModelMapBuilder.put(PlayerViewModel.class, playerViewModelFactory);
        viewModelMapBuilder.put(CastersViewModel.class, castersViewModelFactory);
        viewModelMapBuilder.put(NetworksViewModel.class, networksViewModelFactory);
        // Built only after all sixteen factories are assigned. androidInjectorProvider on the next
        // line must come after this.
        this.viewModelFactory = viewModelMapBuilder.build();
        // ViewModelFactoryProviders takes the view-model map here with selector 4. With the module
        // and selectors 0 to 3, the same class yields the player config, the API secret,
        // authApiProvider and the fourth key provider.
        this.androidInjectorProvider = DoubleCheck.provider(new ViewModelFactoryProviders(viewModelFactory, 4));
        // The providers from here to the end depend only on the module or the application, except
        // the cache-manager chain below.
        this.apiKeyProvider = DoubleCheck.provider(new ApiKeyProviders(appModuleParam, 0));
        this.apiSecretProvider = DoubleCheck.provider(new ViewModelFactoryProviders(appModuleParam, 1));
        this.clientIdProvider = DoubleCheck.provider(new AnalyticsProviders(appModuleParam, 0));
        this.clientSecretProvider = DoubleCheck.provider(new FlagProviders(appModuleParam, 1));
        this.sourceIdProvider = DoubleCheck.provider(new DatabaseProviders(appModuleParam, application, 0));
        this.secretProvider = DoubleCheck.provider(new EventHandlerProviders(appModuleParam, application, 0));
        this.analyticsProvider = DoubleCheck.provider(new AnalyticsProviders(appModuleParam, 2));
        // Must follow analyticsProvider, which it takes. The two DownloaderProviders lines after
        // it take this provider, so they must come later still.
        this.cacheManagerProvider = DoubleCheck.provider(new LoggerProviders(appModuleParam, analyticsProvider, 0));
        this.trackerHolderProvider = DoubleCheck.provider(new DecoderProviders(appModuleParam, 1));
        this.downloaderProvider = DoubleCheck.provider(new DownloaderProviders(appModuleParam, cacheManagerProvider, 0));
        this.downloadQueueProvider = DoubleCheck.provider(new DownloaderProviders(appModuleParam, cacheManagerProvider, 1));
        this.playerConfigProvider = DoubleCheck.provider(new ViewModelFactoryProviders(appModuleParam, 0));
        this.resolverProvider = DoubleCheck.provider(new SessionApiProviders(appModuleParam, 1));
        this.castHelperProvider = DoubleCheck.provider(new CookieApiProviders(appModuleParam, 0));
        this.mediaCacheProvider = DoubleCheck.provider(new DatabaseHolderProviders(appModuleParam, 0));
        this.sessionCacheProvider = DoubleCheck.provider(new DecoderProviders(appModuleParam, 2));
        this.vpnStatusProvider = DoubleCheck.provider(new AnalyticsProviders(appModuleParam, 1));
        this.playerInfoProvider = DoubleCheck.provider(new ApiKeyProviders(appModuleParam, 1));
        this.primaryKeyProvider = DoubleCheck.provider(new ApiServiceProviders(appModuleParam, 2));
        this.secondaryKeyProvider = DoubleCheck.provider(new CookieApiProviders(appModuleParam, 2));
        this.tertiaryKeyProvider = DoubleCheck.provider(new HeadersApiProviders(appModuleParam, 1));
        this.quaternaryKeyProvider = DoubleCheck.provider(new ViewModelFactoryProviders(appModuleParam, 3));
    }

    // Builds a new AuthRepository on every call; only the objects inside it are shared. With a
    // scoped apiServiceProvider, apiService and secondApiService are the same instance. Every
    // injector that calls this gets its own holder.
    public static AuthRepository newRepositoryHolder(AppComponent component) {
        ApiService apiService = component.apiServiceProvider.get();
        // The result is discarded. The call only ensures the scoped AuthManager exists before the
        // holder is built, and once it exists the call has no effect.
        component.userProvider.get();
        ApiService secondApiService = component.apiServiceProvider.get();
        AuthRepository holder = new AuthRepository(apiService, secondApiService);
        // api is set as a field after construction, from the cached apiProvider that was built
        // from userProvider.
        holder.api = component.apiProvider.get();
        // A second discarded AuthManager lookup. It returns the cached object, matching the second
        // userProvider slot in repositoryProvider.
        component.userProvider.get();
        return holder;
    }

    // Builds a fresh SourceHolder on each call. It passes the cached ApiService to the constructor
    // and again into source, then fills config, primary and secondary from AppContext, the
    // pagination ApiService and authApiProvider. Every caller in this class discards the returned
    // holder, so calling it only resolves those four cached providers during injection.
    public static SourceHolder newSourceHolder(AppComponent component) {
        ApiService apiService = component.apiServiceProvider.get();
        SourceHolder holder = new SourceHolder(apiService);
        holder.source = component.apiServiceProvider.get();
        holder.config = component.appSettingsProvider.get();
        holder.primary = component.paginationProvider.get();
        holder.secondary = component.authApiProvider.get();
        return holder;
    }

    // Builds a new class-keyed map and a new dispatcher on every call, with no caching, so
    // PasswordForget, UpcomingTitlesActivity and TrailerPreviewActivity each get their own. The
    // dispatcher picks an injector factory by the instance's class, so an instance whose class is
    // not a key here has no factory.
    public final DispatchingAndroidInjector<Object> androidInjector() {
        // A raw builder whose values are the component's injector-factory fields. Guava's build
        // throws IllegalArgumentException if one key is put twice, so each class may appear only
        // once.
        ImmutableMap.Builder builder = ImmutableMap.builder();
        builder.put(BaseActivity.class, baseActivityInjectorFactory);
        builder.put(NoOpListener.class, noOpInjectorFactory);
        builder.put(Payment.class, paymentInjectorFactory);
        builder.put(PaymentPaypal.class, paymentPaypalInjectorFactory);
        builder.put(PaymentStripe.class, paymentStripeInjectorFactory);
        builder.put(NotificationManager.class, notificationManagerInjectorFactory);
        builder.put(PaymentDetails.class, paymentDetailsInjectorFactory);
        builder.put(RegistrationSucess.class, registrationSucessInjectorFactory);
        builder.put(EditProfileActivity.class, editProfileActivityInjectorFactory);
        builder.put(MovieDetailsActivity.class, movieDetailsInjectorFactory);
        builder.put(SerieDetailsActivity.class, serieDetailsActivityInjectorFactory);
        builder.put(LoginActivity.class, loginActivityInjectorFactory);
        builder.put(RegisterActivity.class, registerActivityInjectorFactory);
        builder.put(TrailerPreviewActivity.class, trailerPreviewActivityInjectorFactory);
        builder.put(UpcomingTitlesActivity.class, upcomingTitlesActivityInjectorFactory);
        builder.put(AnimeDetailsActivity.class, animeDetailsActivityInjectorFactory);
        builder.put(SplashActivity.class, splashActivityInjectorFactory);
        builder.put(EmbedActivity.class, embedActivityInjectorFactory);
        builder.put(EasyPlexMainPlayer.class, easyPlexMainPlayerInjectorFactory);
        builder.put(PasswordForget.class, passwordForgetInjectorFactory);
        builder.put(CastDetailsActivity.class, castDetailsActivityInjectorFactory);
        builder.put(StreamingetailsActivity.class, streamingDetailsActivityInjectorFactory);
        builder.put(EpisodeDetailsActivity.class, episodeDetailsActivityInjectorFactory);
        builder.put(MovieNotificationLaunchActivity.class, movieNotificationLaunchActivityInjectorFactory);
        builder.put(EpisodesFragment.class, episodesFragmentInjectorFactory);
        builder.put(PrimaryMediaListener.class, primaryMediaListenerInjectorFactory);
        builder.put(SecondaryMediaListener.class, secondaryMediaListenerInjectorFactory);
        builder.put(MediaListener.class, mediaListenerInjectorFactory);
        builder.put(SeriesFragment.class, seriesFragmentInjectorFactory);
        builder.put(PlaybackTarget.class, playbackTargetInjectorFactory);
        builder.put(PlaybackBinder.class, playbackBinderInjectorFactory);
        builder.put(GenreListFragment.class, genreListFragmentInjectorFactory);
        builder.put(GenresFragment.class, genresFragmentInjectorFactory);
        builder.put(GenreItemFragment.class, genreItemFragmentInjectorFactory);
        builder.put(FavouriteMoviesListFragment.class, favouriteMoviesListFragmentInjectorFactory);
        builder.put(PlansFragment.class, plansFragmentInjectorFactory);
        builder.put(StreamingFragment.class, streamingFragmentInjectorFactory);
        builder.put(SettingsActivity.class, settingsActivityInjectorFactory);
        builder.put(BrowseFragment.class, browseFragmentInjectorFactory);
        builder.put(FavouriteSeriesFragment.class, favouriteSeriesFragmentInjectorFactory);
        builder.put(FavouriteMoviesFragment.class, favouriteMoviesFragmentInjectorFactory);
        builder.put(GenreTabFragment.class, genreTabFragmentInjectorFactory);
        builder.put(GenreFragment.class, genreFragmentInjectorFactory);
        builder.put(FavouriteMoviesFragment2.class, favouriteMoviesFragment2InjectorFactory);
        ImmutableMap classKeyedFactories = builder.build();
        // No injector is registered by string key; the empty map is still a required argument of
        // the dispatcher's factory method.
        ImmutableMap stringKeyedFactories = ImmutableMap.of();
        return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
    }

    // Holds only the component and never the instance. Each inject call casts the instance and
    // fills five fields: four from cached providers and favouriteRepository from a freshly built
    // AuthRepository.
    public static final class FavouriteMoviesFragment2Injector implements AndroidInjector {
        public final AppComponent component;

        public FavouriteMoviesFragment2Injector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            // The cast throws ClassCastException for any other type. The matching factory performs
            // the same cast before it creates this injector.
            FavouriteMoviesFragment2 fragment = (FavouriteMoviesFragment2) instance;
            fragment.viewModelFactory = component.androidInjectorProvider.get();
            fragment.imageRepository = component.presenterProvider.get();
            fragment.sessionManager = component.appSettingsProvider.get();
            // This is a new AuthRepository per fragment. compositeState, appSettings and
            // eventHandler, by contrast, are shared scoped objects.
            fragment.favouriteRepository = AppComponent.newRepositoryHolder(component);
            // userStore receives the same cached AuthManager that newRepositoryHolder has just
            // resolved twice.
            fragment.userStore = component.userProvider.get();
        }
    }

    // Fills only the view-model factory and the shared CompositeState.
    public static final class GenreFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public GenreFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            GenreFragment fragment = (GenreFragment) instance;
            fragment.viewModelFactory = component.androidInjectorProvider.get();
            // The same cached CompositeState that every other injector here receives.
            fragment.compositeState = component.presenterProvider.get();
        }
    }

    // Fills only viewModelFactory.
    public static final class GenreTabFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public GenreTabFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            ((GenreTabFragment) instance).viewModelFactory = component.androidInjectorProvider.get();
        }
    }

    // Stores five objects, including the AnimeRepository and a new AuthRepository. Between those
    // and the session, it resolves the CompositeState without storing it.
    public static final class FavouriteMoviesFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public FavouriteMoviesFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            FavouriteMoviesFragment fragment = (FavouriteMoviesFragment) instance;
            fragment.viewModelFactory = component.androidInjectorProvider.get();
            // repository holds the cached AnimeRepository here, while the series fragment below
            // uses the same field name for an AuthRepository.
            fragment.repository = component.navigationProvider.get();
            fragment.favouritesRepository = AppComponent.newRepositoryHolder(component);
            // The result is discarded. On the first such call this creates the CompositeState;
            // afterwards it returns the cached one and nothing changes.
            component.presenterProvider.get();
            fragment.session = component.appSettingsProvider.get();
            fragment.accountStore = component.userProvider.get();
        }
    }

    // The field names are crossed relative to FavouriteMoviesFragment: here favouritesRepository
    // holds the CompositeState and repository holds the new AuthRepository. Code reading those
    // fields must expect these types.
    public static final class FavouriteSeriesFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public FavouriteSeriesFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            FavouriteSeriesFragment fragment = (FavouriteSeriesFragment) instance;
            fragment.viewModelFactory = component.androidInjectorProvider.get();
            fragment.favouritesRepository = component.presenterProvider.get();
            fragment.repository = AppComponent.newRepositoryHolder(component);
            fragment.accountStore = component.userProvider.get();
            fragment.session = component.appSettingsProvider.get();
        }
    }

    // Stores only repository, which receives the AppContext rather than a repository object.
    public static final class BrowseFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public BrowseFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            BrowseFragment fragment = (BrowseFragment) instance;
            // The SourceHolder is discarded; the call only resolves the cached providers it reads.
            AppComponent.newSourceHolder(component);
            fragment.repository = component.appSettingsProvider.get();
        }
    }

    // Fills nine fields. repositoryHolder is a new AuthRepository per activity, and the other
    // eight are shared cached objects.
    public static final class SettingsActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public SettingsActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            SettingsActivity activity = (SettingsActivity) instance;
            activity.viewModelFactory = component.androidInjectorProvider.get();
            activity.repositoryHolder = AppComponent.newRepositoryHolder(component);
            // Editor and preferences are the cached instances handed to every other screen, so
            // changes pending on this editor are shared with them.
            activity.sharedPreferencesEditor = component.sharedPreferencesEditorProvider.get();
            activity.sharedPreferences = component.sharedPreferencesProvider.get();
            activity.eventHandler = component.userProvider.get();
            activity.appSettings = component.appSettingsProvider.get();
            activity.adConfig = component.stringCacheProvider.get();
            activity.appStatus = component.preferencesProvider.get();
            // repository receives the CompositeState, while repositoryHolder above receives the
            // AuthRepository.
            activity.repository = component.presenterProvider.get();
        }
    }

    // Stores only viewModelFactory. The six calls after it create the cached objects they name if
    // those are absent and leave nothing on the fragment.
    public static final class StreamingFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public StreamingFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            ((StreamingFragment) instance).viewModelFactory = component.androidInjectorProvider.get();
            component.appSettingsProvider.get();
            component.sharedPreferencesProvider.get();
            // The holder is built and dropped.
            AppComponent.newSourceHolder(component);
            component.presenterProvider.get();
            component.preferencesProvider.get();
            component.userProvider.get();
        }
    }

    // Fills only viewModelFactory.
    public static final class PlansFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public PlansFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            ((PlansFragment) instance).viewModelFactory = component.androidInjectorProvider.get();
        }
    }

    // Fills six fields, one of them a view model constructed here rather than obtained from the
    // injected factory.
    public static final class FavouriteMoviesListFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public FavouriteMoviesListFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            FavouriteMoviesListFragment fragment = (FavouriteMoviesListFragment) instance;
            fragment.viewModelFactory = component.androidInjectorProvider.get();
            // A new AuthRepository per fragment, assigned to repository; favouritesRepository on
            // the next line holds the CompositeState.
            fragment.repository = AppComponent.newRepositoryHolder(component);
            fragment.favouritesRepository = component.presenterProvider.get();
            fragment.session = component.appSettingsProvider.get();
            fragment.accountStore = component.userProvider.get();
            // The same cached CompositeState as favouritesRepository two lines above.
            CompositeState compositeState = component.presenterProvider.get();
            // Constructed directly, so each injection makes a new MoviesListViewModel apart from
            // the one moviesListViewModelFactory would supply through the InjectorFactories the
            // fragment also holds.
            fragment.moviesViewModel = new MoviesListViewModel(compositeState);
        }
    }

    // Stores only appSettings. The SourceHolder is built first and then discarded.
    public static final class GenreItemFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public GenreItemFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            GenreItemFragment fragment = (GenreItemFragment) instance;
            AppComponent.newSourceHolder(component);
            fragment.appSettings = component.appSettingsProvider.get();
        }
    }

    // Fills only viewModelFactory.
    public static final class GenresFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public GenresFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            ((GenresFragment) instance).viewModelFactory = component.androidInjectorProvider.get();
        }
    }

    // Fills only viewModelFactory.
    public static final class GenreListFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public GenreListFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            ((GenreListFragment) instance).viewModelFactory = component.androidInjectorProvider.get();
        }
    }

    // Stores six objects. The SharedPreferences lookup between eventHandler and appStatus is
    // discarded.
    public static final class PlaybackBinderInjector implements AndroidInjector {
        public final AppComponent component;

        public PlaybackBinderInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            PlaybackBinder binder = (PlaybackBinder) instance;
            binder.eventHandler = component.userProvider.get();
            // Discarded; it only ensures the cached SharedPreferences exists.
            component.sharedPreferencesProvider.get();
            binder.appStatus = component.preferencesProvider.get();
            binder.appSettings = component.appSettingsProvider.get();
            binder.compositeState = component.presenterProvider.get();
            // The same cached AnimeRepository that the player and series fragment receive.
            binder.animeState = component.navigationProvider.get();
            binder.viewModelFactory = component.androidInjectorProvider.get();
        }
    }

    // Fills AppContext and the view-model factory only.
    public static final class PlaybackTargetInjector implements AndroidInjector {
        public final AppComponent component;

        public PlaybackTargetInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            PlaybackTarget target = (PlaybackTarget) instance;
            target.appSettings = component.appSettingsProvider.get();
            target.viewModelFactory = component.androidInjectorProvider.get();
        }
    }

    // The largest fragment injection here. It stores fourteen fields and resolves nine more
    // providers or helpers without keeping them.
    public static final class SeriesFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public SeriesFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            SeriesFragment fragment = (SeriesFragment) instance;
            fragment.viewModelFactory = component.androidInjectorProvider.get();
            // Preferences and editor are both cached, so this fragment shares them with every
            // activity that receives them.
            fragment.sharedPreferences = component.sharedPreferencesProvider.get();
            fragment.compositeState = component.presenterProvider.get();
            fragment.animeState = component.navigationProvider.get();
            // This SourceHolder is discarded; only the AuthRepository on the next line is kept.
            AppComponent.newSourceHolder(component);
            // The only object built fresh for this fragment; every other stored field holds a
            // shared cached instance.
            fragment.repositoryHolder = AppComponent.newRepositoryHolder(component);
            fragment.sharedPreferencesEditor = component.sharedPreferencesEditorProvider.get();
            fragment.appSettings = component.appSettingsProvider.get();
            fragment.eventHandler = component.userProvider.get();
            fragment.adConfig = component.stringCacheProvider.get();
            // These three gets are discarded, creating the user-agent string, base URL and
            // AnalyticsTracker if they are not yet cached.
            component.userAgentProvider.get();
            component.baseUrlProvider.get();
            fragment.appStatus = component.preferencesProvider.get();
            component.configProvider.get();
            // Four module strings stored on the fragment; their values come from the module and
            // are not derived here.
            fragment.apiKey = component.apiKeyProvider.get();
            fragment.apiSecret = component.apiSecretProvider.get();
            fragment.clientId = component.clientIdProvider.get();
            fragment.clientSecret = component.clientSecretProvider.get();
            // The four key providers are resolved and dropped. This is the only place in the class
            // that reads them.
            component.primaryKeyProvider.get();
            component.secondaryKeyProvider.get();
            component.tertiaryKeyProvider.get();
            component.quaternaryKeyProvider.get();
        }
    }

    // Fills the CompositeState and AppContext, the same two fields the primary and secondary
    // listener injectors fill.
    public static final class MediaListenerInjector implements AndroidInjector {
        public final AppComponent component;

        public MediaListenerInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            MediaListener listener = (MediaListener) instance;
            listener.compositeState = component.presenterProvider.get();
            listener.appSettings = component.appSettingsProvider.get();
        }
    }

    // The same two fields as MediaListenerInjector, but keyed to SecondaryMediaListener.
    public static final class SecondaryMediaListenerInjector implements AndroidInjector {
        public final AppComponent component;

        public SecondaryMediaListenerInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            // The cast result is held in a MediaListener variable, which compiles only because
            // SecondaryMediaListener is a MediaListener.
            MediaListener listener = (SecondaryMediaListener) instance;
            listener.compositeState = component.presenterProvider.get();
            listener.appSettings = component.appSettingsProvider.get();
        }
    }

    // The same two fields again, keyed to PrimaryMediaListener.
    public static final class PrimaryMediaListenerInjector implements AndroidInjector {
        public final AppComponent component;

        public PrimaryMediaListenerInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            // As above, PrimaryMediaListener must be a MediaListener for this assignment to
            // compile.
            MediaListener listener = (PrimaryMediaListener) instance;
            listener.compositeState = component.presenterProvider.get();
            listener.appSettings = component.appSettingsProvider.get();
        }
    }

    // Fills six fields, all from cached providers. Nothing is built fresh for this fragment.
    public static final class EpisodesFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public EpisodesFragmentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            EpisodesFragment fragment = (EpisodesFragment) instance;
            fragment.viewModelFactory = component.androidInjectorProvider.get();
            // dataStore receives the AuthManager, and settings below receives the AppStatus.
            fragment.dataStore = component.userProvider.get();
            fragment.repository = component.presenterProvider.get();
            fragment.preferences = component.sharedPreferencesProvider.get();
            fragment.settings = component.preferencesProvider.get();
            fragment.userSettings = component.appSettingsProvider.get();
        }
    }

    // Fills five fields from cached providers: view-model factory, AppContext, AppStatus,
    // AuthManager and CompositeState.
    public static final class MovieNotificationLaunchActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public MovieNotificationLaunchActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity) instance;
            activity.viewModelFactory = component.androidInjectorProvider.get();
            activity.appSettings = component.appSettingsProvider.get();
            activity.appStatus = component.preferencesProvider.get();
            activity.eventHandler = component.userProvider.get();
            activity.compositeState = component.presenterProvider.get();
        }
    }

    // Fills seven fields from cached providers, including both ApplicationInfo objects.
    public static final class EpisodeDetailsActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public EpisodeDetailsActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            EpisodeDetailsActivity activity = (EpisodeDetailsActivity) instance;
            activity.debuggable = component.debuggableProvider.get();
            // applicationInfo comes from SessionConfigProviders and applicationInfoHolder from
            // ApplicationInfoProviders, so the two fields hold distinct objects.
            activity.applicationInfo = component.applicationInfoProvider.get();
            activity.applicationInfoHolder = component.applicationInfoHolderProvider.get();
            activity.appSettings = component.appSettingsProvider.get();
            activity.appStatus = component.preferencesProvider.get();
            activity.eventHandler = component.userProvider.get();
            activity.compositeState = component.presenterProvider.get();
        }
    }

    // Stores thirteen fields and resolves six more objects without keeping them, including a
    // SourceHolder that is built and dropped.
    public static final class StreamingDetailsActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public StreamingDetailsActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            StreamingetailsActivity activity = (StreamingetailsActivity) instance;
            activity.debuggable = component.debuggableProvider.get();
            activity.applicationInfoHolder = component.applicationInfoHolderProvider.get();
            activity.applicationInfo = component.applicationInfoProvider.get();
            activity.viewModelFactory = component.androidInjectorProvider.get();
            activity.sharedPreferences = component.sharedPreferencesProvider.get();
            activity.booleanFlag = component.booleanFlagProvider.get();
            // The cached editor is resolved but not stored on this activity.
            component.sharedPreferencesEditorProvider.get();
            activity.appSettings = component.appSettingsProvider.get();
            AppComponent.newSourceHolder(component);
            // A new AuthRepository for this activity; the SourceHolder on the line above is
            // discarded.
            activity.repositoryHolder = AppComponent.newRepositoryHolder(component);
            activity.compositeState = component.presenterProvider.get();
            component.userAgentProvider.get();
            component.baseUrlProvider.get();
            activity.appStatus = component.preferencesProvider.get();
            activity.apiKey = component.apiKeyProvider.get();
            activity.apiSecret = component.apiSecretProvider.get();
            component.clientIdProvider.get();
            component.clientSecretProvider.get();
            activity.eventHandler = component.userProvider.get();
        }
    }

    // Stores only viewModelFactory. Everything after it is resolved and discarded, including a new
    // SourceHolder and a new AuthRepository.
    public static final class CastDetailsActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public CastDetailsActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            ((CastDetailsActivity) instance).viewModelFactory = component.androidInjectorProvider.get();
            component.sharedPreferencesProvider.get();
            component.sharedPreferencesEditorProvider.get();
            component.appSettingsProvider.get();
            AppComponent.newSourceHolder(component);
            AppComponent.newRepositoryHolder(component);
            component.presenterProvider.get();
            // booleanValue unboxes the cached Boolean, so this line throws NullPointerException if
            // the flag provider yields null. The value itself is not used.
            component.booleanFlagProvider.get().booleanValue();
            component.userAgentProvider.get();
            component.baseUrlProvider.get();
            component.preferencesProvider.get();
            component.apiKeyProvider.get();
            component.apiSecretProvider.get();
            component.clientIdProvider.get();
            component.clientSecretProvider.get();
            component.userProvider.get();
        }
    }

    // Besides the usual fields, this activity gets its own dispatcher from androidInjector().
    public static final class PasswordForgetInjector implements AndroidInjector {
        public final AppComponent component;

        public PasswordForgetInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            PasswordForget activity = (PasswordForget) instance;
            // A fresh dispatcher with a fresh class map on every injection, separate from any
            // other screen's.
            activity.androidInjector = component.androidInjector();
            component.sharedPreferencesEditorProvider.get();
            activity.eventHandler = component.userProvider.get();
            activity.appSettings = component.appSettingsProvider.get();
            activity.viewModelFactory = component.androidInjectorProvider.get();
        }
    }

    // Fills more fields than any other injector here, drawing on nearly every cached provider,
    // including the download and cache chain that starts at analyticsProvider.
    public static final class EasyPlexMainPlayerInjector implements AndroidInjector {
        public final AppComponent component;

        public EasyPlexMainPlayerInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) instance;
            player.viewModelFactory = component.androidInjectorProvider.get();
            player.secret = component.secretProvider.get();
            player.booleanFlag = component.booleanFlagProvider.get();
            player.sharedPreferences = component.sharedPreferencesProvider.get();
            player.appStatus = component.preferencesProvider.get();
            player.adConfig = component.stringCacheProvider.get();
            player.settingsManager = component.appSettingsProvider.get();
            component.baseUrlProvider.get();
            component.userAgentProvider.get();
            player.apiKey = component.apiKeyProvider.get();
            player.apiSecret = component.apiSecretProvider.get();
            // Getting the cache manager resolves the provider built from analyticsProvider. The
            // downloader and queue on the next lines are built from this cache-manager provider.
            player.cacheManager = component.cacheManagerProvider.get();
            player.trackerHolder = component.trackerHolderProvider.get();
            player.downloader = component.downloaderProvider.get();
            player.downloadQueue = component.downloadQueueProvider.get();
            player.playerConfig = component.playerConfigProvider.get();
            player.resolver = component.resolverProvider.get();
            player.castHelper = component.castHelperProvider.get();
            player.mediaCache = component.mediaCacheProvider.get();
            player.sessionCache = component.sessionCacheProvider.get();
            player.vpnStatus = component.vpnStatusProvider.get();
            // A second AppContext lookup, discarded. It returns the object settingsManager already
            // holds.
            component.appSettingsProvider.get();
            component.configProvider.get();
            player.eventHandler = component.userProvider.get();
            player.sharedPreferencesEditor = component.sharedPreferencesEditorProvider.get();
            player.playerInfo = component.playerInfoProvider.get();
            player.mediaRepository = component.presenterProvider.get();
            player.animeState = component.navigationProvider.get();
        }
    }

    // Fills one field, named viewModel, with the cached AppContext.
    public static final class EmbedActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public EmbedActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            ((EmbedActivity) instance).viewModel = component.appSettingsProvider.get();
        }
    }

    // Stores five fields. The AnalyticsTracker and sourceIdProvider string are resolved and
    // dropped.
    public static final class SplashActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public SplashActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            SplashActivity activity = (SplashActivity) instance;
            activity.appSettings = component.appSettingsProvider.get();
            activity.adConfig = component.stringCacheProvider.get();
            component.configProvider.get();
            activity.viewModelFactory = component.androidInjectorProvider.get();
            activity.applicationInfoHolder = component.applicationInfoHolderProvider.get();
            // The only read of sourceIdProvider in this class, and its result is discarded.
            component.sourceIdProvider.get();
            activity.debuggable = component.debuggableProvider.get();
        }
    }

    // Stores twelve fields; repositoryHolder is the only object built fresh.
    public static final class AnimeDetailsActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public AnimeDetailsActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            AnimeDetailsActivity activity = (AnimeDetailsActivity) instance;
            activity.viewModelFactory = component.androidInjectorProvider.get();
            activity.repositoryHolder = AppComponent.newRepositoryHolder(component);
            // The editor is resolved and discarded.
            component.sharedPreferencesEditorProvider.get();
            activity.booleanFlag = component.booleanFlagProvider.get();
            activity.sharedPreferences = component.sharedPreferencesProvider.get();
            activity.eventHandler = component.userProvider.get();
            activity.appSettings = component.appSettingsProvider.get();
            activity.appStatus = component.preferencesProvider.get();
            activity.compositeState = component.presenterProvider.get();
            activity.debuggable = component.debuggableProvider.get();
            activity.applicationInfoHolder = component.applicationInfoHolderProvider.get();
            activity.applicationInfo = component.applicationInfoProvider.get();
        }
    }

    // Gets its own dispatcher plus AppContext and the view-model factory.
    public static final class UpcomingTitlesActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public UpcomingTitlesActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            UpcomingTitlesActivity activity = (UpcomingTitlesActivity) instance;
            // A new dispatcher per injection, as with the password and trailer screens.
            activity.androidInjector = component.androidInjector();
            activity.appContext = component.appSettingsProvider.get();
            activity.viewModelFactory = component.androidInjectorProvider.get();
        }
    }

    // Same three fields as the upcoming-titles injector.
    public static final class TrailerPreviewActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public TrailerPreviewActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            TrailerPreviewActivity activity = (TrailerPreviewActivity) instance;
            activity.androidInjector = component.androidInjector();
            activity.appSettings = component.appSettingsProvider.get();
            activity.viewModelFactory = component.androidInjectorProvider.get();
        }
    }

    // Four stored fields, with the editor resolved but not kept. The new AuthRepository is built
    // only after eventHandler and appSettings are set.
    public static final class RegisterActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public RegisterActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            RegisterActivity activity = (RegisterActivity) instance;
            component.sharedPreferencesEditorProvider.get();
            activity.eventHandler = component.userProvider.get();
            activity.appSettings = component.appSettingsProvider.get();
            activity.repositoryHolder = AppComponent.newRepositoryHolder(component);
            activity.viewModelFactory = component.androidInjectorProvider.get();
        }
    }

    // Like the register injector, but it also stores SharedPreferences and the editor.
    public static final class LoginActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public LoginActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            LoginActivity activity = (LoginActivity) instance;
            activity.sharedPreferences = component.sharedPreferencesProvider.get();
            activity.sharedPreferencesEditor = component.sharedPreferencesEditorProvider.get();
            activity.eventHandler = component.userProvider.get();
            activity.appSettings = component.appSettingsProvider.get();
            activity.repositoryHolder = AppComponent.newRepositoryHolder(component);
            activity.viewModelFactory = component.androidInjectorProvider.get();
        }
    }

    // Field names here differ from the other detail activities. vpnDetected gets the Boolean that
    // others call debuggable, and snifferAppInfo and rootAppInfo get the two ApplicationInfo
    // objects.
    public static final class SerieDetailsActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public SerieDetailsActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            SerieDetailsActivity activity = (SerieDetailsActivity) instance;
            activity.vpnDetected = component.debuggableProvider.get();
            activity.snifferAppInfo = component.applicationInfoProvider.get();
            activity.rootAppInfo = component.applicationInfoHolderProvider.get();
            activity.repository = component.presenterProvider.get();
            // castEnabled receives the booleanFlag Boolean that other screens store as
            // booleanFlag.
            activity.castEnabled = component.booleanFlagProvider.get();
            activity.appSettings = component.appSettingsProvider.get();
            activity.eventHandler = component.userProvider.get();
            activity.viewModelFactory = component.androidInjectorProvider.get();
            activity.preferences = component.sharedPreferencesProvider.get();
            activity.appStatus = component.preferencesProvider.get();
            // mediaHandler is a new AuthRepository built for this activity.
            activity.mediaHandler = AppComponent.newRepositoryHolder(component);
            component.baseUrlProvider.get();
            component.userAgentProvider.get();
            activity.prefKey = component.apiKeyProvider.get();
            activity.prefDefault = component.apiSecretProvider.get();
            component.sharedPreferencesEditorProvider.get();
            // A repeat CompositeState lookup, discarded; it returns the object already stored in
            // repository.
            component.presenterProvider.get();
            // The SourceHolder is built last and dropped.
            AppComponent.newSourceHolder(component);
        }
    }

    // Stores sixteen fields. The editor, a SourceHolder, the user-agent and base-URL strings and
    // the client id and secret are resolved but not kept.
    public static final class MovieDetailsActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public MovieDetailsActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            MovieDetailsActivity activity = (MovieDetailsActivity) instance;
            activity.viewModelFactory = component.androidInjectorProvider.get();
            activity.sharedPreferences = component.sharedPreferencesProvider.get();
            component.sharedPreferencesEditorProvider.get();
            activity.appSettings = component.appSettingsProvider.get();
            AppComponent.newSourceHolder(component);
            // A new AuthRepository; the SourceHolder from the line above is discarded.
            activity.repositoryHolder = AppComponent.newRepositoryHolder(component);
            activity.compositeState = component.presenterProvider.get();
            activity.booleanFlag = component.booleanFlagProvider.get();
            component.userAgentProvider.get();
            component.baseUrlProvider.get();
            activity.appStatus = component.preferencesProvider.get();
            activity.apiKey = component.apiKeyProvider.get();
            activity.apiSecret = component.apiSecretProvider.get();
            component.clientIdProvider.get();
            component.clientSecretProvider.get();
            activity.debuggable = component.debuggableProvider.get();
            activity.applicationInfoHolder = component.applicationInfoHolderProvider.get();
            activity.applicationInfo = component.applicationInfoProvider.get();
            activity.eventHandler = component.userProvider.get();
        }
    }

    // Fills only the view-model factory and AppContext.
    public static final class EditProfileActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public EditProfileActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            EditProfileActivity activity = (EditProfileActivity) instance;
            activity.viewModelFactory = component.androidInjectorProvider.get();
            activity.appSettings = component.appSettingsProvider.get();
        }
    }

    // Fills only AppContext.
    public static final class RegistrationSucessInjector implements AndroidInjector {
        public final AppComponent component;

        public RegistrationSucessInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            ((RegistrationSucess) instance).appSettings = component.appSettingsProvider.get();
        }
    }

    // Fills the view-model factory and a PaymentRepository built fresh for each injection.
    public static final class PaymentDetailsInjector implements AndroidInjector {
        public final AppComponent component;

        public PaymentDetailsInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            ((PaymentDetails) instance).viewModelFactory = component.androidInjectorProvider.get();
            ((PaymentDetails) instance).paymentRepository = new factory.PaymentRepository(component.apiServiceProvider.get());
        }
    }

    // Stores AppContext and then resolves the AnimeRepository without storing it.
    public static final class NotificationManagerInjector implements AndroidInjector {
        public final AppComponent component;

        public NotificationManagerInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            ((NotificationManager) instance).appSettings = component.appSettingsProvider.get();
            // Discarded; it only ensures the cached AnimeRepository exists.
            component.navigationProvider.get();
        }
    }

    // Each injection gets its own PaymentRepository around the one cached ApiService.
    public static final class PaymentStripeInjector implements AndroidInjector {
        public final AppComponent component;

        public PaymentStripeInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            PaymentStripe stripe = (PaymentStripe) instance;
            stripe.appSettings = component.appSettingsProvider.get();
            stripe.viewModelFactory = component.androidInjectorProvider.get();
            stripe.paymentRepository = new factory.PaymentRepository(component.apiServiceProvider.get());
        }
    }

    // Same three fields as the Stripe injector, each with a new PaymentRepository.
    public static final class PaymentPaypalInjector implements AndroidInjector {
        public final AppComponent component;

        public PaymentPaypalInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            PaymentPaypal paypal = (PaymentPaypal) instance;
            paypal.appSettings = component.appSettingsProvider.get();
            paypal.viewModelFactory = component.androidInjectorProvider.get();
            paypal.paymentRepository = new factory.PaymentRepository(component.apiServiceProvider.get());
        }
    }

    // Injects Payment. A AuthRepository is built but not kept.
    public static final class PaymentInjector implements AndroidInjector {
        public final AppComponent component;

        public PaymentInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            Payment payment = (Payment) instance;
            AppComponent.newRepositoryHolder(component);
            payment.appSettings = component.appSettingsProvider.get();
            payment.viewModelFactory = component.androidInjectorProvider.get();
            // A new PaymentRepository per injection, wrapping the shared cached ApiService.
            payment.paymentRepository = new factory.PaymentRepository(component.apiServiceProvider.get());
        }
    }

    // Takes no component and fills nothing. The cast still throws ClassCastException for any
    // instance that is not a NoOpListener.
    public static final class NoOpInjector implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            NoOpListener listener = (NoOpListener) instance;
        }
    }

    // The base activity's injection stores eleven fields. It reads the CompositeState twice,
    // storing only the second result, which is the same cached object.
    public static final class BaseActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public BaseActivityInjector(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (BaseActivity) instance;
            activity.applicationInfoHolder = component.applicationInfoHolderProvider.get();
            activity.applicationInfo = component.applicationInfoProvider.get();
            activity.debuggable = component.debuggableProvider.get();
            component.presenterProvider.get();
            activity.eventHandler = component.userProvider.get();
            // Unboxes the flag and drops it; a null Boolean here would throw NullPointerException.
            component.booleanFlagProvider.get().booleanValue();
            activity.appStatus = component.preferencesProvider.get();
            activity.appSettings = component.appSettingsProvider.get();
            component.stringCacheProvider.get();
            component.configProvider.get();
            activity.sharedPreferences = component.sharedPreferencesProvider.get();
            activity.sharedPreferencesEditor = component.sharedPreferencesEditorProvider.get();
            activity.viewModelFactory = component.androidInjectorProvider.get();
            activity.compositeState = component.presenterProvider.get();
        }
    }

    // Each injector factory checks the instance and returns a new injector bound to the component.
    // The instance itself is not kept, so the injector receives it again when inject is called.
    public static final class FavouriteMoviesFragment2InjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public FavouriteMoviesFragment2InjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            // A null instance passes the cast and is rejected by requireNonNull with
            // NullPointerException; a wrong type fails the cast with ClassCastException.
            Objects.requireNonNull((FavouriteMoviesFragment2) instance);
            return new FavouriteMoviesFragment2Injector(component);
        }
    }

    // Same check-then-create pattern, for GenreFragment.
    public static final class GenreFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public GenreFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((GenreFragment) instance);
            return new GenreFragmentInjector(component);
        }
    }

    // Same pattern, for GenreTabFragment.
    public static final class GenreTabFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public GenreTabFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((GenreTabFragment) instance);
            return new GenreTabFragmentInjector(component);
        }
    }

    // Same pattern. A new FavouriteMoviesFragmentInjector is made on every create call.
    public static final class FavouriteMoviesFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public FavouriteMoviesFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((FavouriteMoviesFragment) instance);
            return new FavouriteMoviesFragmentInjector(component);
        }
    }

    // Same pattern, for FavouriteSeriesFragment.
    public static final class FavouriteSeriesFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public FavouriteSeriesFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((FavouriteSeriesFragment) instance);
            return new FavouriteSeriesFragmentInjector(component);
        }
    }

    // Same pattern. The injector it returns stores only AppContext.
    public static final class BrowseFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public BrowseFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((BrowseFragment) instance);
            return new BrowseFragmentInjector(component);
        }
    }

    // Same pattern, for SettingsActivity.
    public static final class SettingsActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public SettingsActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SettingsActivity) instance);
            return new SettingsActivityInjector(component);
        }
    }

    // Same pattern, for StreamingFragment.
    public static final class StreamingFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public StreamingFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((StreamingFragment) instance);
            return new StreamingFragmentInjector(component);
        }
    }

    // Same pattern, for PlansFragment.
    public static final class PlansFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public PlansFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PlansFragment) instance);
            return new PlansFragmentInjector(component);
        }
    }

    // Same pattern. Each injector it creates builds its own MoviesListViewModel during inject.
    public static final class FavouriteMoviesListFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public FavouriteMoviesListFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((FavouriteMoviesListFragment) instance);
            return new FavouriteMoviesListFragmentInjector(component);
        }
    }

    // Same pattern, for GenreItemFragment.
    public static final class GenreItemFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public GenreItemFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((GenreItemFragment) instance);
            return new GenreItemFragmentInjector(component);
        }
    }

    // Same pattern, for GenresFragment.
    public static final class GenresFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public GenresFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((GenresFragment) instance);
            return new GenresFragmentInjector(component);
        }
    }

    // Same pattern, for GenreListFragment.
    public static final class GenreListFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public GenreListFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((GenreListFragment) instance);
            return new GenreListFragmentInjector(component);
        }
    }

    // Same pattern, for PlaybackBinder.
    public static final class PlaybackBinderInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public PlaybackBinderInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PlaybackBinder) instance);
            return new PlaybackBinderInjector(component);
        }
    }

    // Same pattern, for PlaybackTarget.
    public static final class PlaybackTargetInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public PlaybackTargetInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PlaybackTarget) instance);
            return new PlaybackTargetInjector(component);
        }
    }

    // Same pattern. The injector it returns reads the most string providers of any fragment.
    public static final class SeriesFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public SeriesFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SeriesFragment) instance);
            return new SeriesFragmentInjector(component);
        }
    }

    // Same pattern. It checks MediaListener exactly, while the primary and secondary listener
    // classes have factories of their own.
    public static final class MediaListenerInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public MediaListenerInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MediaListener) instance);
            return new MediaListenerInjector(component);
        }
    }

    // Same pattern, for SecondaryMediaListener.
    public static final class SecondaryMediaListenerInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public SecondaryMediaListenerInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SecondaryMediaListener) instance);
            return new SecondaryMediaListenerInjector(component);
        }
    }

    // Same pattern, for PrimaryMediaListener.
    public static final class PrimaryMediaListenerInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public PrimaryMediaListenerInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PrimaryMediaListener) instance);
            return new PrimaryMediaListenerInjector(component);
        }
    }

    // Same pattern, for EpisodesFragment.
    public static final class EpisodesFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public EpisodesFragmentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((EpisodesFragment) instance);
            return new EpisodesFragmentInjector(component);
        }
    }

    // Same pattern, for MovieNotificationLaunchActivity.
    public static final class MovieNotificationLaunchActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public MovieNotificationLaunchActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MovieNotificationLaunchActivity) instance);
            return new MovieNotificationLaunchActivityInjector(component);
        }
    }

    // Same pattern, for EpisodeDetailsActivity.
    public static final class EpisodeDetailsActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public EpisodeDetailsActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((EpisodeDetailsActivity) instance);
            return new EpisodeDetailsActivityInjector(component);
        }
    }

    // Same pattern. The class checked is StreamingetailsActivity, spelled as the import declares
    // it.
    public static final class StreamingDetailsActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public StreamingDetailsActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((StreamingetailsActivity) instance);
            return new StreamingDetailsActivityInjector(component);
        }
    }

    // Same pattern, for CastDetailsActivity.
    public static final class CastDetailsActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public CastDetailsActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((CastDetailsActivity) instance);
            return new CastDetailsActivityInjector(component);
        }
    }

    // Same pattern. The injector it returns gives the activity a new dispatcher.
    public static final class PasswordForgetInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public PasswordForgetInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PasswordForget) instance);
            return new PasswordForgetInjector(component);
        }
    }

    // Same pattern, for the player activity.
    public static final class EasyPlexMainPlayerInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public EasyPlexMainPlayerInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((EasyPlexMainPlayer) instance);
            return new EasyPlexMainPlayerInjector(component);
        }
    }

    // Same pattern, for EmbedActivity.
    public static final class EmbedActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public EmbedActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((EmbedActivity) instance);
            return new EmbedActivityInjector(component);
        }
    }

    // Same pattern, for SplashActivity.
    public static final class SplashActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public SplashActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SplashActivity) instance);
            return new SplashActivityInjector(component);
        }
    }

    // Same pattern, for AnimeDetailsActivity.
    public static final class AnimeDetailsActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public AnimeDetailsActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((AnimeDetailsActivity) instance);
            return new AnimeDetailsActivityInjector(component);
        }
    }

    // Same pattern, for UpcomingTitlesActivity.
    public static final class UpcomingTitlesActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public UpcomingTitlesActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((UpcomingTitlesActivity) instance);
            return new UpcomingTitlesActivityInjector(component);
        }
    }

    // Same pattern, for TrailerPreviewActivity.
    public static final class TrailerPreviewActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public TrailerPreviewActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((TrailerPreviewActivity) instance);
            return new TrailerPreviewActivityInjector(component);
        }
    }

    // Same pattern, for RegisterActivity.
    public static final class RegisterActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public RegisterActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((RegisterActivity) instance);
            return new RegisterActivityInjector(component);
        }
    }

    // Same pattern, for LoginActivity.
    public static final class LoginActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public LoginActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((LoginActivity) instance);
            return new LoginActivityInjector(component);
        }
    }

    // Same pattern, for SerieDetailsActivity.
    public static final class SerieDetailsActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public SerieDetailsActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SerieDetailsActivity) instance);
            return new SerieDetailsActivityInjector(component);
        }
    }

    // Same pattern, for MovieDetailsActivity.
    public static final class MovieDetailsActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public MovieDetailsActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MovieDetailsActivity) instance);
            return new MovieDetailsActivityInjector(component);
        }
    }

    // Same pattern, for EditProfileActivity.
    public static final class EditProfileActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public EditProfileActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((EditProfileActivity) instance);
            return new EditProfileActivityInjector(component);
        }
    }

    // Same pattern, for RegistrationSucess.
    public static final class RegistrationSucessInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public RegistrationSucessInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((RegistrationSucess) instance);
            return new RegistrationSucessInjector(component);
        }
    }

    // Same pattern, for PaymentDetails.
    public static final class PaymentDetailsInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public PaymentDetailsInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PaymentDetails) instance);
            return new PaymentDetailsInjector(component);
        }
    }

    // Same pattern, for NotificationManager.
    public static final class NotificationManagerInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public NotificationManagerInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((NotificationManager) instance);
            return new NotificationManagerInjector(component);
        }
    }

    // Same pattern, for PaymentStripe.
    public static final class PaymentStripeInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public PaymentStripeInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PaymentStripe) instance);
            return new PaymentStripeInjector(component);
        }
    }

    // Same pattern, for PaymentPaypal.
    public static final class PaymentPaypalInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public PaymentPaypalInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PaymentPaypal) instance);
            return new PaymentPaypalInjector(component);
        }
    }

    // Same pattern, for Payment.
    public static final class PaymentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public PaymentInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((Payment) instance);
            return new PaymentInjector(component);
        }
    }

    // Holds the component like the others, but the NoOpInjector it returns takes no arguments, so
    // the component is not passed on.
    public static final class NoOpInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public NoOpInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((NoOpListener) instance);
            return new NoOpInjector();
        }
    }

    // Same pattern. The key is BaseActivity itself, so the dispatcher selects this factory only
    // for instances whose class is BaseActivity.
    public static final class BaseActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public BaseActivityInjectorFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((BaseActivity) instance);
            return new BaseActivityInjector(component);
        }
    }
}
