package com.quabevia.ui.moviedetails;

import ads.RewardedAdLoader;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.quabevia.R;
import com.quabevia.data.local.entity.Download;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.MovieDetailViewModel;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.VungleBanner;

import dagger.android.AndroidInjection;

import ads.callbacks.AppLovinRewardListener;
import ads.callbacks.MovieCloseListener;
import ads.callbacks.MovieDetailsAdmobCallback;
import ads.callbacks.MovieDetailsAppodealCallback;
import ads.callbacks.MovieDetailsInterstitialListener;
import ads.callbacks.MovieDetailsRewardListener;
import ads.callbacks.MovieDetailsStartAppListener;
import ads.callbacks.MovieDetailsUnityAdsShowListener;
import ads.callbacks.PlaybackChoiceListener;
import ads.callbacks.RewardedAdListener;
import ads.callbacks.SourceSelectListener;
import ads.callbacks.StreamChoiceListener;
import ads.callbacks.VideoCompletedListener;
import app.comments.CommentsAdapter;
import app.databinding.MovieDetailsBinding;
import app.factory.CompositeState;
import app.listeners2.ActivityObserver;
import app.listeners2.ScreenObserver;
import app.listeners2.SwitchActionListener;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.media.MediaItem2;
import app.playback.PlaybackGate;
import app.prefs.PrefKeys;
import app.quality.QualityOption;
import app.ui.CastAdapter;
import app.ui.RelatedAdapter;
import app.util.ViewUtils;
import factory.AuthRepository;
import cast.CastSessionHolder;
import settings.AppContext;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

/**
 * Movie details screen, opened with the Media in the "movie" extra. The injected fields are set by
 * AppComponent.MovieDetailsActivityInjector; the satellites read them under the other names below,
 * which onCreate points at the same objects.
 */
public class MovieDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_MARKER = 0;
    public static final int initMarker = 0;
    public static final int instanceCount = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public AppContext appSettings;

    @Inject
    public AuthRepository repositoryHolder;

    @Inject
    public CompositeState compositeState;

    @Inject
    public Boolean booleanFlag;

    @Inject
    public AppStatus appStatus;

    @Inject
    public String apiKey;

    @Inject
    public String apiSecret;

    @Inject
    public Boolean debuggable;

    @Inject
    public ApplicationInfo applicationInfoHolder;

    @Inject
    public ApplicationInfo applicationInfo;

    @Inject
    public AuthManager eventHandler;

    // Other names of the injected objects.
    public AppContext settingsManager;
    public AppContext appContext;
    public AppContext playerSettings;
    public AuthManager authManager;
    public AuthManager accountStore;
    public AuthManager session;
    public AuthManager vpnStatus;
    public CompositeState state;
    public CompositeState mediaRepository;
    public AuthRepository favoritesRepository;
    public SharedPreferences prefs;

    public MovieDetailsBinding binding;
    public MovieDetailViewModel viewModel;
    public MovieDetailViewModel movieDetailViewModel;
    public MovieDetailViewModel detailsViewModel;
    public LoginViewModel loginViewModel;

    public Media media;
    public Download download;
    public String genre;
    public boolean isFavorite;
    public boolean castListVisible;
    public boolean webViewLoaded;
    /** False while no purchase code is stored: the details observer then closes the task. */
    public boolean keepTask;
    public boolean vpnDetected;
    public CastAdapter castAdapter;
    public RelatedAdapter relatedAdapter;
    public CommentsAdapter commentsAdapter;
    public final ResumeLabel resumeHelper = new ResumeLabel();
    public final PlaybackGate playbackHelper = new PlaybackGate();
    public IntroductoryOverlay introductoryOverlay;
    public CastSession castSession;
    public CountDownTimer adTimer;
    public CountDownTimer countDownTimer;
    public CountDownTimer timer;

    public RewardedAd admobAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd maxRewardedAd;
    public MaxAdView maxBannerView;
    public MaxNativeAdLoader maxNativeLoader;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public NativeAd admobNativeAd;
    public IronSourceBannerLayout ironSourceBanner;
    public VungleBanner vungleBanner;
    public StartAppAd startAppAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        settingsManager = appContext = playerSettings = appSettings;
        authManager = accountStore = session = vpnStatus = eventHandler;
        state = mediaRepository = compositeState;
        favoritesRepository = repositoryHolder;
        prefs = sharedPreferences;
        vpnDetected = Boolean.TRUE.equals(debuggable);
        keepTask = !sharedPreferences.getString(PrefKeys.key(), PrefKeys.defaultValue()).equals(PrefKeys.defaultValue());

        binding = DataBindingUtil.setContentView(this, R.layout.movie_details);
        viewModel = movieDetailViewModel = detailsViewModel =
                new ViewModelProvider(getViewModelStore(), viewModelFactory).get(MovieDetailViewModel.class);
        loginViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(LoginViewModel.class);
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();

        media = getIntent().getParcelableExtra("movie");
        viewModel.movieDetailLiveData.observe(this, new ScreenObserver(this, 2));
        // The watched badge forwards its click to the action button (ActionClickListener#4), so
        // that both controls run one handler: the play gate that addButton runs.
        viewModel.movieDetailLiveData.observe(this, details -> binding.actionButton.setOnClickListener(
                new app.listeners2.ClickActionListener(this, details, 6)));
        if (media != null && media.getId() != null) {
            // The report dialog (SwitchClickListener#2) sends the "Signature" preference as the
            // reported title's id.
            sharedPreferences.edit().putString("Signature", media.getId()).apply();
            viewModel.getMovieDetails(Integer.parseInt(media.getId()));
            // The resume indicator (ActivityObserver#2) follows the position the player saved on
            // this device for the movie, stored under the movie's id.
            compositeState.getResumeById(Integer.parseInt(media.getId())).observe(this, new ActivityObserver(this, 2));
        }
        loadRewardedAd();
        // ironSource's rewarded video shows over the screen it was started with, as on the series
        // screen; premium users get no ads.
        if (android.support.v4.media.c_2.b(eventHandler) != 1) {
            IronSource.init(this, appSettings.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.OFFERWALL,
                    IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
        }
        String maxUnit = appSettings.getSettings().getApplovinRewardUnitId();
        if (maxUnit != null && !maxUnit.isEmpty()) {
            maxRewardedAd = MaxRewardedAd.getInstance(maxUnit, this);
            maxRewardedAd.loadAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (maxBannerView != null) {
            maxBannerView.destroy();
        }
        if (nativeAd != null && nativeAdLoader != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        if (admobNativeAd != null) {
            admobNativeAd.destroy();
        }
        super.onDestroy();
    }

    /** Loads the AdMob rewarded ad that the watch-ads path shows, once at a time. */
    public final void loadRewardedAd() {
        if (admobAd == null) {
            RewardedAdLoader.load(this, appSettings.getSettings().getAdUnitIdRewarded(), ad -> admobAd = ad);
        }
    }

    /**
     * The watch-ads path: the subscribe sheet offers Go Pro (SwitchActionListener#7, the settings
     * screen) or the rewarded ad, which plays the movie once watched.
     */
    public final void loadStream(Media media, boolean rewarded) {
        util.DialogUtils.showSubscribeSheet(this, dialog -> new SwitchActionListener(this, dialog, 7), () -> showRewardedAd(media, rewarded));
    }

    /**
     * Shows the rewarded ad of the network the settings name, through that network's callback
     * (each takes the rewarded flag and the movie), which plays the movie once the ad has been
     * watched. With no network named the AdMob ad is shown; without a loaded AdMob
     * ad the movie plays at once, so that a free title is never blocked by a failed load.
     */
    public final void showRewardedAd(Media media, boolean rewarded) {
        String network = appSettings.getSettings().getRewardedAdNetwork();
        if (getString(R.string.applovin).equals(network) && maxRewardedAd != null) {
            maxRewardedAd.setListener(new AppLovinRewardListener(this, rewarded, media));
            if (maxRewardedAd.isReady()) {
                maxRewardedAd.showAd();
            }
        } else if (getString(R.string.ironsource).equals(network)) {
            IronSource.setRewardedVideoListener(new MovieDetailsRewardListener(this, rewarded, media));
            IronSource.showRewardedVideo(appSettings.getSettings().getIronSourceRewardPlacementId());
        } else if (getString(R.string.appnext).equals(network)) {
            RewardedVideo rewardedVideo = new RewardedVideo(this, appSettings.getSettings().getAppnextPlacementId());
            rewardedVideo.setOnAdClosedCallback(new MovieCloseListener(this, rewarded, media));
            rewardedVideo.loadAd();
            rewardedVideo.showAd();
        } else if (getString(R.string.startapp).equals(network)) {
            if (startAppAd == null) {
                startAppAd = new StartAppAd(this);
            }
            startAppAd.setVideoListener(new VideoCompletedListener(this, rewarded, media));
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new MovieDetailsStartAppListener(this));
        } else if (getString(R.string.unityads).equals(network)) {
            UnityAds.show(this, appSettings.getSettings().getUnityRewardPlacementId(), new MovieDetailsUnityAdsShowListener(this, rewarded, media));
        } else if (getString(R.string.appodeal).equals(network)) {
            Appodeal.setRewardedVideoCallbacks(new MovieDetailsAppodealCallback(this, rewarded, media));
            Appodeal.show(this, Appodeal.REWARDED_VIDEO);
        } else if (getString(R.string.facebook).equals(network)) {
            com.facebook.ads.InterstitialAd interstitial = new com.facebook.ads.InterstitialAd(this, appSettings.getSettings().getFacebookInterstitialUnitId());
            interstitial.loadAd(interstitial.buildLoadAdConfig()
                    .withAdListener(new MovieDetailsInterstitialListener(this, interstitial, rewarded, media))
                    .build());
        } else if (admobAd != null) {
            admobAd.setFullScreenContentCallback(new MovieDetailsAdmobCallback(this));
            admobAd.show(this, new RewardedAdListener(this, rewarded, media));
        } else {
            startStream(media);
        }
    }

    public final void playMovie(Media media) {
        startStream(media);
    }

    public final void runRewardedAction(Media media) {
        startStream(media);
    }

    public final void onAdCompleted(Media media) {
        startStream(media);
    }

    public final void onRewardedAdCompleted(Media media) {
        startStream(media);
    }

    public final void onMediaRewarded(Media media) {
        startStream(media);
    }

    public final void onFlaggedMediaRewarded(Media media) {
        startStream(media);
    }

    public final void onAdmobAdDismissed() {
        // A shown ad is used up: the next one is loaded.
        admobAd = null;
        loadRewardedAd();
    }

    /**
     * Plays the movie: with server-dialog selection on, the servers are listed and the chosen one
     * goes through PlaybackChoiceListener; otherwise the first server does.
     */
    public final void startStream(Media media) {
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            return;
        }
        PlaybackChoiceListener choice = new PlaybackChoiceListener(this, media, 0);
        Integer serverDialog = appSettings.getSettings().getServerDialogSelection();
        if (serverDialog != null && serverDialog == 1) {
            String[] servers = new String[media.getVideos().size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = media.getVideos().get(i).getServer();
            }
            new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.source_quality)
                    .setCancelable(true)
                    .setItems(servers, choice)
                    .show();
        } else {
            choice.onClick(null, 0);
        }
    }

    /**
     * A video on a host whose page must be resolved: the resolver's qualities are offered
     * (StreamLinksCallback), or the one found plays.
     */
    public final void resolveStream(Media media, int position, MediaItem2 video) {
        CastSessionHolder resolver = new CastSessionHolder(this);
        resolver.listener = new StreamLinksCallback(media, position, video);
        resolver.resolve(video.getLink());
    }

    /**
     * The player chooser (dialog_bottom_stream): VLC, MX Player, the in-app player (the first
     * commit's SourceSelectListener case 0), Web Video Caster.
     */
    public final void showPlayerOptions(Media media, int position, String url, MediaItem2 video) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
            ViewUtils.openInApp(this, url, media, ViewUtils.PACKAGE_VLC);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
            ViewUtils.openInApp(this, url, media, ViewUtils.PACKAGE_MX_PLAYER);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
            ViewUtils.openInApp(this, url, media, ViewUtils.PACKAGE_WEB_VIDEO_CASTER);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new SourceSelectListener(this, media, position, url, video, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Opens the in-app player on the link ("easyplex_media_key" request and "movie" media). */
    public final void startPlayer(Media media, int position, String url, MediaItem2 video) {
        ViewUtils.startPlayer(this, ViewUtils.buildRequest(url, media, video), media);
    }

    public final void startCasting(Media media, String url) {
        ViewUtils.castLink(this, url, media, media.getPosterPath());
    }

    public final void loadRelated(String id) {
        viewModel.loadRelated(Integer.parseInt(id));
    }

    public final void setReleaseDate(String date) throws ParseException {
        if (date == null || date.trim().isEmpty()) {
            binding.releaseDate.setText("");
            return;
        }
        Date parsed = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        DateFormat year = new SimpleDateFormat("yyyy");
        binding.releaseDate.setText(year.format(parsed));
    }

    /** Title line of the resume indicator: the movie's title. */
    public final class ResumeLabel {
        public String getResumeText() {
            return media != null ? media.getTitle() : "";
        }
    }

    /** Quality dialog of a resolved link; the choice listener reaches the screen through it. */
    public class StreamLinksCallback implements CastSessionHolder.QualityListener {
        public final MovieDetailsActivity activity = MovieDetailsActivity.this;
        public final Media media;
        public final int position;
        public final MediaItem2 video;

        public StreamLinksCallback(Media media, int position, MediaItem2 video) {
            this.media = media;
            this.position = position;
            this.video = video;
        }

        @Override
        public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
            StreamChoiceListener choice = new StreamChoiceListener(this, media, options, position, video);
            if (!multipleQualities || options.size() == 1) {
                choice.onClick(null, 0);
                return;
            }
            String[] qualities = new String[options.size()];
            for (int i = 0; i < qualities.length; i++) {
                qualities[i] = options.get(i).quality;
            }
            new AlertDialog.Builder(MovieDetailsActivity.this, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.source_quality)
                    .setItems(qualities, choice)
                    .show();
        }

        @Override
        public void onError() {
            ViewUtils.showToast(MovieDetailsActivity.this, getString(R.string.dialog_no_stream_message));
        }
    }
}
