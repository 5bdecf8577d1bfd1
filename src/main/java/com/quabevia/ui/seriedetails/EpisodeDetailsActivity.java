package com.quabevia.ui.seriedetails;

import ads.RewardedAdLoader;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.StartAppAd;

import dagger.android.AndroidInjection;

import app.actions.ActionClickListener;
import app.databinding.UpNextBinding;
import app.factory.CompositeState;
import app.listeners.UpNextTimer;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.playback.PlaybackGate;
import app.ui.listeners2.QueueMenuItemListener;
import app.util.ViewUtils;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Single-episode screen for a latest-episodes item (the "episode" extra holds the item as JSON).
 * An up-next countdown presses the play button, which goes through the premium / watch-ads gate.
 * The injected fields are set by AppComponent.EpisodeDetailsActivityInjector; it gets no
 * view-model factory.
 */
public class EpisodeDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_TOKEN = 0;
    public static final int detailsState = 0;

    @Inject
    public Boolean debuggable;

    @Inject
    public ApplicationInfo applicationInfo;

    @Inject
    public ApplicationInfo applicationInfoHolder;

    @Inject
    public AppContext appSettings;

    @Inject
    public AppStatus appStatus;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public CompositeState compositeState;

    // Other names of the injected objects.
    public AppContext settingsManager;
    public AppContext appContext;
    /** The subscription status holder (the satellites read it under this name). */
    public AuthManager sharedPreferences;
    public CompositeState mediaRepository;

    public UpNextBinding binding;
    public History history;
    public LatestEpisodes episode;
    public final PlaybackGate premiumHandler = new PlaybackGate();
    public final PlaybackGate playbackHelper = premiumHandler;
    public CountDownTimer upNextTimer;
    public RewardedAd rewardedAd;
    public StartAppAd startAppAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        settingsManager = appContext = appSettings;
        sharedPreferences = eventHandler;
        mediaRepository = compositeState;
        binding = DataBindingUtil.setContentView(this, R.layout.up_next);
        // The toolbar's back button (MultiClickListener kind 5) leaves the screen.
        binding.backButton.setVisibility(android.view.View.VISIBLE);
        binding.backButton.setOnClickListener(new app.ui.browser.MultiClickListener(this, 5));
        startAppAd = new StartAppAd(this);
        loadRewardedAd();
        String json = getIntent().getStringExtra("episode");
        if (json != null) {
            episode = new Gson().fromJson(json, LatestEpisodes.class);
            binding.nextButton.setOnClickListener(new ActionClickListener(this, episode, 11));
            upNextTimer = new UpNextTimer(this).start();
            premiumHandler.hold(upNextTimer);
        }
    }

    @Override
    public void onDestroy() {
        if (upNextTimer != null) {
            upNextTimer.cancel();
        }
        super.onDestroy();
    }

    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            RewardedAdLoader.load(this, appSettings.getSettings().getAdUnitIdRewarded(), ad -> rewardedAd = ad);
        }
    }

    /** Plays the episode: with several servers the user picks one, else its link plays. */
    public final void playEpisode(LatestEpisodes episode) {
        if (episode.getServers() != null && episode.getServers().size() > 1) {
            String[] servers = new String[episode.getServers().size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = episode.getServers().get(i).getServer();
            }
            new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.source_quality)
                    .setItems(servers, (dialog, which) -> playEpisodeLink(episode, episode.getServers().get(which).getLink(),
                            episode.getServers().get(which).getSupportedHosts()))
                    .show();
        } else {
            playEpisodeLink(episode, episode.getLink(), episode.getSupportedHosts());
        }
    }

    /**
     * A link on a video host (supportedHosts 1) is resolved first: EpisodeLinkLoadListener offers
     * the qualities found, or plays the one found. Any other link plays as it is.
     */
    public final void playEpisodeLink(LatestEpisodes episode, String link, Integer supportedHosts) {
        if (supportedHosts != null && supportedHosts == 1) {
            cast.CastSessionHolder resolver = new cast.CastSessionHolder(this);
            resolver.listener = new app.listeners.EpisodeLinkLoadListener(this, episode);
            resolver.resolve(link);
        } else {
            playEpisodeUrl(episode, link);
        }
    }

    public final void playEpisode(LatestEpisodes episode, String url) {
        playEpisodeUrl(episode, url);
    }

    /**
     * With a connected cast session the link goes to the cast queue menu; else, with the player
     * chooser on, to the chosen player; else to the in-app one.
     */
    public final void playEpisodeUrl(LatestEpisodes episode, String url) {
        if (ViewUtils.showCastQueuePopup(this, binding.nextButton, url, episode, null,
                (mediaInfo, client) -> new QueueMenuItemListener(this, mediaInfo, client, 1))) {
            return;
        }
        Integer chooser = appSettings.getSettings().getPlayerChooser();
        if (chooser == null || chooser != 1) {
            playLatestEpisode(episode, url);
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
            ViewUtils.openInApp(this, url, episode, ViewUtils.PACKAGE_VLC);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
            ViewUtils.openInApp(this, url, episode, ViewUtils.PACKAGE_MX_PLAYER);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
            ViewUtils.openInApp(this, url, episode, ViewUtils.PACKAGE_WEB_VIDEO_CASTER);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
            playLatestEpisode(episode, url);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Opens the in-app player on the episode's link. */
    public final void playLatestEpisode(LatestEpisodes episode, String url) {
        ViewUtils.playLatestEpisode(this, url, episode, appSettings);
        // The episode played goes to the watch history (its serie's row), saved off the main
        // thread by CallbackDispatcher2 kind 8.
        if (episode.getSerieId() != null) {
            history = new History(episode.getSerieId(), episode.getSerieId(), null, episode.getName(), null, url);
            history.serieId = episode.getSerieId();
            history.mediaId = episode.getMediaId();
            history.episodeId = episode.getId() != null ? String.valueOf(episode.getId()) : null;
            history.episodeName = episode.getName();
            history.setPremium(episode.getPremium() != null ? episode.getPremium() : 0);
            history.setType("anime".equals(episode.getType()) ? "anime" : "1"); // the type the details screens read
            io.reactivex.rxjava3.core.Completable.fromAction(new app.listeners2.CallbackDispatcher2(this, 8))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
        }
    }

    public final void loadStream(LatestEpisodes episode, String url) {
        playLatestEpisode(episode, url);
    }

    public final void startStream(LatestEpisodes episode, String url) {
        playLatestEpisode(episode, url);
    }
}
