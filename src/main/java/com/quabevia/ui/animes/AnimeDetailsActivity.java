package com.quabevia.ui.animes;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.quabevia.R;
import com.quabevia.data.local.entity.Animes;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.viewmodels.AnimeViewModel;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.unity3d.services.banners.BannerView;

import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.comments.CommentsAdapter;
import app.databinding.AnimeDetailsBinding;
import app.factory.CompositeState;
import app.listeners2.AnimeDetailsObserver;
import app.listeners2.DetailsFragment;
import app.listeners2.EpisodesFragment;
import app.listeners2.StreamOptionListener;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.playback.PlaybackGate;
import app.prefs.PrefKeys;
import app.response.HomeResponse;
import app.ui.CastAdapter;
import app.util.ViewUtils;
import factory.AuthRepository;
import servers.ServerItem;
import cast.CastSessionHolder;
import settings.AppContext;

import java.util.List;
import javax.inject.Inject;

/**
 * Anime details screen, opened with the Media in the "movie" extra. The injected fields are set by
 * AppComponent.AnimeDetailsActivityInjector; the satellites read them under the other names below,
 * which onCreate points at the same objects.
 */
public class AnimeDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_MARKER = 0;
    public static final int INIT_TOKEN = 0;
    public static final int state = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AuthRepository repositoryHolder;

    @Inject
    public Boolean booleanFlag;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public AppContext appSettings;

    @Inject
    public AppStatus appStatus;

    @Inject
    public CompositeState compositeState;

    @Inject
    public Boolean debuggable;

    @Inject
    public ApplicationInfo applicationInfoHolder;

    @Inject
    public ApplicationInfo applicationInfo;

    // Other names of the injected objects.
    public AppContext settingsManager;
    public AppContext appContext;
    public AuthManager authManager;
    public AuthManager accountManager;
    public AuthManager preferences;
    public AuthManager userState;
    public AuthManager user;
    public AuthManager session;
    public AppStatus tokenManager;
    public AppStatus deviceManager;
    public CompositeState mediaRepository;
    // The local favourite animes, under the names the favourite button reads.
    public AnimeFavorites watchlistStore;
    public AnimeFavorites watchlistManager;

    public AnimeDetailsBinding binding;
    public AnimeViewModel animeViewModel;
    public AnimeViewModel viewModel;
    public LoginViewModel loginViewModel;

    public Media media;
    public Animes animeEntity;
    public String genreName;
    public final String mediaType = "anime";
    // The settings, read as userAgent by the external-player listeners (they take its user agent).
    public AppContext userAgent;
    public boolean inFavorites;
    public boolean internalCast;
    /** False while no purchase code is stored: the details observer then closes the task. */
    public boolean verified;
    public boolean seasonsLoaded;
    public boolean detailsLoaded;
    public CastAdapter castAdapter;
    /** The comments sheet's adapter, under the two names its observers use. */
    public CommentsAdapter commentsAdapter = new CommentsAdapter();
    public CommentsAdapter commentAdapter = commentsAdapter;
    public DetailsFragment episodesAdapter;
    public final PlaybackGate playerHelper = new PlaybackGate();
    public final PlayMediaActivityLaunchListener streamHandler = new PlayMediaActivityLaunchListener(this);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public IntroductoryOverlay introductoryOverlay;
    /** The resolver of the episode link being played (a new one per pick). */
    public CastSessionHolder castSessionHolder;
    public CastSession castSession;
    public MenuHolder mediaRouteMenu = new MenuHolder();

    public RewardedAd rewardedAd;
    public BannerView unityBanner;
    public IronSourceBannerLayout ironSourceBanner;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView maxAdView;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public NativeAd admobNativeAd;

    /** Plays a chosen link of an episode in the in-app player. */
    public static void startPlayback(AnimeDetailsActivity activity, String url, History history, HomeResponse response, Media media) {
        ViewUtils.startPlayer(activity, ViewUtils.buildRequest(url, history != null ? history : media, null), media);
    }

    public static void openStream(AnimeDetailsActivity activity, String url, History history, HomeResponse response, Media media) {
        startPlayback(activity, url, history, response, media);
    }

    public static void playFromQuality(AnimeDetailsActivity activity, String url, History history, HomeResponse response, Media media) {
        startPlayback(activity, url, history, response, media);
    }

    public static void startPlayer(AnimeDetailsActivity activity, String url, History history, HomeResponse response, Media media) {
        startPlayback(activity, url, history, response, media);
    }

    /** Plays the first video of the episode in the response. */
    public static void resumePlayback(AnimeDetailsActivity activity, History history, HomeResponse response, Media media) {
        String link = response.getEpisodes().get(0).getVideos().get(0).getLink();
        startPlayback(activity, link, history, response, media);
    }

    public static void startStreaming(AnimeDetailsActivity activity, History history, HomeResponse response, Media media) {
        resumePlayback(activity, history, response, media);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        settingsManager = appContext = userAgent = appSettings;
        authManager = accountManager = preferences = userState = user = session = eventHandler;
        tokenManager = deviceManager = appStatus;
        mediaRepository = compositeState;
        watchlistStore = watchlistManager = new AnimeFavorites(compositeState);
        verified = !sharedPreferences.getString(PrefKeys.key(), PrefKeys.defaultValue()).equals(PrefKeys.defaultValue());

        binding = DataBindingUtil.setContentView(this, R.layout.anime_details);
        animeViewModel = viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(AnimeViewModel.class);
        animeViewModel.tokenManager = tokenManager;
        loginViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(LoginViewModel.class);
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        binding.resumeLayout.setVisibility(View.GONE);
        // The season's episodes (AnimeSpinnerListener sets their adapter) are a vertical list.
        binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(this));

        media = getIntent().getParcelableExtra("movie");
        MutableLiveData<Media> details = animeViewModel.media;
        details.observe(this, new AnimeDetailsObserver(this, 0));
        if (media != null && media.getId() != null) {
            disposables.add(compositeState.api.getAnimeById(media.getId(), appSettings.getSettings().apiKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(details::setValue, error -> ViewUtils.showToast(this, error.getMessage())));
        }
        loadRewardedAd();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        if (maxAdView != null) {
            maxAdView.destroy();
        }
        if (nativeAd != null && nativeAdLoader != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        if (admobNativeAd != null) {
            admobNativeAd.destroy();
        }
        if (unityBanner != null) {
            unityBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        mediaRouteMenu.item = com.google.android.gms.cast.framework.CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        showIntroductoryOverlay();
        return true;
    }

    /** The episodes by season (EpisodesFragment) over the screen; back closes them. */
    public final void openEpisodes(Media media) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("serieDetail", media);
        EpisodesFragment episodes = new EpisodesFragment();
        episodes.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, episodes).addToBackStack(null).commit();
    }

    /** Loads the interstitial that the details observer shows when it is ready. */
    public final void loadAds() {
        String unit = appSettings.getSettings().getApplovinInterstitialUnitId();
        if (unit != null && !unit.isEmpty()) {
            interstitialAd = new MaxInterstitialAd(unit, this);
            interstitialAd.loadAd();
        }
    }

    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            RewardedAd.load(this, appSettings.getSettings().getAdUnitIdRewarded(),
                    new com.google.android.gms.ads.AdRequest.Builder().build(), new app.listeners2.RewardedAdLoader(this));
        }
    }

    /** Shows the details once the details and the season's episodes have both arrived. */
    public final void checkAllLoaded() {
        detailsLoaded = true;
        if (seasonsLoaded) {
            new Handler(Looper.getMainLooper()).postDelayed(this::showIntroductoryOverlay, 300);
        }
    }

    /** The cast button's one-time introduction, while a route button is on screen. */
    public final void showIntroductoryOverlay() {
        if (introductoryOverlay != null) {
            introductoryOverlay.remove();
        }
        if (mediaRouteMenu.item != null && mediaRouteMenu.item.isVisible()) {
            introductoryOverlay = new IntroductoryOverlay.Builder(this, mediaRouteMenu.item)
                    .setTitleText(R.string.app_name)
                    .setSingleTime()
                    .build();
            introductoryOverlay.show();
        }
    }

    /**
     * Plays an episode: its stream links are fetched; with server-dialog selection on they are
     * listed, otherwise the first one plays.
     */
    public final void startPlayback(History history, Media media) {
        disposables.add(compositeState.getEpisodeStream(String.valueOf(history.getEpisodeId()), appSettings.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> playStreams(response, history, media),
                        error -> ViewUtils.showToast(this, error.getMessage())));
    }

    /**
     * The episode's servers: with server-dialog selection on, they are listed and the pick goes to
     * StreamOptionListener (kind 0) through the stream handler; otherwise the first one plays,
     * resolved first when it is on a supported host.
     */
    private void playStreams(HomeResponse response, History history, Media media) {
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        List<ServerItem> videos = response.getEpisodes().get(0).getVideos();
        if (appSettings.getSettings().getServerDialogSelection() == 1) {
            String[] servers = new String[videos.size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = videos.get(i).getServer();
            }
            new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.source_quality)
                    .setCancelable(true)
                    .setItems(servers, new StreamOptionListener(streamHandler, response, history, media, 0))
                    .show();
        } else if (videos.get(0).getSupportedHosts() == 1) {
            castSessionHolder = new CastSessionHolder(this);
            castSessionHolder.listener = new AnimeStreamFragment(streamHandler, history, response, media);
            castSessionHolder.resolve(videos.get(0).getLink());
        } else if (castSession != null && castSession.isConnected()) {
            ViewUtils.castLink(this, videos.get(0).getLink(), media, media.getPosterPath());
        } else {
            startStreaming(this, history, response, media);
        }
    }

    public final void resumeHistory(History history, Media media) {
        startPlayback(history, media);
    }

    /** The AdMob rewarded ad of the watch-ads path; the episode plays once the reward is earned. */
    public final void showAdmobReward(History history, Media media) {
        if (rewardedAd == null) {
            startPlayback(history, media);
            return;
        }
        rewardedAd.show(this, reward -> startPlayback(history, media));
        rewardedAd = null;
        loadRewardedAd();
    }

    /** The Facebook interstitial of the watch-ads path; the episode plays when it closes. */
    public final void showFacebookReward(History history, Media media) {
        InterstitialAd ad = new InterstitialAd(this, appSettings.getSettings().getFacebookInterstitialAdUnitId());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad a) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad a) {
                startPlayback(history, media);
            }

            @Override
            public void onError(com.facebook.ads.Ad a, com.facebook.ads.AdError error) {
                startPlayback(history, media);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad a) {
                ad.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad a) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad a) {
            }
        }).build());
    }

    /** The cast route item, once the options menu made it. */
    public static final class MenuHolder {
        public android.view.MenuItem item;
    }

    /**
     * The screen's episode-stream handler. The satellites reach the screen through it under four
     * class names and four field names; they are one object (streamHandler).
     */
    public static class Launcher {
        public final AnimeDetailsActivity activity;

        public Launcher(AnimeDetailsActivity activity) {
            this.activity = activity;
        }
    }

    public static class DetailsContext extends Launcher {
        public final AnimeDetailsActivity owner;

        public DetailsContext(AnimeDetailsActivity activity) {
            super(activity);
            this.owner = activity;
        }
    }

    public static class EpisodeStreamHandler extends DetailsContext {
        public final AnimeDetailsActivity outer;

        public EpisodeStreamHandler(AnimeDetailsActivity activity) {
            super(activity);
            this.outer = activity;
        }
    }

    public static class PlayMediaActivityLaunchListener extends EpisodeStreamHandler {
        public PlayMediaActivityLaunchListener(AnimeDetailsActivity activity) {
            super(activity);
        }
    }
}
