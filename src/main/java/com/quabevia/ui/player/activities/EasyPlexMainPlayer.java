package com.quabevia.ui.player.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.data.model.media.Resume;
import com.quabevia.ui.viewmodels.PlayerViewModel;

import dagger.android.AndroidInjection;

import app.cache.CacheManager;
import app.cast.CastHelper;
import app.download.DownloadQueue;
import app.download.Downloader;
import app.factory.AnimeRepository;
import app.managers.AdConfig;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.player.PlayerConfig;
import app.player.Resolver;
import app.session.SessionCache;
import app.tracking.MediaCache;
import app.tracking.TrackerHolder;
import app.vpn.VpnStatus;

import javax.inject.Inject;

/**
 * The in-app player, started with the PlaybackRequest in the "easyplex_media_key" extra. The
 * injected fields are set by AppComponent.EasyPlexMainPlayerInjector.
 */
public class EasyPlexMainPlayer extends EasyPlexPlayerActivity {
    public static final int playerState = 0;
    public static final int PLAYER_STATE = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_MARKER = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public String secret;

    @Inject
    public Boolean booleanFlag;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public AppStatus appStatus;

    @Inject
    public AdConfig adConfig;

    @Inject
    public String apiKey;

    @Inject
    public String apiSecret;

    @Inject
    public CacheManager cacheManager;

    @Inject
    public TrackerHolder trackerHolder;

    @Inject
    public Downloader downloader;

    @Inject
    public DownloadQueue downloadQueue;

    @Inject
    public PlayerConfig playerConfig;

    @Inject
    public Resolver resolver;

    @Inject
    public CastHelper castHelper;

    @Inject
    public MediaCache mediaCache;

    @Inject
    public SessionCache sessionCache;

    @Inject
    public VpnStatus vpnStatus;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public SharedPreferences.Editor sharedPreferencesEditor;

    @Inject
    public AnimeRepository animeState;

    public PlayerViewModel viewModel;
    public MutableLiveData<String> selectedGenreId;
    public int currentSeason;
    public String subtitleUri;
    public CountDownTimer countdownTimer;
    public Runnable pendingRunnable;
    public Resume currentResume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
