package com.quabevia.ui.player.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.data.model.media.Resume;
import com.quabevia.ui.viewmodels.PlayerViewModel;

import dagger.android.AndroidInjection;

import android.widget.Toast;

import com.google.android.exoplayer2.Player;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import app.ads2.EpisodeAdapter2;
import app.ads2.EpisodeListAdapter;
import app.ads2.LiveTvAdapter;
import app.ads2.MediaAdapter;
import app.ads2.MediaAdapter2;
import app.cache.CacheManager;
import app.factory.CompositeState;
import app.factory.LinkRepository;
import app.playback.PlaybackRequest;
import app.player.StreamChoiceClickListener;
import app.player.StreamLinkSelectListener;
import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.response.HomeResponse;
import cast.CastSessionHolder;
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
public class EasyPlexMainPlayer extends EasyPlexPlayerActivity implements Player.Listener {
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
    /** The genre picked in the player's genre spinners; the paged lists follow it. */
    public final MutableLiveData<String> selectedGenreId = new MutableLiveData<>();
    /** Position of the genre picked in a genre spinner; restored when the spinner is filled again. */
    public int genrePosition;
    /** Paging of the in-player genre lists. */
    public final PagedList.Config castConfig = new PagedList.Config.Builder()
            .setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();
    public final PagedList.Config pagingConfig = castConfig;
    public final PagedList.Config pagedConfig = castConfig;
    /** The catalogue repository (the same object as mediaRepository, the name the mappers read). */
    public CompositeState repository;
    /** The signed-in user (the injected eventHandler) and the app status (appStatus), as the list adapters take them. */
    public AuthManager authManager;
    public AppStatus tokenManager;
    /** Media access checks of the in-player TV list. */
    public LinkRepository preferences;
    /** The in-player lists: genre pages of movies, series, episodes and live TV, playlist and videos of the media. */
    public MediaAdapter moviesAdapter;
    public MediaAdapter2 tvAdapter;
    public MediaAdapter episodesAdapter;
    public LiveTvAdapter liveTvAdapter;
    /**
     * The genre list castRecyclerView shows: the series one (tvAdapter, set with it by
     * SecondaryLoadObserver) or the live-TV one (taken from liveTvAdapter by UiObserver kind 3).
     */
    public androidx.paging.PagedListAdapter castAdapter;
    public EpisodeAdapter2 episodeAdapter;
    public EpisodeListAdapter episodeListAdapter;
    /** This player, as the list adapters hold it. */
    public final EasyPlexMainPlayer mainPlayer = this;
    /** A request built from a pick in a quality dialog, played with playMedia. */
    public PlaybackRequest mediaModel;
    /** A request rebuilt for another language of the media, played with startPlayback. */
    public PlaybackRequest currentRequest;
    /** The interstitials shown before a title picked in the player's lists plays. */
    public com.applovin.mediation.ads.MaxInterstitialAd appLovinInterstitial;
    public com.applovin.mediation.ads.MaxInterstitialAd maxInterstitialAd;
    public com.startapp.sdk.adsbase.StartAppAd startAppAd;
    /** The label of the player's mode that a rebuilt request carries along. */
    public String playerMode;
    public int currentSeason;
    public String subtitleUri;
    public CountDownTimer countdownTimer;
    public Runnable pendingRunnable;
    public Resume currentResume;
    /** The history row of the title playing; saved through mediaRepository (CallbackDispatcher run). */
    public com.quabevia.data.local.entity.History history;
    /** Applies the saved aspect ratio (preference "player_aspect_ratio") to the player view. */
    public app.player.aspect.AspectRatioController aspectRatioController;

    /** Plays a rebuilt request, as the language picker names it. */
    public void startPlayback(PlaybackRequest request) {
        play(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        repository = mediaRepository;
        authManager = eventHandler;
        tokenManager = appStatus;
        preferences = new LinkRepository(mediaRepository != null ? mediaRepository.api : null, settingsManager);
        super.onCreate(savedInstanceState);
        startAppAd = new com.startapp.sdk.adsbase.StartAppAd(this);
        maxInterstitialAd = appLovinInterstitial = new com.applovin.mediation.ads.MaxInterstitialAd(settingsManager.getSettings().getApplovinInterstitialUnitId(), this);
        appLovinInterstitial.loadAd();
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PlayerViewModel.class);
        aspectRatioController = new app.player.aspect.AspectRatioController(this, playerInfo);
        findViewById(com.quabevia.R.id.subtitles_button).setOnClickListener(v -> loadSubtitles());
        findViewById(com.quabevia.R.id.media_list_button).setOnClickListener(v -> {
            new app.player.PlayerClickListener(this, 0).onClick(v);
            loadGenres();
        });
        binding.genreTitle.setOnClickListener(new app.player.PlayerClickListener(this, 1));
        findViewById(com.quabevia.R.id.external_player_button).setOnClickListener(v -> showExternalPlayers());
    }

    /**
     * The genres of the list panel's spinner, by the media type playing: movies
     * (GenresLoadObserver), series (GenresListObserver), anime (EpisodeGenresObserver) or live TV
     * (PlayerViewModel's genres, ResultObserver 6); a genre picked there lists its titles in the panel.
     */
    public void loadGenres() {
        String type = playerInfo.getMediaType();
        if ("streaming".equals(type)) {
            if (!viewModel.genres.hasObservers()) {
                viewModel.genres.observe(this, new app.listeners2.ResultObserver(this, 6));
            }
            mediaRepository.api.getGenres(settingsManager.getSettings().getApiKey())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(viewModel.genres::setValue, error -> { });
            return;
        }
        io.reactivex.rxjava3.core.Observer<Object> observer = "0".equals(type) ? new app.player.GenresLoadObserver(this)
                : "1".equals(type) ? new app.player.GenresListObserver(this)
                : "anime".equals(type) ? new playback.EpisodeGenresObserver(this) : null;
        if (observer != null) {
            mediaRepository.api.getGenres(settingsManager.getSettings().getApiKey())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /** The players the stream can be handed to (PlayerDialogClickListener kind 0 starts the one picked). */
    public void showExternalPlayers() {
        ArrayList<String> players = new ArrayList<>(java.util.Arrays.asList("VLC", "MX PLAYER", "Web Video Caster"));
        new androidx.appcompat.app.AlertDialog.Builder(this, com.quabevia.R.style.MyAlertDialogTheme)
                .setTitle(com.quabevia.R.string.external_players)
                .setCancelable(true)
                .setItems(players.toArray(new String[0]), new app.player.PlayerDialogClickListener(this, players, 0))
                .show();
    }

    /**
     * The subtitle button. A movie whose details hold a playlist switches to the playlist's entry
     * labelled with the default subtitle language (SubtitleMediaObserver); else the media's
     * subtitles from the subtitle API are offered in the select_subs dialog
     * (SubtitleChooserObserver; a pick is downloaded, unzipped and applied). An episode switches by
     * the same label in its series' playlist (SubtitleFallbackObserver) or its anime's
     * (SubtitleSearchObserver), which the list panel's playlist shows (LiveDataObserver 6).
     */
    public void loadSubtitles() {
        if ("0".equals(playerInfo.getMediaType())) {
            String label = sharedPreferences.getString("subs_default_lang", "English");
            mediaRepository.api.getMediaDetails(playerInfo.getMediaId(), settingsManager.getSettings().getApiKey())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(details -> {
                        if (details.getPlaylist() != null && !details.getPlaylist().isEmpty()) {
                            new SubtitleMediaObserver(this, label).onNext(details);
                        } else {
                            loadApiSubtitles();
                        }
                    }, error -> loadApiSubtitles());
            return;
        }
        String kind = "1".equals(playerInfo.getMediaType()) ? "series" : "anime".equals(playerInfo.getMediaType()) ? "animes" : null;
        if (kind != null) {
            String label = sharedPreferences.getString("subs_default_lang", "English");
            mediaRepository.api.getShowPlaylist(kind, playerInfo.getShowId(), settingsManager.getSettings().getApiKey())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(answer -> {
                        if (answer.getPlaylist() != null && !answer.getPlaylist().isEmpty()) {
                            new app.actions.LiveDataObserver(this, 6).onChanged(answer);
                            ("series".equals(kind) ? new SubtitleFallbackObserver(this, label) : new SubtitleSearchObserver(this, label)).onNext(answer);
                        } else {
                            loadApiSubtitles();
                        }
                    }, error -> loadApiSubtitles());
            return;
        }
        loadApiSubtitles();
    }

    private void loadApiSubtitles() {
        mediaRepository.api.getSubtitles(media != null ? media.getId() : playerInfo.getMediaId(), settingsManager.getSettings().getApiKey())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.player.SubtitleChooserObserver(this));
    }

    /** Plays the request and follows the engine's state for the end of an episode. */
    @Override
    public void play(PlaybackRequest request) {
        super.play(request);
        if (player != null) {
            player.addListener(this);
        }
        // A movie starts again where it was left (ScreenObserver 5 seeks to its saved Resume), and
        // goes to the watch history (type "0", as the details screens and the history row read it).
        if (isSavedMovie(request)) {
            mediaRepository.getResumeById(Integer.parseInt(request.getMediaId())).observe(this, new app.listeners2.ScreenObserver(this, 5));
            history = new com.quabevia.data.local.entity.History(request.getMediaId(), request.getMediaId(),
                    playerInfo.getPoster(), playerInfo.getTitle(), request.getBackdropPath(), request.getVideoUrl());
            history.setType("0");
            history.setPremium(playerInfo.getLocked());
            io.reactivex.rxjava3.core.Completable.fromAction(new app.callbacks.CallbackDispatcher(this, 0))
                    .subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * Saves where the movie was left (CallbackDispatcher 5), keyed by the movie's id as the
     * details screen reads it (ActivityObserver 2); an episode's, by the episode's id with its
     * series' id, as the series screen's resume reads it (DispatchingObserver 4).
     */
    @Override
    protected void onStop() {
        String episodeId = playerInfo.getEpisodeId();
        boolean episode = media != null && episodeId != null && episodeId.matches("\\d{1,9}")
                && ("1".equals(playerInfo.getMediaType()) || "anime".equals(playerInfo.getMediaType()));
        if (player != null && player.getDuration() > 0 && (isSavedMovie(playbackRequest) || episode)) {
            currentResume = new Resume();
            currentResume.setId(episode ? episodeId : playbackRequest.getMediaId());
            currentResume.setMediaId(episode ? media.getId() : playbackRequest.getMediaId());
            currentResume.setUserId(app.util.ViewUtils.getUserId(this));
            currentResume.setProfileId(playerInfo.getProfileId());
            currentResume.setDeviceId(app.util.ViewUtils.getDeviceId(this));
            currentResume.setPosition((int) player.getCurrentPosition());
            currentResume.setDuration((int) player.getDuration());
            io.reactivex.rxjava3.core.Completable.fromAction(new app.download2.CallbackDispatcher(this, 5))
                    .subscribeOn(Schedulers.io()).subscribe();
        }
        super.onStop();
    }

    private static boolean isSavedMovie(PlaybackRequest request) {
        return request != null && ("0".equals(request.getType()) || "movie".equals(request.getType())) && request.getMediaId() != null && request.getMediaId().matches("\\d{1,9}");
    }

    /**
     * The engine reached the end: an episode fetches its season's episodes and the countdown to
     * the next one starts (PlaybackCountdownObserver; on the last one the player closes).
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        if (state != Player.STATE_ENDED || countdownTimer != null) {
            return;
        }
        String type = playerInfo.getMediaType();
        if (!"1".equals(type) && !"anime".equals(type)) {
            return;
        }
        mediaRepository.api.getEpisodes(Integer.parseInt(seasonOfPlayingEpisode()), settingsManager.getSettings().getApiKey())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.player.PlaybackCountdownObserver(this));
    }

    /**
     * Id of the season of the media that holds the episode playing, else the media's own id (all
     * its episodes). The launchers put the episode's id in the request's episode id or, from the
     * series screens and the in-player list, in its season id slot: either matches.
     */
    private String seasonOfPlayingEpisode() {
        if (media != null && media.getSeasons() != null) {
            for (seasons.SeasonItem season : media.getSeasons()) {
                for (app.servers.ServerGroup episode : season.getEpisodes() != null ? season.getEpisodes() : new ArrayList<app.servers.ServerGroup>()) {
                    String id = String.valueOf(episode.getId());
                    if (id.equals(playerInfo.getEpisodeId()) || id.equals(playerInfo.getSeasonId())) {
                        return season.getId();
                    }
                }
            }
        }
        return media != null ? media.getId() : playerInfo.getMediaId();
    }

    /** The next episode started: its own end counts down again. */
    @Override
    public void playNextEpisode(HomeResponse season, int index) {
        countdownTimer = null;
        binding.nextEpisodeLayout.setVisibility(android.view.View.GONE);
        binding.nextEpisodeBackground.setVisibility(android.view.View.GONE);
        binding.playerTitle.setVisibility(android.view.View.VISIBLE);
        binding.playerControls.setVisibility(android.view.View.VISIBLE);
        super.playNextEpisode(season, index);
    }

    /** Plays the episode at index of the season list (the countdown's end). */
    public static void playNextEpisode(EasyPlexMainPlayer player, HomeResponse season, int index) {
        player.playNextEpisode(season, index);
    }

    /** Plays the stream picked in the player list's quality dialog (QualityChoiceClickListener). */
    public void playSelectedStream(PlaybackRequest request) {
        play(request);
    }

    /** Plays a request built for this player (a pick in one of its dialogs). */
    public void playMedia(PlaybackRequest request) {
        play(request);
    }

    /**
     * Plays a title picked in the player's lists once its interstitial is over: the title's first
     * video.
     */
    public void playMedia(com.quabevia.data.local.entity.Media media) {
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            util.DialogUtils.showStreamUnavailable(this);
            return;
        }
        playMedia(app.util.ViewUtils.buildRequest(media.getVideos().get(0).getLink(), media, media.getVideos().get(0)));
    }

    /** Shows the qualities a resolve found; a single one is played at once. */
    static void chooseQuality(EasyPlexMainPlayer player, ArrayList<QualityOption> options, boolean multiple,
                              android.content.DialogInterface.OnClickListener pick) {
        if (options == null || options.isEmpty()) {
            Toast.makeText(player, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!multiple || options.size() == 1) {
            pick.onClick(null, 0);
            return;
        }
        QualityPicker.show(player, options, pick);
    }

    /**
     * Resolve listener of a stream of the media's episode list: the chosen quality is played with
     * the episode's values (StreamChoiceClickListener).
     */
    public static final class QualityListener implements CastSessionHolder.QualityListener {
        public final EasyPlexMainPlayer outer;
        public final String name;
        public final String title;
        public final String label;
        public final HomeResponse media;
        public final int index;
        public final String language;
        public final int startPosition;
        public final int quality;
        public final int format;
        public final String referer;
        public final String origin;
        public final int volume;

        public QualityListener(EasyPlexMainPlayer player, String name, String title, String label, HomeResponse media,
                               int index, String language, int startPosition, int quality, int format,
                               String referer, String origin, int volume) {
            this.outer = player;
            this.name = name;
            this.title = title;
            this.label = label;
            this.media = media;
            this.index = index;
            this.language = language;
            this.startPosition = startPosition;
            this.quality = quality;
            this.format = format;
            this.referer = referer;
            this.origin = origin;
            this.volume = volume;
        }

        @Override
        public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
            chooseQuality(outer, options, multipleQualities, new StreamChoiceClickListener(this, name, title, label,
                    options, media, index, language, startPosition, quality, format, referer, origin, volume));
        }

        @Override
        public void onError() {
            Toast.makeText(outer, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolve listener of the next episode's stream: the chosen quality is played as that episode
     * (StreamLinkSelectListener).
     */
    public static final class EpisodeQualityCallback implements CastSessionHolder.QualityListener {
        public final EasyPlexMainPlayer player;
        public final String label;
        public final String code;
        public final String title;
        public final String posterPath;
        public final Integer number;
        public final HomeResponse homeResponse;
        public final int episodeIndex;
        public final int position;
        public final int introStart;
        public final int introEnd;
        public final String server;
        public final String link;
        public final int type;

        public EpisodeQualityCallback(EasyPlexMainPlayer player, String label, String code, String title, String posterPath,
                                      Integer number, HomeResponse homeResponse, int episodeIndex, int position,
                                      int introStart, int introEnd, String server, String link, int type) {
            this.player = player;
            this.label = label;
            this.code = code;
            this.title = title;
            this.posterPath = posterPath;
            this.number = number;
            this.homeResponse = homeResponse;
            this.episodeIndex = episodeIndex;
            this.position = position;
            this.introStart = introStart;
            this.introEnd = introEnd;
            this.server = server;
            this.link = link;
            this.type = type;
        }

        @Override
        public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
            chooseQuality(player, options, multipleQualities, new StreamLinkSelectListener(this, label, code, title,
                    options, posterPath, number, homeResponse, episodeIndex, position, introStart, introEnd, server, link, type));
        }

        @Override
        public void onError() {
            Toast.makeText(player, "Error", Toast.LENGTH_SHORT).show();
        }
    }
}
