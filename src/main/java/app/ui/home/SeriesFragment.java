/*
 * Builds and runs the home tab: onCreateView copies the injected objects into alias fields,
 * creates the repositories, view models and section adapters, inflates the layout and attaches
 * each list, click listener and drawer action. onViewCreated then registers the observers, most of
 * them on homeViewModel.homeContent, starts the purchase check and the optional native ad, and
 * calls reload to fetch the sections and profile. The listener and observer classes get this
 * fragment and a kind number, so they read and write its public fields directly; the aliases must
 * be set before any of them runs. onDestroyView releases the native ad and detaches the slide
 * indicator, and the next view sets both up again.
 */
package app.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.quabevia.R;
import com.quabevia.di.Injectable;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.viewmodels.CastersViewModel;
import com.quabevia.ui.viewmodels.HomeViewModel;
import com.quabevia.ui.viewmodels.MediaListViewModel;
import com.quabevia.ui.viewmodels.MoviesListViewModel;
import com.quabevia.ui.viewmodels.StreamingGenresViewModel;
import com.quabevia.ui.viewmodels.SubscriptionViewModel;

import app.browse.BrowseFragment;
import app.cache.CacheStore;
import app.databinding.FragmentHomeBinding;
import app.factory.AnimeRepository;
import app.factory.CompositeState;
import app.genres.GenreFragment;
import app.genres.GenreMediaAdapter;
import app.genres.NetworkAdapter;
import app.listeners3.CastAdapter;
import app.listeners3.ChosenMediaAdapter;
import app.listeners3.DialogMediaAdapter;
import app.listeners3.EpisodeAdapter;
import app.listeners3.EpisodeListAdapter;
import app.listeners3.MediaAdapter2;
import app.listeners3.MediaAdapter3;
import app.listeners3.MediaAdapter4;
import app.listeners3.MediaAdapter5;
import app.listeners3.MediaAdapter6;
import app.listeners3.MediaListAdapter;
import app.listeners3.MediaTypeAdapter;
import app.listeners3.NewReleasesAdapter;
import app.listeners3.TopMediaAdapter;
import app.listeners2.MediaAdapter;
import app.managers.AdConfig;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.managers.UserRepository;
import app.playback.PlaybackGate;
import app.settings.SettingsRepository;
import app.streaming.ShowStreamingAdapter;
import factory.AuthRepository;
import history.HistoryAdapter;
import settings.AppContext;
import upcoming.UpcomingAdapter;

import javax.inject.Inject;

/**
 * The home tab. The injected fields are set by AppComponent.SeriesFragmentInjector; the fragment
 * is injected because it is Injectable. The listener and observer classes of app.ui.home read the
 * injected objects under the names below the injected block (each an alias set in onCreateView,
 * after injection), the home sections' adapters and the view models.
 */
public class SeriesFragment extends home.HomeFragment implements Injectable {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int INIT_FLAG = 0;
    public static final int INIT_MARKER = 0;
    public static final int refreshCount = 0;
    public static final int instanceCount = 0;

    /**
     * Used by the fragment-scoped provider for HomeViewModel, StreamingGenresViewModel and
     * CastersViewModel; the subscription and list view models come from a separate local factory
     * instead.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public CompositeState compositeState;

    @Inject
    public AnimeRepository animeState;

    @Inject
    public AuthRepository repositoryHolder;

    @Inject
    public SharedPreferences.Editor sharedPreferencesEditor;

    @Inject
    public AppContext appSettings;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public AdConfig adConfig;

    @Inject
    public AppStatus appStatus;

    /**
     * onCreateView republishes the four injected strings under the purchase-check names: apiKey as
     * key and licenseKey, apiSecret as value and licenseValidValue, clientId as selectedId and
     * purchaseItemId, clientSecret as licenseInvalidValue.
     */
    @Inject
    public String apiKey;

    @Inject
    public String apiSecret;

    @Inject
    public String clientId;

    @Inject
    public String clientSecret;

    /**
     * reload sets it to false; updateLoadingState hides the progress views only while it is true,
     * so they stay up until the featured section is filled again.
     */
    public boolean featuredLoaded;

    // The injected objects under the names the home listeners read them.
    // settingsManager, authManager and binding are declared by home.HomeFragment.
    public AppContext appContext;
    /**
     * Each alias points to the same object as its source field, so a change made through one name
     * is seen through every other.
     */
    public AppContext session;
    public CompositeState mediaRepository;
    public AdConfig statusManager;
    public AdConfig accountManager;
    public AppStatus sessionManager;
    public AppStatus tokenManager;
    public AuthRepository authRepository;
    public AuthManager userManager;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public SharedPreferences.Editor preferencesEditor;
    // Purchase-check preference: the item id the purchase must match, the preference key and the
    // values written for a valid and an invalid purchase (injected strings, see AppComponent).
    public String selectedId;
    public String purchaseItemId;
    public String key;
    public String licenseKey;
    public String value;
    public String licenseValidValue;
    public String licenseInvalidValue;

    /**
     * The same binding as binding, under the name some listeners read.
     */
    public FragmentHomeBinding contentBinding;
    /**
     * Null means the pager snap and indicator are not attached to the featured list; the
     * homeContent observer attaches only while it is null, and onDestroyView unregisters the
     * indicator only while it is set.
     */
    public SnapHelper snapHelper;
    /**
     * Released together with its loader in onDestroyView when present, then cleared.
     */
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;
    public GoogleSignInClient googleSignInClient;
    public UserRepository userRepository;
    public CacheStore cacheStore;
    public SettingsRepository settingsRepository;
    public ProfileHeaderPresenter headerPresenter;
    public PlanRepository planRepository;

    /**
     * viewModel, repository and homeViewModel always hold the same instance, set together in
     * onCreateView.
     */
    public HomeViewModel viewModel;
    // The same view model, as the suggestion dialog reads it (saveUser, userNameData).
    public HomeViewModel repository;
    public HomeViewModel homeViewModel;
    /**
     * accountViewModel is the same instance; both come from the local factory in onCreateView.
     */
    public SubscriptionViewModel subscriptionViewModel;
    public SubscriptionViewModel accountViewModel;
    /**
     * listViewModel, moviesViewModel and mediaViewModel are one MediaListViewModel from the local
     * factory.
     */
    public MediaListViewModel listViewModel;
    public MediaListViewModel moviesViewModel;
    public MediaListViewModel mediaViewModel;
    public CastersViewModel castersViewModel;
    public StreamingGenresViewModel streamingGenresViewModel;
    /**
     * Built directly rather than through a provider, so each onCreateView makes a new one that no
     * ViewModelStore keeps.
     */
    public MoviesListViewModel moviesListViewModel;

    /**
     * adapter is the same instance; the slide indicator registers its data observer on it.
     */
    public DialogMediaAdapter featuredAdapter;
    public DialogMediaAdapter adapter;
    // The popular casters section (FeaturedCastObserver kind 0).
    public CastAdapter castersAdapter;
    // The paged see-all lists that SwitchObserver kind 1 ("choosed"), LinearListObserver kind 0,
    // GridOrLinearListObserver kind 1 and DetailsObserver kind 2 fill.
    public GenreMediaAdapter castAdapter;
    public MediaAdapter mediaAdapter;
    public MediaAdapter2 mediaAdapter2;
    public MediaAdapter3 mediaAdapter3;
    public MediaAdapter4 mediaAdapter4;
    public MediaAdapter5 mediaAdapter5;
    public MediaAdapter6 mediaAdapter6;
    public MediaListAdapter mediaListAdapter;
    public ChosenMediaAdapter chosenMediaAdapter;
    public MediaTypeAdapter mediaTypeAdapter;
    public TopMediaAdapter topMediaAdapter;
    public EpisodeAdapter episodeAdapter;
    public EpisodeListAdapter episodeListAdapter;
    public NewReleasesAdapter newReleasesAdapter;
    public NetworkAdapter networkAdapter;
    public UpcomingAdapter upcomingAdapter;
    public HistoryAdapter historyAdapter;
    public ShowStreamingAdapter streamingAdapter;
    public GenreMediaAdapter movieAdapter;
    public GenreMediaAdapter pagedMediaAdapter;
    // The "topteen" see-all list (ObserverCallback kind 0): a paged list of titles.
    public GenreMediaAdapter listAdapter;
    // Animation id of the paged casters list (0: none).
    public int castSource;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        appContext = appSettings;
        settingsManager = appSettings;
        session = appSettings;
        mediaRepository = compositeState;
        statusManager = adConfig;
        accountManager = adConfig;
        sessionManager = appStatus;
        tokenManager = appStatus;
        authRepository = repositoryHolder;
        authManager = eventHandler;
        userManager = eventHandler;
        preferences = sharedPreferences;
        editor = sharedPreferencesEditor;
        preferencesEditor = sharedPreferencesEditor;
        key = apiKey;
        licenseKey = apiKey;
        value = apiSecret;
        licenseValidValue = apiSecret;
        selectedId = clientId;
        purchaseItemId = clientId;
        licenseInvalidValue = clientSecret;

        Context context = requireContext();
        settingsRepository = SettingsRepository.getInstance(context);
        userRepository = new UserRepository(eventHandler);
        cacheStore = new CacheStore(context);
        // The client asks for the account email along with the default sign-in data.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        // Shares compositeState's ApiService with the subscription and list view models built
        // below.
        planRepository = new PlanRepository(compositeState.apiService, appSettings);

        // Scoped to this fragment, so a view recreated for the same fragment gets back the view
        // models already stored.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        viewModel = provider.get(HomeViewModel.class);
        repository = viewModel;
        homeViewModel = viewModel;
        streamingGenresViewModel = provider.get(StreamingGenresViewModel.class);
        castersViewModel = provider.get(CastersViewModel.class);
        moviesListViewModel = new MoviesListViewModel(compositeState);
        // A second provider over the same fragment store: SubscriptionViewModel gets its own
        // constructor, and every other class requested gets a MediaListViewModel, so only these
        // two classes are asked for. Because the store is shared, a model already stored is
        // returned and this factory is not called again.
        ViewModelProvider ownProvider = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends androidx.lifecycle.ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass == SubscriptionViewModel.class) {
                    return (T) new SubscriptionViewModel(compositeState.apiService, appSettings);
                }
                return (T) new MediaListViewModel(compositeState.apiService, appSettings);
            }
        });
        subscriptionViewModel = ownProvider.get(SubscriptionViewModel.class);
        // Set on each view creation, including when the provider returns the stored instance.
        subscriptionViewModel.accountRepository = repositoryHolder;
        accountViewModel = subscriptionViewModel;
        listViewModel = ownProvider.get(MediaListViewModel.class);
        moviesViewModel = listViewModel;
        mediaViewModel = listViewModel;

        featuredAdapter = new DialogMediaAdapter();
        adapter = featuredAdapter;
        castersAdapter = new CastAdapter();
        castAdapter = new GenreMediaAdapter(context);
        mediaAdapter = new MediaAdapter();
        mediaAdapter2 = new MediaAdapter2();
        mediaAdapter3 = new MediaAdapter3();
        mediaAdapter4 = new MediaAdapter4();
        mediaAdapter5 = new MediaAdapter5();
        mediaAdapter6 = new MediaAdapter6();
        mediaListAdapter = new MediaListAdapter();
        chosenMediaAdapter = new ChosenMediaAdapter();
        mediaTypeAdapter = new MediaTypeAdapter();
        topMediaAdapter = new TopMediaAdapter();
        // Each episode adapter gets its own PlaybackGate; the anime-episodes adapter also takes
        // animeState.
        episodeAdapter = new EpisodeAdapter(appSettings, eventHandler, new PlaybackGate());
        episodeListAdapter = new EpisodeListAdapter(appSettings, eventHandler, new PlaybackGate(), animeState);
        newReleasesAdapter = new NewReleasesAdapter();
        networkAdapter = new NetworkAdapter();
        upcomingAdapter = new UpcomingAdapter();
        historyAdapter = new HistoryAdapter();
        streamingAdapter = new ShowStreamingAdapter();
        movieAdapter = new GenreMediaAdapter(context);
        pagedMediaAdapter = new GenreMediaAdapter(context);
        listAdapter = new GenreMediaAdapter(context);

        // Not attached to the container here; the root is returned and the fragment attaches it.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        contentBinding = binding;
        headerPresenter = new ProfileHeaderPresenter(binding);
        // The profile header's tap goes to ProfileMenuClickListener kind 0; kind 1 of the same
        // class is the casters' see-all below.
        binding.userInfo.setOnClickListener(new ProfileMenuClickListener(this, 0));
        // The featured slides scroll sideways; the pager snap and indicator are added once
        // homeContent arrives in onViewCreated.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(featuredAdapter);
        binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The home sections, each a horizontal list under its title.
        View sections = binding.getRoot();
        // Each id must exist in fragment_home, or findViewById returns null and section throws
        // when setting the layout manager.
        section(sections, R.id.section_choosed, chosenMediaAdapter);
        section(sections, R.id.section_recommended, mediaAdapter);
        section(sections, R.id.section_latest, mediaAdapter3);
        section(sections, R.id.section_new, newReleasesAdapter);
        section(sections, R.id.section_latest_episodes, episodeAdapter);
        section(sections, R.id.section_latest_animes, episodeListAdapter);
        section(sections, R.id.section_popular, mediaAdapter2);
        section(sections, R.id.section_topteen, topMediaAdapter);
        section(sections, R.id.section_thisweek, mediaAdapter6);
        section(sections, R.id.section_trending, mediaAdapter5);
        section(sections, R.id.section_casters, castersAdapter);
        section(sections, R.id.section_upcoming, upcomingAdapter);
        section(sections, R.id.section_streaming, streamingAdapter);
        section(sections, R.id.section_featured_streaming, mediaAdapter4);
        section(sections, R.id.section_animes, mediaTypeAdapter);
        section(sections, R.id.section_popular_series, mediaListAdapter);
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollToolbarListener(this));
        // CallbackDispatcher kind 6 handles the pull to refresh.
        binding.swipeRefresh.setOnRefreshListener(new app.handlers.CallbackDispatcher(this, 6));
        binding.loginPrompt.setOnClickListener(new ActionClickListener2(this, 0));
        // HomeMenuClickListener kind 0 handles the subscribe button; kinds 1 and 2 are the popular
        // and new see-all buttons below, and the kind alone selects the action.
        binding.subscribeButton.setOnClickListener(new HomeMenuClickListener(this, 0));
        // "See all" of each section: the full list in dialog_movies_by_genres.
        View root = binding.getRoot();
        root.findViewById(R.id.see_all_choosed).setOnClickListener(new ActionClickListener(this, 0));
        root.findViewById(R.id.see_all_recommended).setOnClickListener(new RecommendedClickListener(this, 0));
        root.findViewById(R.id.see_all_popular).setOnClickListener(new HomeMenuClickListener(this, 1));
        root.findViewById(R.id.see_all_new).setOnClickListener(new HomeMenuClickListener(this, 2));
        root.findViewById(R.id.see_all_animes).setOnClickListener(new HomeMenuClickListener2(this, 1));
        root.findViewById(R.id.see_all_topteen).setOnClickListener(new MenuClickListener(this, 0));
        root.findViewById(R.id.see_all_thisweek).setOnClickListener(new MenuClickListener2(this, 0));
        root.findViewById(R.id.see_all_trending).setOnClickListener(new GenreDialogClickListener(this, 1));
        root.findViewById(R.id.see_all_latest_series).setOnClickListener(new SeriesMenuClickListener(this, 0));
        root.findViewById(R.id.see_all_popular_series).setOnClickListener(new SeriesMenuClickListener(this, 1));
        root.findViewById(R.id.see_all_casters).setOnClickListener(new ProfileMenuClickListener(this, 1));
        root.findViewById(R.id.see_all_latest_episodes).setOnClickListener(new GenreDialogClickListener(this, 0));
        root.findViewById(R.id.see_all_latest_anime_episodes).setOnClickListener(new NavigationClickListener(this, 1));
        root.findViewById(R.id.see_all_streaming).setOnClickListener(new ActionClickListener2(this, 1));
        // Links (settings' URLs), clear My List, restart and exit.
        root.findViewById(R.id.link_about).setOnClickListener(new ActionClickListener(this, 1));
        root.findViewById(R.id.link_support).setOnClickListener(new MenuClickListener(this, 1));
        root.findViewById(R.id.link_website).setOnClickListener(new HomeMenuClickListener2(this, 2));
        root.findViewById(R.id.link_external).setOnClickListener(new ActionClickListener2(this, 2));
        root.findViewById(R.id.link_external_url).setOnClickListener(new NavigationClickListener(this, 2));
        root.findViewById(R.id.link_more_apps).setOnClickListener(new RecommendedClickListener(this, 1));
        root.findViewById(R.id.clear_my_list).setOnClickListener(new MenuClickListener(this, 2));
        root.findViewById(R.id.restart_app).setOnClickListener(new NavigationClickListener(this, 0));
        root.findViewById(R.id.exit_app).setOnClickListener(new HomeMenuClickListener2(this, 0));
        // The drawer: My List (BrowseFragment) and networks (GenreFragment) in the main screen's
        // container, then the about, suggestions and privacy dialogs (SingleArgCallback).
        binding.navView.inflateMenu(com.quabevia.R.menu.drawer_home);
        app.callbacks.SingleArgCallback drawerDialogs = new app.callbacks.SingleArgCallback(this, 0);
        // Two items replace the main screen's content through BaseActivity, closing the drawer
        // first; the host activity must be a BaseActivity or the cast throws. Any other item goes
        // to SingleArgCallback, whose return value decides whether the item shows as selected.
        binding.navView.setNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.nav_mylist) {
                binding.drawerLayout.closeDrawers();
                ((BaseActivity) requireActivity()).loadFragment(new BrowseFragment(), BrowseFragment.class.getSimpleName());
                return true;
            }
            if (item.getItemId() == R.id.nav_networks) {
                binding.drawerLayout.closeDrawers();
                ((BaseActivity) requireActivity()).loadFragment(new GenreFragment(), GenreFragment.class.getSimpleName());
                return true;
            }
            return drawerDialogs.onNavigationItemSelected(item);
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Every observer is tied to the view lifecycle, so all are removed when the view is
        // destroyed and registered afresh for the next view, without duplicates piling up.
        super.onViewCreated(view, savedInstanceState);
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new FeaturedCastObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new FeaturedCastObserver(this, 0));
        // The featured slides snap one at a time over their indicator; a pull to refresh detaches
        // both (CallbackDispatcher kind 6) and the reloaded slides attach them again.
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), home -> {
            // homeContent emits again after each reload; the null check attaches the snap,
            // indicator and data observer only once per view, or again after a refresh has cleared
            // them.
            if (snapHelper == null) {
                snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(binding.recyclerView);
                binding.indicator.attachToRecyclerView(binding.recyclerView, snapHelper);
                adapter.registerAdapterDataObserver(binding.indicator.getAdapterDataObserver());
            }
        });
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new LatestEpisodesObserver(this, 0));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new LatestEpisodesObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new EpisodesDialogObserver(this, 0));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new EpisodesDialogObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new ExpiredStatusObserver(this, 0));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new ExpiredStatusObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new ListUpdateObserver(this, 0));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new ListUpdateObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new MediaLiveDataObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new HomeDataObserver(this, 0));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new PlansObserver(this, 2));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new PlansObserver(this, 3));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new PreferenceAdObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new SubscriptionEndObserver(this, 0));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new SubscriptionObserver(this, 1));
        moviesListViewModel.historyList.observe(getViewLifecycleOwner(), new ListUpdateObserver(this, 2));
        // Only profile and purchase results go to the subscription view model's observers; the
        // rest of the sections come from homeContent.
        subscriptionViewModel.profile.observe(getViewLifecycleOwner(), new SubscriptionObserver(this, 0));
        // The stored user (its subscription status opens premium titles) follows the profile.
        subscriptionViewModel.profile.observe(getViewLifecycleOwner(), profile -> userManager.saveUser(profile, appStatus.getToken()));
        // Registered before checkPurchase starts, so the result of the check reaches
        // PreferenceAdObserver kind 0.
        subscriptionViewModel.purchaseInfo.observe(getViewLifecycleOwner(), new PreferenceAdObserver(this, 0));
        subscriptionViewModel.checkPurchase(compositeState.purchaseKey);
        // The ad starts loading before reload, so it does not wait on the home sections.
        loadNativeAd();
        reload();
    }

    /** The home's native ad (AppLovin MAX) for users without a subscription, when the settings enable it. */
    private void loadNativeAd() {
        // The ad loads only when every check passes: the settings are present, the flag is exactly
        // 1 and an ad unit id is set. Integer.valueOf(1).equals treats a missing flag as off; for
        // example a flag of null or 0 skips the ad, while 1 with a unit id loads it.
        la.AppSettings settings = appSettings.getSettings();
        if (android.support.v4.media.c_2.b(eventHandler) != 1 && settings != null
                && Integer.valueOf(1).equals(settings.getMaxNativeEnabled()) && settings.getMaxNativeAdUnitId() != null) {
            nativeAdLoader = new MaxNativeAdLoader(settings.getMaxNativeAdUnitId(), requireContext());
            // NativeAdLoadListener gets this fragment and handles the loaded ad.
            nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(this));
            nativeAdLoader.loadAd();
        }
    }

    /** Loads the home sections and, when signed in, the profile header. */
    public void reload() {
        // Cleared first, so updateLoadingState keeps the progress views visible until the featured
        // section has been filled again.
        featuredLoaded = false;
        homeViewModel.loadHome();
        // The sections and plans are fetched whether or not anyone is signed in.
        subscriptionViewModel.loadPlans();
        // The token is checked for null before its access token is read; without both, the profile
        // is never requested.
        if (appStatus.getToken() != null && appStatus.getToken().getAccessToken() != null) {
            subscriptionViewModel.loadProfile();
        } else {
            binding.loginPrompt.setVisibility(View.VISIBLE);
            // No signed-in user: the header's signed-out state (SubscriptionObserver kind 0 on no profile).
            new SubscriptionObserver(this, 0).onChanged(null);
        }
    }

    /**
     * Gives one home section a horizontal list and its adapter; the same adapter keeps its items
     * when a new view attaches it.
     */
    private void section(View root, int listId, RecyclerView.Adapter<?> sectionAdapter) {
        RecyclerView list = root.findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(sectionAdapter);
    }

    /** Hides the progress views once the featured section has been filled. */
    public void updateLoadingState() {
        // Does nothing while featuredLoaded is false, and never shows the views again; reload
        // leaves them as they are.
        if (featuredLoaded) {
            binding.progressBar.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loaded ad is destroyed before its loader, and both fields are cleared so the next
        // view's loadNativeAd starts with nothing held from this one.
        if (nativeAdLoader != null) {
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
            }
            nativeAdLoader.destroy();
        }
        nativeAd = null;
        nativeAdLoader = null;
        // The adapter outlives the view: the old indicator's observer is detached before the next
        // view attaches its own.
        if (snapHelper != null) {
            adapter.unregisterAdapterDataObserver(binding.indicator.getAdapterDataObserver());
        }
        snapHelper = null;
    }
}
