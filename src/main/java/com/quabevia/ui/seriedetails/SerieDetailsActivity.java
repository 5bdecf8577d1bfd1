/*
 * Shows the details screen of one series and starts playback of its episodes. onCreate injects
 * dependencies, initialises the ad networks unless android.support.v4.media.c_2.b returns 1, and
 * asks SerieDetailViewModel for the details by the deep-link's last path segment or the parcelled
 * Media id. startPlayback fetches an episode's streams from the repository off the main thread,
 * then on the main thread picks a server dialog, the embed screen, a link resolver, the cast queue
 * popup or the local player. The cast session is kept in castSession by CastSessionListener, which
 * is registered in onResume and removed in onPause, and that field drives which menu items are
 * visible. An AdMob rewarded ad is held in rewardedAd and reloaded whenever onAdClosed clears it.
 */
package com.quabevia.ui.seriedetails;


import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CastAdapter;

import app.listeners2.CallbackDispatcher;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Series;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.quabevia.ui.player.cast.queue.ui.QueueListViewActivity;
import com.quabevia.ui.player.cast.settings.CastPreference;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.SerieDetailViewModel;
import com.facebook.ads.AdView;
import app.ui.listeners2.QueueMenuItemListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.unity3d.services.banners.BannerView;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;

import app.listeners.DialogOptionClickListener;
import app.listeners.DownloadTask;
import app.listeners.VungleAdLoadListener;

import dagger.android.AndroidInjection;

import app.databinding.SerieDetailsBinding;

import app.comments.CommentsAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.playback.PlaybackRequest;

import app.actions.LiveDataObserver;

import org.jetbrains.annotations.NotNull;

import castqueue.CastQueueManager;

import app.factory.CompositeState;
import factory.AuthRepository;

import cast.CastSessionHolder;

import app.response.HomeResponse;

import runnables.CastIntroRunnable;

import settings.AppContext;
import app.managers.AppStatus;
import app.managers.AuthManager;

import io.reactivex.rxjava3.core.Observer;

import tasks.ShowIntroTask;

import io.reactivex.rxjava3.disposables.Disposable;

import util.SpacingItemDecoration;
import app.util.ViewUtils;
import com.bumptech.glide.Glide;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.util.Log;

public class SerieDetailsActivity extends AppCompatActivity
{
    public static final int DEFAULT_FLAGS = 0;
    public String serieTitle;
    public String mediaKey;
    public Media media;
    public Series series;
    public AppContext appSettings;
    public RewardedAd rewardedAd;
    public LoginViewModel loginViewModel;
    public SerieDetailViewModel serieViewModel;
    public SerieDetailsBinding binding;
    public CastContext castContext;
    public MenuItem showQueueMenuItem;
    public MenuItem mediaRouteMenuItem;
    /**
     * Both flags must be true before scheduleViewUpdate posts its task and before onResume
     * refreshes episodeAdapter; onCreate sets viewReady to false first and then true once the list
     * is configured.
     */
    public boolean viewReady, dataReady;
    public AdView facebookAdView;
    public VungleBanner vungleBanner;
    public BannerView unityBannerView;
    public MaxInterstitialAd applovinInterstitialAd;
    public MaxRewardedAd applovinRewardedAd;
    public IronSourceBannerLayout ironSourceBanner;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd applovinNativeAd;
    public NativeAd nativeAd;
    /**
     * Handed to the CastAdapter built at the end of onCreate; nothing in this class changes it
     * from false.
     */
    public boolean fromCache = false;
    /**
     * Only acted on when the settings' vpn value is 1; then onCreate presses back and onResume
     * also finishes the task affinity.
     */
    public boolean vpnDetected;
    /**
     * A non-null value closes the task affinity in onResume, but only while the settings'
     * root-detection value is 1.
     */
    public ApplicationInfo rootAppInfo;
    /**
     * A non-null value closes the task affinity in onResume regardless of any setting.
     */
    public ApplicationInfo snifferAppInfo;
    public IntroductoryOverlay introOverlay;
    public boolean castEnabled;
    public boolean needsRefresh = false;
    public CastSession castSession;
    public CastAdapter castAdapter;
    public SharedPreferences preferences;
    /**
     * Read together with prefDefault in setReleaseYear; a stored value equal to prefDefault makes
     * that method call finishAffinity.
     */
    public String prefKey;
    public String prefDefault;
    public CompositeState repository;
    public AuthManager eventHandler;
    public AppStatus appStatus;
    public AuthRepository mediaHandler;
    public CommentsAdapter downloadManager;
    public ViewModelProvider.Factory viewModelFactory;
    public MaxAdView applovinBannerView;
    /**
     * Final so that the exact instance added to the SessionManager in onResume is the one removed
     * in onPause, since removal matches by reference.
     */
    public final SerieDetailsActivity.CastSessionListener sessionListener = new SerieDetailsActivity.CastSessionListener();
    public CallbackDispatcher castStateListener;
    public CastSessionHolder videoResolver;
    public DownloadTask episodeAdapter;
    public static final int REQUEST_CODE = 0;
    public static int counter;
    // Other names of the injected objects, pointed at them in onCreate.
    public AppContext settingsManager;
    public AppContext appContext;
    public AuthManager authManager;
    public CompositeState mediaRepository;
    public SharedPreferences prefs;
    public SerieDetailViewModel serieDetailViewModel;
    /**
     * Always this activity, kept as a field so other objects can read the activity through it.
     */
    public SerieDetailsActivity context = this;
    public String userAgent;
    /**
     * Created with the activity and aliased into downloadManager in onCreate, so both fields refer
     * to the same adapter.
     */
    public final CommentsAdapter commentsAdapter = new CommentsAdapter();
    public CastAdapter detailsLoader;
    /** The playback choices handed to each season's episode list (the settings). */
    public AppContext playbackOptions;
    public final app.playback.PlaybackGate playerHelper = new app.playback.PlaybackGate();
    public IronSourceBannerLayout bannerLayout;

    /**
     * Starts the local player for the first episode and its first video in serverResponse. history
     * supplies the title, series and season ids, resume position and premium flag; media supplies
     * the poster and IMDb id. An empty episode or video list throws IndexOutOfBoundsException, and
     * a vote average that does not parse as a float throws NumberFormatException before any intent
     * is built.
     */
    public static void playWithHistory(SerieDetailsActivity activity, History history, HomeResponse serverResponse, Media media) {
        float voteAverage = Float.parseFloat(serverResponse.getEpisodes().get(0).getVoteAverage());
        String title = history.getTitle();
        String serieId = history.serieId;
        Integer episodeValue = serverResponse.getEpisodes().get(0).getId();
        String episodeName = serverResponse.getEpisodes().get(0).getName();
        // episodeId and currentEpisodeId hold the same episode id as a string; both are passed
        // because the request takes them in two separate slots.
        String episodeId = String.valueOf(serverResponse.getEpisodes().get(0).getId());
        String seasonNumber = history.seasonNumber;
        String seasonId = history.seasonId;
        String currentEpisodeId = String.valueOf(serverResponse.getEpisodes().get(0).getId());
        String stillPath = serverResponse.getEpisodes().get(0).getStillPath();
        // Server, link, quality, height, subtitle and label all come from index 0, so the first
        // listed video is the one played here.
        String server = serverResponse.getEpisodes().get(0).getVideos().get(0).getServer();
        String link = serverResponse.getEpisodes().get(0).getVideos().get(0).getLink();
        int quality = serverResponse.getEpisodes().get(0).getVideos().get(0).getQuality();
        int height = serverResponse.getEpisodes().get(0).getVideos().get(0).getHeight();
        String subtitleLink = serverResponse.getEpisodes().get(0).getVideos().get(0).getSubtitleUrl();
        String qualityLabel = serverResponse.getEpisodes().get(0).getVideos().get(0).getQualityLabel();

        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        // The slot after seasonId gets history.position here, while playWithSource puts
        // history.episodeNumber there; the recap getters are unboxed, so a null recap value throws
        // NullPointerException.
        intent.putExtra("easyplex_media_key",
                PlaybackRequest.create(history.tmdbId, null, server, "1", title, link, stillPath, null, episodeValue,
                        seasonNumber, currentEpisodeId, serieId, episodeName, seasonId,
                        history.position, episodeId, Integer.valueOf(history.getPremium()), quality,
                        null, history.getBackdropPath(), media.getPosterPath(),
                        serverResponse.getEpisodes().get(0).getHasRecap().intValue(),
                        serverResponse.getEpisodes().get(0).getSkipRecapStartIn().intValue(), activity.mediaKey,
                        media.getImdbExternalId(), voteAverage, subtitleLink, qualityLabel, height));
        intent.putExtra("movie", media);
        activity.startActivity(intent);
    }

    /**
     * Builds the same player intent as playWithHistory, but the stream link comes from the caller
     * instead of the response. The episode ids are taken from getTmdbId instead of getId. Server,
     * quality and subtitle still come from the response's first video, so they may describe a
     * different video than the given link.
     */
    public static void playWithSource(SerieDetailsActivity activity, String link, History history, HomeResponse response, Media media) {
        String title = history.getTitle();
        String serieId = history.serieId;
        Integer episodeValue = response.getEpisodes().get(0).getId();
        String episodeName = response.getEpisodes().get(0).getName();
        String episodeTmdbId = String.valueOf(response.getEpisodes().get(0).getTmdbId());
        String seasonNumber = history.seasonNumber;
        String seasonId = history.seasonId;
        String currentEpisodeTmdbId = String.valueOf(response.getEpisodes().get(0).getTmdbId());
        String stillPath = response.getEpisodes().get(0).getStillPath();
        // Parsed after the other fields are read; a null or non-numeric vote average throws here
        // and no activity is started.
        float voteAverage = Float.parseFloat(response.getEpisodes().get(0).getVoteAverage());
        String server = response.getEpisodes().get(0).getVideos().get(0).getServer();
        int quality = response.getEpisodes().get(0).getVideos().get(0).getQuality();
        int height = response.getEpisodes().get(0).getVideos().get(0).getHeight();
        String subtitleLink = response.getEpisodes().get(0).getVideos().get(0).getSubtitleUrl();
        String qualityLabel = response.getEpisodes().get(0).getVideos().get(0).getQualityLabel();

        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key",
                PlaybackRequest.create(history.tmdbId, null, server, "1", title, link, stillPath, null, episodeValue,
                        seasonNumber, currentEpisodeTmdbId, serieId, episodeName, seasonId,
                        Integer.valueOf(history.episodeNumber), episodeTmdbId, Integer.valueOf(history.getPremium()),
                        quality, null, history.getBackdropPath(), media.getPosterPath(),
                        response.getEpisodes().get(0).getHasRecap().intValue(),
                        response.getEpisodes().get(0).getSkipRecapStartIn().intValue(), activity.mediaKey,
                        media.getImdbExternalId(), voteAverage, subtitleLink, qualityLabel, height));
        intent.putExtra("movie", media);
        activity.startActivity(intent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The cast context gets the volume key first; the normal dispatch runs only when it
        // returns false, so a consumed key never reaches the views.
        return castContext.onDispatchVolumeKeyEventBeforeJellyBean(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Injection comes before super.onCreate so that every injected field is already set when
        // the framework restores state and when the aliases below are copied.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        // Points the alias fields at the injected objects; they must follow inject, or they would
        // all copy null.
        this.settingsManager = this.appContext = this.playbackOptions = this.appSettings;
        this.authManager = this.eventHandler;
        this.mediaRepository = this.repository;
        this.prefs = this.preferences;
        this.downloadManager = this.commentsAdapter;
        // Left null when no repository was injected, instead of throwing.
        this.userAgent = this.repository != null ? this.repository.userAgent : null;
        Intent intent = this.getIntent();
        // Non-null only when the screen was opened through a URI; in that case the URI's last
        // segment is used as the series id.
        Uri data = intent.getData();

        this.binding = DataBindingUtil.setContentView(this, R.layout.serie_details);
        ViewUtils.setupToolbar(this, this.binding.toolbar, this.binding.backButton);

        // Every ad SDK below is set up only when this call does not return 1; loadRewardedAd is
        // skipped in the same case.
        if (android.support.v4.media.c_2.b(this.eventHandler) != 1) {
            Appnext.init(this);

            Appodeal.initialize(this, this.appSettings.getSettings().getAppodealAppKey(), 135);

            IronSource.init(this, this.appSettings.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL,
                    IronSource.AD_UNIT.BANNER);

            // The interstitial is built only for a non-null, non-empty unit id, so a blank setting
            // creates no ad object.
            if (this.appSettings.getSettings().getApplovinInterstitialUnitId() != null && !this.appSettings.getSettings().getApplovinInterstitialUnitId().isEmpty()) {
                this.applovinInterstitialAd = new MaxInterstitialAd(this.appSettings.getSettings().getApplovinInterstitialUnitId(), this);
                this.applovinInterstitialAd.loadAd();
            }

            // Comparing from the resource string avoids a NullPointerException when the
            // default-network setting is null.
            if (this.getString(R.string.applovin).equals(this.appSettings.getSettings().getDefaultRewardedNetworkAds())) {
                this.applovinRewardedAd = MaxRewardedAd.getInstance(this.appSettings.getSettings().getApplovinRewardUnitId(), this);
                this.applovinRewardedAd.loadAd();
            }
            if(this.appSettings.getSettings().getVungleAppId() != null) {
                Vungle.loadAd(this.appSettings.getSettings().getVungleRewardPlacementName(), new VungleAdLoadListener());
            }
            // The AdMob rewarded ad that the watch-ads sheet shows is loaded at the start, as on the
            // other details screens.
            this.loadRewardedAd();
        }
        // Read even when a URI was given; the URI still takes precedence as the id source below.
        this.media = this.getIntent().getParcelableExtra("movie");
        // The back button is clicked before the toast is posted, so the message outlives the
        // screen.
        if (this.appSettings.getSettings().getVpn() == 1 && this.vpnDetected) {
            this.binding.backButton.performClick();
            ViewUtils.showToast(this.getApplicationContext(), this.getString(R.string.vpn_message));
        }

        this.castStateListener = new CallbackDispatcher(this, 7);
        this.castContext = CastContext.getSharedInstance(this);
        this.viewReady = false;
        // The progress bar shows and the content container stays hidden from the start of loading.
        this.binding.progressBar.setVisibility(View.VISIBLE);
        this.binding.itemDetailContainer.setVisibility(View.GONE);
        // Both view models come from this activity's ViewModelStore with the injected factory, so
        // the same instances survive a configuration change.
        this.serieViewModel = (new ViewModelProvider(this.getViewModelStore(), this.viewModelFactory)).get(SerieDetailViewModel.class);
        // The view model receives the injected AppStatus before any request is made through it.
        this.serieViewModel.tokenManager = this.appStatus;
        this.serieDetailViewModel = this.serieViewModel;
        this.loginViewModel = (new ViewModelProvider(this.getViewModelStore(), this.viewModelFactory)).get(LoginViewModel.class);
        // The URI wins over the parcelled media; if there is no URI and the media id is null, no
        // details request is made.
        if (data != null) {
            String lastPathSegment = data.getLastPathSegment();

            this.serieViewModel.getSerieDetails(lastPathSegment);
        } else if (this.media.getId() != null) {
            String mediaId = this.media.getId();

            this.serieViewModel.getSerieDetails(mediaId);
        }

        // Observed with this activity as lifecycle owner, so results arrive only while the screen
        // is at least started, and the observer is dropped at destroy.
        this.serieViewModel.serieDetail.observe(this, new LiveDataObserver(this, 8));
        this.viewReady = true;
        // Runs right after viewReady becomes true, so the intro is posted here only if dataReady
        // is already set.
        this.scheduleViewUpdate();
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setNestedScrollingEnabled(false);
        // The list scrolls horizontally, and its nested scrolling is off so the outer layout
        // scrolls it as one block.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RecyclerView recyclerView = this.binding.recyclerView;
        // Converts 0 dp, so the decoration below is built with a spacing of 0 px.
        int spacing = ViewUtils.dpToPx(this, 0);

        recyclerView.addItemDecoration(new SpacingItemDecoration(1, spacing));
        ViewUtils.setSystemBarTransparent(this);
        AppContext settingsManager = this.appSettings;
        boolean cached = this.fromCache;
        new CastAdapter(settingsManager, this, cached);
        // The details section is visible only when the setting equals exactly 1; any other value
        // hides it.
        if (this.appSettings.getSettings().getDetailsSectionEnabled() != 1) {
            this.binding.detailsSection.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.getMenuInflater().inflate(R.menu.menu, menu);
        // Wires the cast route button into the inflated menu and keeps its item so showCastIntro
        // can test its visibility.
        this.mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        this.showQueueMenuItem = menu.findItem(R.id.action_show_queue);
        // Called after the items exist, because showCastIntro needs mediaRouteMenuItem to be set.
        this.showCastIntro();
        return true;
    }

    @Override
    public final void onDestroy() {
        // Each ad object is released and then set to null, so a second pass through this method
        // does not release it again.
        if (this.applovinBannerView != null) {
            this.applovinBannerView.destroy();
            this.applovinBannerView = null;
        }
        if (this.applovinNativeAd != null) {
            // Uses nativeAdLoader, which must be non-null whenever applovinNativeAd is set.
            this.nativeAdLoader.destroy(this.applovinNativeAd);
            this.applovinNativeAd = null;
        }
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
        }
        // The banner views are detached from the container before their ad objects are destroyed
        // below.
        this.binding.bannerContainer.removeAllViews();
        this.binding.bannerContainer.removeAllViewsInLayout();
        if (this.unityBannerView != null) {
            this.unityBannerView.destroy();
            this.unityBannerView = null;
        }
        if (this.rewardedAd != null) {
            this.rewardedAd = null;
        }
        if (this.facebookAdView != null) {
            this.facebookAdView.destroy();
            this.facebookAdView = null;
        }
        if (this.vungleBanner != null) {
            this.vungleBanner.destroyAd();
            this.vungleBanner = null;
        }
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
        // Clears Glide's in-memory image cache for the whole app, not only this screen's images.
        Glide.get(this).clearMemory();
        // Set to null last, after every view it holds has been used, just before the framework
        // tears the activity down.
        this.binding = null;
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_settings) {
            this.startActivity(new Intent(this, CastPreference.class));
        } else if (menuItem.getItemId() == R.id.action_show_queue) {
            this.startActivity(new Intent(this, QueueListViewActivity.class));
        }
        // Returns true for every item, including ones neither branch matched, so no item reaches
        // any other menu handler.
        return true;
    }

    @Override
    public final void onPause() {
        // Undoes the two registrations made in onResume, so no cast callbacks arrive while the
        // screen is paused.
        this.castContext.removeCastStateListener(this.castStateListener);
        this.castContext.getSessionManager().removeSessionManagerListener(this.sessionListener, CastSession.class);
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Queue and cast settings both show only while castSession is connected;
        // CastSessionListener calls invalidateOptionsMenu so this runs again on each session
        // change.
        MenuItem menuItem = menu.findItem(R.id.action_show_queue);
        boolean settingsVisible = false;
        boolean queueVisible;
        if (this.castSession != null && this.castSession.isConnected()) {
            queueVisible = true;
        } else {
            queueVisible = false;
        }

        menuItem.setVisible(queueVisible);
        menuItem = menu.findItem(R.id.action_settings);
        if (this.castSession != null && this.castSession.isConnected()) {
            settingsVisible = true;
        }
        menuItem.setVisible(settingsVisible);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume()
    {
        // The locale is set first, before anything later in this method shows text such as the
        // toasts.
        String language = this.appSettings.getSettings().getDefaultLanguage();
        ViewUtils.setLocale(language, this);
        this.castContext.addCastStateListener(this.castStateListener);
        this.castContext.getSessionManager().addSessionManagerListener(this.sessionListener, CastSession.class);
        boolean connected = false;
        // Because the listener is removed while paused, a session started in the meantime is
        // picked up here from the SessionManager instead.
        if (this.castSession == null) {
            SessionManager manager;
            manager = CastContext.getSharedInstance(this).getSessionManager();
            Session s = manager.getCurrentCastSession();
            this.castSession = (CastSession) s;
        }
        // Null until onCreateOptionsMenu has run, so the first resume can skip this visibility
        // update.
        if (this.showQueueMenuItem != null) {
            MenuItem item = this.showQueueMenuItem;
            connected = false;
            if (this.castSession != null) {
                connected = this.castSession.isConnected();
            }

            item.setVisible(connected);
        }
        // The checks below run in order and more than one can fire: VPN presses back, a sniffer
        // app or an enabled root finding ends the task affinity, and VPN ends it as well.
        if (this.appSettings.getSettings().getVpn() == 1 && this.vpnDetected) {
            this.binding.backButton.performClick();
            ViewUtils.showToast(this.getApplicationContext(), this.getString(R.string.vpn_message));
        }
        if (this.snifferAppInfo != null) {
            ViewUtils.showToast(this.getApplicationContext(), this.getString(R.string.sniffer_message));
            this.finishAffinity();
        }
        if (this.appSettings.getSettings().getRootDetection() == 1 && this.rootAppInfo != null) {
            ViewUtils.showToast(this.getApplicationContext(), this.getString(R.string.root_warning));
            this.finishAffinity();
        }
        if (this.appSettings.getSettings().getVpn() == 1 && this.vpnDetected) {
            this.finishAffinity();
            ViewUtils.showToast(this.getApplicationContext(), this.getString(R.string.vpn_message));
        }
        // The episode list is redrawn on return only after both the view and the data were marked
        // ready.
        if (this.viewReady && this.dataReady) {
            this.episodeAdapter.notifyDataSetChanged();
        }
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system bars are hidden again each time the window regains focus, for example after a
        // dialog closes.
        if (hasFocus) {
            ViewUtils.hideSystemBar(this, true, 0);
        }
    }

    /**
     * Posts ShowIntroTask to the main looper 300 ms later, and does nothing while either ready
     * flag is false.
     */
    public final void scheduleViewUpdate() {
        if (this.viewReady && this.dataReady) {
            (new Handler(Looper.getMainLooper())).postDelayed(new ShowIntroTask(this, 3), 300);
        }
    }

    /**
     * Does nothing while an ad is already held, so repeated calls cannot start parallel loads. The
     * callback stores the loaded ad or clears the field on failure.
     */
    public final void loadRewardedAd() {
        if (this.rewardedAd == null) {
            AdRequest adRequest;
            adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, this.appSettings.getSettings().getAdUnitIdRewarded(), adRequest, new RewardedAdLoadCallback() {
                @Override
                public final void onAdLoaded(RewardedAd Loadedad) {
                    SerieDetailsActivity.this.rewardedAd = Loadedad;
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError adError) {
                    SerieDetailsActivity.this.rewardedAd = null;
                }
            });
        }
    }

    /**
     * Shows only the year of a yyyy-MM-dd date; for example "2019-07-04" is shown as "2019". A
     * null or blank value sets empty text. A string without that pattern, such as "2019", throws
     * ParseException to the caller, while trailing text after a valid date is ignored by parse.
     */
    @SuppressLint("SetTextI18n")
    public final void setReleaseYear(String yyyy) throws ParseException {
        if (yyyy != null) {
            if (!yyyy.trim().isEmpty()) {

                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat sdf = new SimpleDateFormat("yyyy");
                // When the stored preference still equals prefDefault, finishAffinity is called;
                // the parse and setText below still run in the same call.
                if (preferences.getString(prefKey, prefDefault).equals(prefDefault)) {
                    finishAffinity();
                }
                Date date = df.parse(yyyy);
                binding.releaseYear.setText(sdf.format(date));
                return;
            }
        }
        binding.releaseYear.setText("");
    }

    public final void startPlayback(History history, Media media) {

        // The stream request runs on the io scheduler and its result is delivered on the main
        // thread, where the dialogs and activity starts below are allowed.
        this.repository.getEpisodeStream(history.episodeId, this.appSettings.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlaybackHandler(this, history, media) {

                    @Override
                    @SuppressLint("StaticFieldLeak")
                    public final void onNext(@NotNull Object o) {
                        HomeResponse response = (HomeResponse) o;
                        // The branches are checked in order, and the server dialog wins whenever
                        // its setting is 1. For example, an episode with three videos lists three
                        // server names, and embed, host resolution and cast are then never
                        // considered here.
                        if (SerieDetailsActivity.this.appSettings.getSettings().getServerDialogSelection() == 1) {
                            String[] qualityLabels = new String[response.getEpisodes().get(0).getVideos().size()];
                            for (int i = 0; i < response.getEpisodes().get(0).getVideos().size(); i++)
                                qualityLabels[i] = String.valueOf(response.getEpisodes().get(0).getVideos().get(i).getServer());
                            AlertDialog.Builder builder = new AlertDialog.Builder(SerieDetailsActivity.this, R.style.MyAlertDialogTheme);
                            builder.setTitle(R.string.source_quality);
                            builder.setCancelable(true);
                            builder.setItems(qualityLabels, new DialogOptionClickListener(this, response, history, media, 0));
                            builder.show();
                        } else if (response.getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
                            Intent intent = new Intent(SerieDetailsActivity.this, EmbedActivity.class);
                            intent.putExtra("link", response.getEpisodes().get(0).getVideos().get(0).getLink());
                            SerieDetailsActivity.this.startActivity(intent);
                        } else if(response.getEpisodes().get(0).getVideos().get(0).getSupportedHosts() == 1) {
                            // The resolver is stored on the activity so it stays reachable until
                            // it calls SessionCallback with the resolved link.
                            SerieDetailsActivity.this.videoResolver = new CastSessionHolder(SerieDetailsActivity.this);
                            SerieDetailsActivity.this.videoResolver.listener = new SessionCallback(this, response);
                            SerieDetailsActivity.this.videoResolver.resolve(response.getEpisodes().get(0).getVideos().get(0).getLink());
                        } else if (castSession != null && castSession.isConnected()) {
                                showCastQueuePopup(response, response.getEpisodes().get(0).getVideos().get(0).getLink());
                        } else {
                            SerieDetailsActivity.playWithHistory(SerieDetailsActivity.this, history, response, media);
                        }
                    }

                    // A failed stream request ends here, with no message shown and the screen left
                    // unchanged.
                    @Override
                    public final void onError(@NotNull Throwable e) {
                    }

                    @Override
                    public final void onSubscribe(@NotNull Disposable d) {}

                    @Override
                    public final void onComplete() {}


                    // Builds buffered MediaInfo for the link, with the episode name as both title
                    // and subtitle, then offers it through a popup anchored on popupAnchor. The
                    // session is read again from the SessionManager because it may have dropped
                    // since onNext checked castSession; a missing session or media client logs and
                    // returns without a popup.
                    public final void showCastQueuePopup(@NotNull HomeResponse response, String link) {
                        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                        metadata.putString(MediaMetadata.KEY_TITLE, response.getEpisodes().get(0).getName());
                        metadata.putString(MediaMetadata.KEY_SUBTITLE, response.getEpisodes().get(0).getName());

                        metadata.addImage(new WebImage(Uri.parse(link)));

                        MediaInfo mediaInfo = new MediaInfo.Builder(link)
                                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                                .setMetadata(metadata)
                                .build();

                        // Show the queue popup menu attached to the Chromecast menu item
                        SessionManager sessionManager = CastContext.getSharedInstance(SerieDetailsActivity.this).getSessionManager();
                        CastSession session = sessionManager.getCurrentCastSession();
                        if (session == null || !session.isConnected()) {
                            Log.d("SerieDetailsActivity", "showQueuePopup(): not connected to a cast device");
                            return;
                        }

                        final RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
                        if (remoteMediaClient == null) {
                            Log.d("SerieDetailsActivity", "showQueuePopup(): null RemoteMediaClient");
                            return;
                        }

                        CastQueueManager queueManager = CastQueueManager.getInstance(SerieDetailsActivity.this);


                        PopupMenu popup = new PopupMenu(SerieDetailsActivity.this, binding.popupAnchor);
                        // The detached menu is used when the queue manager is detached or holds no
                        // items; otherwise the regular add-to-queue menu is inflated.
                        popup.getMenuInflater().inflate(queueManager.detached || queueManager.getCount() == 0 ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popup.getMenu());
                        QueueMenuItemListener listener = new QueueMenuItemListener(SerieDetailsActivity.this, mediaInfo, remoteMediaClient, 0);
                        popup.setOnMenuItemClickListener(listener);
                        popup.show();

                    }

                });
    }

    /**
     * Removes any overlay still shown, then posts CastIntroRunnable one second later only if the
     * route button exists and is visible.
     */
    public final void showCastIntro() {
        if (this.introOverlay != null) {
            this.introOverlay.remove();
        }
        if (this.mediaRouteMenuItem != null && this.mediaRouteMenuItem.isVisible()) {
            (new Handler(Looper.getMainLooper())).postDelayed(new CastIntroRunnable(this, 5), 1000);
        }

    }

    /**
     * Forwards to playWithHistory with the same arguments.
     */
    public static void playEpisode(SerieDetailsActivity activity, History history, HomeResponse response, Media media) {
        playWithHistory(activity, history, response, media);
    }

    /**
     * Forwards to playWithHistory, the same as playEpisode.
     */
    public static void playFromHistory(SerieDetailsActivity activity, History history, HomeResponse response, Media media) {
        playWithHistory(activity, history, response, media);
    }

    /**
     * Forwards to playWithSource, so the caller's link is the one played.
     */
    public static void playEpisodeUrl(SerieDetailsActivity activity, String link, History history, HomeResponse response, Media media) {
        playWithSource(activity, link, history, response, media);
    }

    /** Resume from the history row: the last episode is played again. */
    public final void resumeFromHistory(History history, Media media) {
        startPlayback(history, media);
    }

    /**
     * Starts the same stream fetch as resumeFromHistory.
     */
    public final void playHistory(History history, Media media) {
        startPlayback(history, media);
    }

    /** A full-screen ad was closed: the next one is loaded. */
    public final void onAdClosed() {
        // The field is cleared first, because loadRewardedAd returns early while an ad is still
        // held.
        this.rewardedAd = null;
        loadRewardedAd();
    }

    /** The reward of the resume ad was granted: the next ad is loaded. */
    public final void onResumeReceived() {
        onAdClosed();
    }

    /**
     * The observer of an episode's streams (startPlayback). Its satellites reach it under four
     * class names: the one object is all of them.
     */
    public static class HistoryObserver {
        /**
         * The activity this observer acts on.
         */
        public final SerieDetailsActivity host;

        public HistoryObserver(SerieDetailsActivity host) {
            this.host = host;
        }
    }

    public static class StreamObserver extends HistoryObserver {
        public StreamObserver(SerieDetailsActivity host) {
            super(host);
        }
    }

    public static class EpisodesObserver extends StreamObserver {
        /**
         * outer, owner and the inherited host are the same activity set by the constructor.
         */
        public final SerieDetailsActivity outer;
        public final SerieDetailsActivity owner;

        public EpisodesObserver(SerieDetailsActivity host) {
            super(host);
            this.outer = host;
            this.owner = host;
        }
    }

    /**
     * Carries the History and Media of the episode being played into the stream subscriber; each
     * subclass must supply showCastQueuePopup.
     */
    public abstract static class PlaybackHandler extends EpisodesObserver implements Observer {
        public final History history;
        public final Media media;

        public PlaybackHandler(SerieDetailsActivity host, History history, Media media) {
            super(host);
            this.history = history;
            this.media = media;
        }

        public abstract void showCastQueuePopup(HomeResponse response, String link);

        /** Sends the link to the connected cast device through the queue popup. */
        public final void startCasting(HomeResponse response, String link) {
            // Forwards unchanged to the subclass's showCastQueuePopup.
            showCastQueuePopup(response, link);
        }
    }

    /**
     * Keeps castSession in step with the Cast framework; each start, resume or end calls
     * invalidateOptionsMenu so onPrepareOptionsMenu recomputes which items are visible.
     */
    public final class CastSessionListener implements SessionManagerListener {

        @Override
        public final void onSessionEnded(Session session, int error) {
            // Cleared only when the ended session is the one held, so the end of another session
            // leaves the current one in place.
            if (session == castSession) {
                castSession = null;
            }
            invalidateOptionsMenu();
        }

        @Override
        public final void onSessionResumed(Session session, boolean wasSuspended) {
            castSession = (CastSession) session;
            invalidateOptionsMenu();
        }

        @Override
        public final void onSessionStarted(Session session, String sessionId) {
            castSession = (CastSession) session;
            invalidateOptionsMenu();
        }

        /**
         * Failures and in-between states change nothing; castSession and the menu wait for the
         * next start, resume or end.
         */
        @Override
        public final void onSessionResumeFailed(@NotNull Session session, int error) {

        }

        @Override
        public final void onSessionStartFailed(@NotNull Session session, int error) {

        }

        @Override
        public final void onSessionStarting(Session session) {

        }

        @Override
        public final void onSessionEnding(@NotNull Session session) {

        }

        @Override
        public final void onSessionResuming(@NotNull Session session, @NotNull String sessionId) {

        }

        @Override
        public final void onSessionSuspended(@NotNull Session session, int reason) {

        }
    }
}
