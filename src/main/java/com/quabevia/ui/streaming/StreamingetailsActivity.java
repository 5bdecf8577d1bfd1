package com.quabevia.ui.streaming;

import ads.RewardedAdLoader;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Stream;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel;
import com.unity3d.services.banners.BannerView;

import dagger.android.AndroidInjection;

import app.actions.ObserverDispatcher;
import app.databinding.StreamingDetailsBinding;
import app.listeners2.DialogDismissClickListener2;
import app.listeners2.QueueMenuListener;
import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.media.MediaItem2;
import app.playback.PlaybackGate;
import app.prefs.PrefKeys;
import app.ui.listeners2.DispatchClickListener;
import app.util.ViewUtils;
import factory.AuthRepository;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Live stream details screen, opened with the Media in the "movie" extra. The injected fields are
 * set by AppComponent.StreamingDetailsActivityInjector; the satellites read them under the other
 * names below, which onCreate points at the same objects.
 */
public class StreamingetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_FLAG = 0;
    public static final int STREAMING_FLAGS = 0;
    public static final int STREAM_REQUEST_CODE = 0;

    @Inject
    public Boolean debuggable;

    @Inject
    public ApplicationInfo applicationInfoHolder;

    @Inject
    public ApplicationInfo applicationInfo;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public Boolean booleanFlag;

    @Inject
    public AppContext appSettings;

    @Inject
    public AuthRepository repositoryHolder;

    @Inject
    public CompositeState compositeState;

    @Inject
    public AppStatus appStatus;

    @Inject
    public String apiKey;

    @Inject
    public String apiSecret;

    @Inject
    public AuthManager eventHandler;

    // Other names of the injected objects.
    public AppContext settingsManager;
    public AppContext appContext;
    public AuthManager authManager;
    public AuthManager adsMode;
    public CompositeState mediaRepository;
    public SharedPreferences preferences;
    /** The purchase-code preference that the screen checks, and its unset value. */
    public String prefKey;
    public String prefDefault;

    public StreamingDetailsBinding binding;
    public Stream stream;
    public Media media;
    public String genreName;
    /** False while no purchase code is stored: the details observer then closes the task. */
    public boolean verified;
    public StreamingDetailViewModel streamingDetailViewModel;
    public LoginViewModel loginViewModel;
    public final PlaybackGate controller = new PlaybackGate();
    /** The ad settings handed to the stream openers of the player chooser. */
    public AppContext adHelper;
    public CastSession castSession;

    public RewardedAd rewardedAd;
    public AdView facebookAdView;
    public BannerView unityBannerView;
    public IronSourceBannerLayout ironSourceBanner;
    public MaxInterstitialAd maxInterstitialAd;
    public MaxAdView maxAdView;
    public MaxNativeAdLoader maxNativeAdLoader;
    /** The AppLovin native ad shown in the ads container (nativeAd is the AdMob one). */
    public com.applovin.mediation.MaxAd maxNativeAd;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        settingsManager = appContext = adHelper = appSettings;
        authManager = adsMode = eventHandler;
        mediaRepository = compositeState;
        preferences = sharedPreferences;
        prefKey = PrefKeys.key();
        prefDefault = PrefKeys.defaultValue();
        verified = !sharedPreferences.getString(prefKey, prefDefault).equals(prefDefault);

        binding = DataBindingUtil.setContentView(this, R.layout.streaming_details);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        streamingDetailViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(StreamingDetailViewModel.class);
        loginViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(LoginViewModel.class);
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();

        media = getIntent().getParcelableExtra("movie");
        streamingDetailViewModel.mediaLiveData.observe(this, new ObserverDispatcher(this, 10));
        if (media != null && media.getId() != null) {
            streamingDetailViewModel.loadMedia(media.getId());
        }
        loadRewardedAd();
    }

    @Override
    public void onDestroy() {
        if (maxAdView != null) {
            maxAdView.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        if (unityBannerView != null) {
            unityBannerView.destroy();
        }
        super.onDestroy();
    }

    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            RewardedAdLoader.load(this, appSettings.getSettings().getAdUnitIdRewarded(), ad -> rewardedAd = ad);
        }
    }

    /**
     * The watch-ads path: the subscribe sheet offers Go Pro (DispatchClickListener#9, the settings
     * screen) or the rewarded ad, after which the stream plays; bt_close only closes the sheet.
     */
    public final void showRewardedAd(Media media) {
        Dialog sheet = util.DialogUtils.showSubscribeSheet(this, dialog -> new DispatchClickListener(this, dialog, 9), () -> playRewardedAd(media));
        sheet.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(sheet, 16));
    }

    /** The stream plays once the rewarded ad has been watched, or at once when none is loaded. */
    public final void playRewardedAd(Media media) {
        if (rewardedAd == null) {
            startStream(media);
            return;
        }
        rewardedAd.show(this, reward -> startStream(media));
        rewardedAd = null;
        loadRewardedAd();
    }

    /**
     * Plays the stream: with server-dialog selection on, its links are listed; otherwise the first
     * one plays.
     */
    public final void startStream(Media media) {
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            return;
        }
        Integer serverDialog = appSettings.getSettings().getServerDialogSelection();
        if (serverDialog != null && serverDialog == 1) {
            String[] servers = new String[media.getVideos().size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = media.getVideos().get(i).getServer();
            }
            new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.source_quality)
                    .setCancelable(true)
                    .setItems(servers, (dialog, which) ->
                            startStreaming(media, media.getVideos().get(which).getLink(), which))
                    .show();
        } else {
            startStreaming(media, media.getVideos().get(0).getLink(), 0);
        }
    }

    /** Plays one link of the stream: on the cast device when one is connected, else in-app. */
    public final void startStreaming(Media media, String link, int position) {
        MediaItem2 video = media.getVideos() != null && position < media.getVideos().size()
                ? media.getVideos().get(position) : null;
        if (castSession != null && castSession.isConnected()) {
            ViewUtils.showCastQueuePopup(this, binding.playButton, link, media, media.getPosterPath(),
                    (mediaInfo, client) -> new QueueMenuListener(this, mediaInfo, client));
        } else {
            startStreamPlayback(media, link, video);
        }
    }

    /** Opens the in-app player on the link ("easyplex_media_key" request and "movie" media). */
    public final void startStreamPlayback(Media media, String link, MediaItem2 video) {
        ViewUtils.startPlayer(this, ViewUtils.buildRequest(link, media, video), media);
    }
}
