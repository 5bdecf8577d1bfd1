package com.quabevia.ui.player.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.views.EasyPlexPlayerView;
import com.quabevia.ui.player.views.PlayerControls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.ActivityEasyplexPlayerBinding;
import app.factory.CompositeState;
import app.managers.AuthManager;
import app.media.MediaItem2;
import app.playback.PlaybackRequest;
import app.player.PlayerInfo;
import app.response.HomeResponse;
import app.servers.ServerGroup;
import servers.ServerItem;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Base activity of the in-app player. EasyPlexMainPlayer extends it; callers that hold the player
 * through this type use it as an Activity and LifecycleOwner.
 *
 * It plays the PlaybackRequest of the "easyplex_media_key" extra (the catalogue Media of the
 * "movie" extra, when given, completes what the player shows) with ExoPlayer, sending the
 * request's user agent and referer with each HTTP request, and keeps PlayerInfo following it.
 */
public class EasyPlexPlayerActivity extends AppCompatActivity implements app.ads2.PlaybackListener {

    public static final String EXTRA_REQUEST = "easyplex_media_key";
    public static final String EXTRA_MEDIA = "movie";

    /** State of what the player plays (set by AppComponent.EasyPlexMainPlayerInjector). */
    @Inject
    public PlayerInfo playerInfo;

    /** The app settings (ad networks, countdown, api key, ...). */
    @Inject
    public AppContext settingsManager;

    /** The app settings under the name some callers read (same object as settingsManager). */
    public AppContext appContext;

    /** Catalogue, history and resume repository. */
    @Inject
    public CompositeState mediaRepository;

    /** The engine, built when playback starts; released with the activity or by releasePlayer(). */
    public ExoPlayer player;
    public EasyPlexPlayerView playerView;
    /** The views of the player screen (R.layout.activity_easyplex_player). */
    public ActivityEasyplexPlayerBinding binding;
    /**
     * The controls (refresh after a source or subtitle change, hide before a panel); callers read
     * them under three names, all the same object.
     */
    public PlayerControls controls;
    public PlayerControls playerControls;
    public PlayerControls controlsView;
    /** The request now playing. */
    public PlaybackRequest playbackRequest;
    /** The request now playing, under the name some callers read; play() keeps it equal to playbackRequest. */
    public PlaybackRequest currentMedia;
    /** The player's state, under the name some callers read (same object as playerInfo). */
    public PlayerInfo playerController;
    /** The catalogue media the player was opened for, null for an episode or a stream. */
    public Media media;
    /** Link, title and poster of what plays now (handed to an external player). */
    public PlayingMedia mediaInfo;
    /** Genre of the media now playing, carried into the requests built from it. */
    public String mediaGenre;

    /** Interstitials shown before playing a media picked in the player's lists. */
    public InterstitialAd interstitialAd;
    public MaxInterstitialAd maxInterstitialAd;
    /** The AppLovin and StartApp ads shown before the next episode (WebCastItemListener kind 1). */
    public MaxInterstitialAd applovinAd;
    public com.startapp.sdk.adsbase.StartAppAd startAppAd;

    private DefaultHttpDataSource.Factory httpFactory;

    /** The signed-in user, whose subscription decides whether IMA ads play (SingleArgCallback getAdsLoader). */
    public AuthManager adType;
    /** The video ad the splash screen stored (its link is the IMA ad tag). */
    public prefs.PrefsWrapper adsManager;
    /** The IMA ads loader, built on the first ad request and reused. */
    public com.google.android.exoplayer2.ext.ima.ImaAdsLoader imaAdsLoader;

    /** Loads the ads shown before the next episode, for the network the settings name. */
    private void loadEpisodeAds() {
        if (appContext == null || appContext.getSettings() == null) {
            return;
        }
        String unit = appContext.getSettings().getApplovinAdUnit();
        if (getString(R.string.applovin).equals(appContext.getSettings().getAdNetwork()) && unit != null && !unit.isEmpty()) {
            applovinAd = new MaxInterstitialAd(unit, this);
            applovinAd.loadAd();
        }
        startAppAd = new com.startapp.sdk.adsbase.StartAppAd(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_easyplex_player);
        playerView = binding.playerView;
        httpFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        playbackRequest = getIntent().getParcelableExtra(EXTRA_REQUEST);
        media = getIntent().getParcelableExtra(EXTRA_MEDIA);
        if (media != null) {
            mediaGenre = media.getGenreName();
        }
        if (playerInfo == null) {
            playerInfo = new PlayerInfo();
        }
        playerInfo.playerView = playerView;
        playerController = playerInfo;
        appContext = settingsManager;
        adType = new AuthManager(this);
        adsManager = new prefs.PrefsWrapper(getSharedPreferences("Preferences", MODE_PRIVATE));
        // The pre-roll tag the splash screen stored; the ads-loader provider decides whether it plays.
        playerInfo.adTag = adsManager.getAdsSettings().getImaTag();
        loadEpisodeAds();
        controls = new PlayerControls(playerView, binding.playerTitle, playerInfo);
        playerControls = controls;
        controlsView = controls;
        initializePlayer();
        if (playbackRequest != null) {
            play(playbackRequest);
        }
    }

    /** Builds the engine when there is none (first start, or after releasePlayer) and lets PlayerInfo follow it. */
    private void initializePlayer() {
        if (player != null) {
            return;
        }
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this, httpFactory))
                        .setLocalAdInsertionComponents(new app.callbacks.SingleArgCallback(this, 0), playerView))
                .build();
        playerView.setPlayer(player);
        AuthManager.UserInfo user = new AuthManager(this).getUser();
        playerInfo.attach(player, playbackRequest, media, user != null && user.getId() != null ? String.valueOf(user.getId()) : null);
    }

    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    /** The same state object as getPlayerInfo(), under the names other callers use. */
    public PlayerInfo getPlayerState() {
        return playerInfo;
    }

    public PlayerInfo getPlayerController() {
        return playerInfo;
    }

    public PlayerInfo getController() {
        return playerInfo;
    }

    public PlayerInfo getBinding() {
        return playerInfo;
    }

    /**
     * A request rebuilt from the current one (another playlist entry, a downloaded subtitle, a
     * chosen quality): played like any other request, its subtitle link included.
     */
    public void playRequest(PlaybackRequest request) {
        play(request);
    }

    public void playWithSubtitles(PlaybackRequest request) {
        play(request);
    }

    public void startPlaybackRequest(PlaybackRequest request) {
        play(request);
    }

    /** A source picked in the player's sources list: its request replaces the one playing. */
    public void loadPlaybackRequest(PlaybackRequest request) {
        play(request);
    }

    /** Shows the controls again with the title of what plays now. */
    public void refreshControls() {
        if (controls != null) {
            controls.refresh();
        }
    }

    /** A source or a new media was picked in a list: the controls show what plays now. */
    public void onSourceChosen() {
        refreshControls();
    }

    public void onMediaUpdated() {
        refreshControls();
    }

    /** Closes the side panel with the lists and links. */
    public void closeLinksPanel() {
        if (binding != null) {
            binding.listLayout.setVisibility(android.view.View.GONE);
        }
    }

    public void updateMedia(PlaybackRequest request) {
        play(request);
    }

    /** A server picked in the player's own list: its request replaces the one playing. */
    public void setMedia(PlaybackRequest request) {
        play(request);
    }

    /**
     * Plays the request from its start position (its position value in ms, when it has one):
     * PlayerInfo follows it, and its user agent and referer go with each HTTP request.
     */
    public void play(PlaybackRequest request) {
        if (request == null) {
            return;
        }
        playbackRequest = request;
        currentMedia = request;
        initializePlayer();
        playerInfo.setMedia(request);
        mediaInfo = new PlayingMedia(request.getVideoUrl(), playerInfo.getTitle(), playerInfo.getPoster());
        Map<String, String> headers = new HashMap<>();
        if (present(request.getReferer())) {
            headers.put("Referer", request.getReferer());
        }
        httpFactory.setUserAgent(present(request.getUserAgent()) ? request.getUserAgent() : null);
        httpFactory.setDefaultRequestProperties(headers);
        MediaItem item = playerInfo.buildItem();
        if (item == null) {
            return;
        }
        player.setMediaItem(item, startPosition(request));
        player.prepare();
        player.setPlayWhenReady(true);
        playerInfo.setActive(true);
        refreshControls();
    }

    /** What the player plays: its link, title and poster. */
    public static final class PlayingMedia {
        public final String url;
        public final String title;
        public final String poster;

        public PlayingMedia(String url, String title, String poster) {
            this.url = url;
            this.title = title;
            this.poster = poster;
        }

        public String getUrl() {
            return url;
        }
    }

    private static boolean present(String value) {
        return value != null && !value.isEmpty() && !"null".equals(value);
    }

    private static long startPosition(PlaybackRequest request) {
        String position = request.getPosition();
        if (position != null && position.matches("\\d{1,18}")) {
            return Long.parseLong(position);
        }
        return 0L;
    }

    /**
     * Plays a catalogue media picked in the player's lists (after its ad, when one is shown): its
     * first video link, with the media's title, artwork, rating and the link's headers.
     */
    public void playMedia(Media media) {
        if (media == null || media.getVideos() == null || media.getVideos().isEmpty()) {
            return;
        }
        this.media = media;
        mediaGenre = media.getGenreName();
        MediaItem2 video = media.getVideos().get(0);
        play(PlaybackRequest.create(
                media.getId(),
                media.getId(),
                video.getServer(),
                media.getType(),
                media.getTitle() != null ? media.getTitle() : media.getName(),
                video.getLink(),
                media.getBackdropPath(),
                video.getSubtitleUrl(),
                null, null, null, null, null, null, null, null,
                media.getPremium(),
                null,
                null,
                media.getBackdropPath(),
                media.getPosterPath(),
                null,
                null,
                mediaGenre,
                media.getTitle() != null ? media.getTitle() : media.getName(),
                media.getVoteAverage(),
                video.getReferer(),
                video.getUserAgent(),
                video.getHeader()));
    }

    /**
     * Plays the episode at the index of the season list: its first video link (else the episode's
     * own link), with the show values of the request now playing.
     */
    public void playNextEpisode(HomeResponse season, int index) {
        if (season == null || season.getEpisodes() == null || index < 0 || index >= season.getEpisodes().size()) {
            return;
        }
        ServerGroup episode = season.getEpisodes().get(index);
        List<ServerItem> videos = episode.getVideos();
        ServerItem video = videos != null && !videos.isEmpty() ? videos.get(0) : null;
        String link = video != null ? video.getLink() : episode.getLink();
        PlaybackRequest current = playbackRequest;
        PlaybackRequest next = PlaybackRequest.create(
                current != null ? current.getMediaId() : episode.getMediaId(),
                current != null ? current.getTvShowId() : null,
                video != null ? video.getServer() : null,
                current != null ? current.getType() : null,
                current != null ? current.getTitle() : null,
                link,
                episode.getStillPath(),
                video != null ? video.getSubtitleUrl() : null,
                current != null ? current.getSeasonId() : null,
                episode.getName(),
                episode.getId(),
                current != null ? current.getSeasonNumber() : null,
                episode.getName(),
                current != null ? current.getSeasonName() : null,
                index,
                episode.getEpisodeNumber(),
                current != null ? current.getPremium() : null,
                null,
                null,
                current != null ? current.getBackdropPath() : null,
                current != null ? current.getPosterPath() : null,
                null,
                null,
                current != null ? current.getGenre() : mediaGenre,
                current != null ? current.getMediaName() : null,
                episode.getVoteAverage(),
                video != null ? video.getReferer() : null,
                video != null ? video.getUserAgent() : null,
                video != null ? video.getHeader() : null);
        play(next);
    }

    /** Pauses playback (an ad or a dialog takes the screen). */
    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    /** Hides the playback controls. */
    public void hideControls() {
        if (playerView != null) {
            playerView.hideController();
        }
    }

    /** Pauses playback and hides the controls before an ad takes the screen. */
    public void prepareForAd() {
        pausePlayback();
        hideControls();
    }

    /** The media playing changed (a stream or quality was picked in a list): the controls show the new state. */
    public void onMediaChanged() {
        if (playerView != null) {
            playerView.showController();
        }
    }

    /** Stops playback and drops the engine's items; PlayerInfo forgets what was changed during it. */
    public void resetPlayerState() {
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
        playerInfo.reset();
    }

    /** Releases the engine; the next play(..) builds a new one. */
    public void releasePlayer() {
        if (playerInfo != null) {
            playerInfo.detach();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (playerView != null) {
            playerView.setPlayer(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        pausePlayback();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
