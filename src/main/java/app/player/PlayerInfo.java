package app.player;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.video.VideoSize;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.views.EasyPlexPlayerView;

import java.util.Collections;

import app.playback.PlaybackRequest;

/**
 * The player's state controller: one per component (AppComponent keeps a single instance),
 * injected into the player and returned by its getPlayerInfo(). It knows what is playing (the
 * PlaybackRequest the player was given, and the catalogue Media when the player was opened for
 * one), reads the live state of the ExoPlayer engine (position, duration, selected tracks, video
 * size) and keeps what the player changes on its own (subtitle, server, title, active flag).
 *
 * Callers that rebuild a request from the current one read its values through the getters below;
 * each getter named like a request value returns that value of the current request.
 */
public class PlayerInfo implements Player.Listener {

    /** The view the engine renders into; the aspect controller sets its resize mode. */
    public EasyPlexPlayerView playerView;
    /** Width / height of the playing video (pixel ratio applied), 0 while not known. */
    public float videoAspectRatio;

    /** Description of the selected audio track (label, else language, else codec). */
    public final MutableLiveData<String> audioTrack = new MutableLiveData<>();
    /** Size of the selected video track, "width x height". */
    public final MutableLiveData<String> videoTrack = new MutableLiveData<>();
    /** Description of the selected subtitle (text) track, null when none is shown. */
    public final MutableLiveData<String> subtitleTrack = new MutableLiveData<>();
    /** Quality of the playing video track ("720p"), language of the audio track, label of the subtitle track. */
    public final MutableLiveData<String> qualityTrack = new MutableLiveData<>();
    public final MutableLiveData<String> languageTrack = new MutableLiveData<>();
    public final MutableLiveData<String> captionTrack = new MutableLiveData<>();
    /** The speed label the controls show, "Speed (1x)". */
    public final MutableLiveData<String> speedText = new MutableLiveData<>();

    /**
     * Values of what plays now that callers read directly: the request's episode index, position
     * (ms), intro start and end, rating and header; the media's artwork, its overview (banner
     * text), the subtitle link and the audio track shown. Kept by setMedia() and the engine events.
     */
    public final StateValue<Integer> episodeIndex = new StateValue<>();
    public final StateValue<Integer> options = new StateValue<>();
    public final StateValue<Long> metadata = new StateValue<>();
    public final StateValue<Long> playbackMode = new StateValue<>();
    public final StateValue<Integer> selectedQuality = new StateValue<>();
    public final StateValue<Integer> selectedFormat = new StateValue<>();
    public final StateValue<String> subtitles = new StateValue<>();
    public final StateValue<String> audioTracks = new StateValue<>();
    public final StateValue<String> artwork = new StateValue<>();
    public final StateValue<Float> mediaRating = new StateValue<>();
    public final StateValue<String> bannerInfo = new StateValue<>();
    public final StateValue<Float> playerVolume = new StateValue<>();
    /** Values of the current request: media id, serie id, season name, episode name, premium flag, poster. */
    public final StateValue<String> mediaId = new StateValue<>();
    public final StateValue<String> currentTvShowId = new StateValue<>();
    public final StateValue<String> seasonName = new StateValue<>();
    public final StateValue<String> episodeName = new StateValue<>();
    public final StateValue<Integer> premium = new StateValue<>();
    public final StateValue<String> poster = new StateValue<>();
    // Flags of the media's video now playing (null when the request plays no video of the media).
    public final StateValue<Integer> hls = new StateValue<>();
    public final StateValue<String> drm = new StateValue<>();
    public final StateValue<Integer> embedded = new StateValue<>();
    /*
     * The values the link chooser (NavigationClickListener kind 9) reads when it rebuilds the
     * request for another link, each put back where the request holds it: the episode index, the
     * intro start and end, the rating and the extra header (Origin) of the current request.
     */
    public final StateValue<Integer> currentQuality = episodeIndex;
    public final StateValue<Integer> currentSubtitle = selectedQuality;
    public final StateValue<Integer> currentExternalSubtitle = selectedFormat;
    public final StateValue<Float> currentSeasonIndex = mediaRating;
    public final StateValue<String> currentNextEpisode = new StateValue<>();

    private ExoPlayer player;
    private PlaybackRequest request;
    private Media media;
    private String profileId;
    private String title;
    private String subtitle;
    private String subtitleName;
    private String serverName;
    private boolean active;

    /**
     * Starts following a new playback: the engine that plays it, the request and the catalogue
     * media it was opened for (null for an episode or a stream). What the previous playback
     * changed (title, subtitle, server) is dropped.
     */
    public void attach(ExoPlayer player, PlaybackRequest request, Media media, String profileId) {
        if (this.player != null) {
            this.player.removeListener(this);
        }
        this.player = player;
        this.media = media;
        this.profileId = profileId;
        this.videoAspectRatio = 0f;
        setMedia(request);
        if (player != null) {
            player.addListener(this);
            onTracksChanged(player.getCurrentTracks());
            onVideoSizeChanged(player.getVideoSize());
        }
    }

    /** The request now playing; the player calls it for each request it starts. */
    public void setMedia(PlaybackRequest request) {
        this.request = request;
        reset();
        episodeIndex.set(request != null ? request.getEpisodeIndex() : null);
        options.set(episodeIndex.value);
        selectedQuality.set(request != null ? request.getIntroStart() : null);
        selectedFormat.set(request != null ? request.getIntroEnd() : null);
        mediaRating.set(getRating());
        artwork.set(getPoster());
        bannerInfo.set(getOverview());
        mediaId.set(getMediaId());
        currentTvShowId.set(getSerieId());
        seasonName.set(getSeasonName());
        episodeName.set(getEpisodeName());
        premium.set(getLocked());
        poster.set(getPoster());
        app.media.MediaItem2 video = getCurrentVideo();
        hls.set(video != null ? video.getHls() : null);
        drm.set(video != null ? video.getDrm() : null);
        embedded.set(video != null ? video.getEmbed() : null);
        currentNextEpisode.set(getOriginHeader());
        String link = request != null ? request.getSubtitleUrl() : null;
        if (link != null && !link.isEmpty() && !"null".equals(link)) {
            subtitle = link;
        }
    }

    public PlaybackRequest getMedia() {
        return request;
    }

    /** Stops following the engine (the player is being released). */
    public void detach() {
        if (player != null) {
            player.removeListener(this);
            player = null;
        }
    }

    // ---- live engine state ----

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (videoSize.width > 0 && videoSize.height > 0) {
            videoAspectRatio = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height;
            videoTrack.setValue(videoSize.width + " x " + videoSize.height);
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        audioTrack.setValue(describe(selectedFormat(tracks, C.TRACK_TYPE_AUDIO)));
        audioTracks.set(audioTrack.getValue());
        if (player != null) {
            metadata.set(player.getCurrentPosition());
            playbackMode.set(metadata.value);
            playerVolume.set(player.getVolume());
        }
        subtitleTrack.setValue(describe(selectedFormat(tracks, C.TRACK_TYPE_TEXT)));
        captionTrack.setValue(subtitleTrack.getValue());
        Format audio = selectedFormat(tracks, C.TRACK_TYPE_AUDIO);
        languageTrack.setValue(audio != null ? audio.language : null);
        Format video = selectedFormat(tracks, C.TRACK_TYPE_VIDEO);
        qualityTrack.setValue(video != null && video.height > 0 ? video.height + "p" : null);
    }

    private static Format selectedFormat(Tracks tracks, int type) {
        if (tracks == null) {
            return null;
        }
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != type) {
                continue;
            }
            for (int i = 0; i < group.length; i++) {
                if (group.isTrackSelected(i)) {
                    return group.getTrackFormat(i);
                }
            }
        }
        return null;
    }

    private static String describe(Format format) {
        if (format == null) {
            return null;
        }
        if (format.label != null) {
            return format.label;
        }
        if (format.language != null) {
            return format.language;
        }
        return format.codecs != null ? format.codecs : format.sampleMimeType;
    }

    /** Sets the shape of the video frame (width / height) in the player view. */
    public void setAspectRatio(float ratio) {
        if (playerView == null) {
            return;
        }
        com.google.android.exoplayer2.ui.AspectRatioFrameLayout frame =
                playerView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_content_frame);
        if (frame != null) {
            frame.setAspectRatio(ratio);
        }
    }

    // The link playing now. Every caller (the subtitle observers and their delayed tasks) puts it
    // where the request it rebuilds takes its link, so the same video plays on with the new
    // subtitle. The playback position is getCurrentPosition().
    public String getPosition() {
        return getVideoUrl();
    }

    /** Playback position in ms, 0 with no engine. */
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0L;
    }

    /** Length of the playing item in ms, 0 while not known. */
    public long getDuration() {
        long duration = player != null ? player.getDuration() : C.TIME_UNSET;
        return duration == C.TIME_UNSET ? 0L : duration;
    }

    /** Quality of the playing video, "720p", null while not known. */
    public String getQuality() {
        Format format = player != null ? player.getVideoFormat() : null;
        return format != null && format.height > 0 ? format.height + "p" : null;
    }

    /** Id of the playing video track (stream variant), null while not known. */
    public String getQualityId() {
        Format format = player != null ? player.getVideoFormat() : null;
        return format != null ? format.id : null;
    }

    /** Language of the playing audio track, null while not known. */
    public String getLanguage() {
        Format format = player != null ? player.getAudioFormat() : null;
        return format != null ? format.language : null;
    }

    /** Language of the shown subtitle track, null when none is shown. */
    public String getSubtitleLanguage() {
        Format format = player != null ? selectedFormat(player.getCurrentTracks(), C.TRACK_TYPE_TEXT) : null;
        return format != null ? format.language : null;
    }

    /** Codecs of the playing audio track, null while not known. */
    public String getAudio() {
        Format format = player != null ? player.getAudioFormat() : null;
        return format != null ? (format.codecs != null ? format.codecs : format.sampleMimeType) : null;
    }

    /** True when the playing link is a file on this device (a download). */
    public boolean isDownload() {
        String url = getVideoUrl();
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return scheme == null || "file".equals(scheme) || "content".equals(scheme);
    }

    // ---- controls ----

    /** Whether the player plays its media; false while an ad has the screen. Pauses the engine when cleared. */
    public void setActive(boolean active) {
        this.active = active;
        if (!active && player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public boolean isActive() {
        return active;
    }

    /** Drops what was changed during the previous playback (title, subtitle, server). */
    public void reset() {
        title = null;
        subtitle = null;
        subtitleName = null;
        serverName = null;
        active = true;
        speedText.setValue(null);
    }

    /** Stops the engine and clears its items; the state of the request is kept. */
    public void stop() {
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
    }

    /** Prepares the engine again for its current items (after a new source or subtitle was set). */
    public void prepareSource() {
        if (player != null) {
            player.prepare();
        }
    }

    /** Shows the subtitle at the link: the current item is set again with it, at the same position. */
    public void setSubtitle(String link) {
        this.subtitle = link;
        subtitles.set(link);
        refreshSubtitles();
    }

    /** The link of the subtitle set on the player, null when none. */
    public String getSubtitle() {
        return subtitle;
    }

    /** Label of the subtitle set on the player. */
    public void setSubtitleName(String name) {
        this.subtitleName = name;
    }

    public String getSubtitleLabel() {
        return subtitleName;
    }

    /** Sets the current item again with the subtitle link (if any), keeping position and play state. */
    public void refreshSubtitles() {
        MediaItem item = buildItem();
        if (player == null || item == null) {
            return;
        }
        long position = player.getCurrentPosition();
        player.setMediaItem(item, position);
        player.prepare();
    }

    /** The IMA pre-roll tag the splash screen stored (null: none), put on each item. */
    public String adTag;

    /** The engine item for the current request: its link, with the subtitle set on the player and the ad tag. */
    public MediaItem buildItem() {
        String url = getVideoUrl();
        if (url == null) {
            return null;
        }
        MediaItem.Builder item = new MediaItem.Builder().setUri(url);
        if (subtitle != null) {
            MediaItem.SubtitleConfiguration config = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle))
                    .setMimeType(subtitleMime(subtitle))
                    .setLabel(subtitleName)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .build();
            item.setSubtitleConfigurations(Collections.singletonList(config));
        }
        if (adTag != null) {
            item.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(adTag)).build());
        }
        return item.build();
    }

    private static String subtitleMime(String link) {
        String path = link.toLowerCase();
        if (path.endsWith(".vtt")) {
            return com.google.android.exoplayer2.util.MimeTypes.TEXT_VTT;
        }
        if (path.endsWith(".ass") || path.endsWith(".ssa")) {
            return com.google.android.exoplayer2.util.MimeTypes.TEXT_SSA;
        }
        return com.google.android.exoplayer2.util.MimeTypes.APPLICATION_SUBRIP;
    }

    /** The server (link) the player plays from, chosen by its title. */
    public void selectServer(String title) {
        this.serverName = title;
    }

    public String getServerName() {
        if (serverName != null) {
            return serverName;
        }
        return request != null ? request.getServerName() : null;
    }

    /** The title the controls show: the one set during playback, else the request's. */
    public void setTitle(String title) {
        this.title = title;
    }

    // ---- the current request ----

    public String getMediaId() {
        return request != null ? request.getMediaId() : null;
    }

    /** Id of the serie an episode belongs to: the request's, else the serie the player was opened for. */
    public String getSerieId() {
        String id = request != null ? request.getTvShowId() : null;
        return id == null && media != null ? media.getId() : id;
    }

    public String getTitle() {
        if (title != null) {
            return title;
        }
        return request != null ? request.getTitle() : null;
    }

    /**
     * Kind of media ("0" movie, "1" serie, "anime", "streaming"); a request built from a catalogue
     * media carries its type name ("movie", "serie"), read as the same kinds.
     */
    public String getMediaType() {
        String type = request != null ? request.getType() : null;
        return "movie".equals(type) ? "0" : "serie".equals(type) ? "1" : type;
    }

    public String getName() {
        return request != null ? request.getTitle() : null;
    }

    // The current request's artwork value, as the quality picker copies it into the same place
    // of the request it rebuilds for another quality.
    public String getSubtitleId() {
        return request != null ? request.getImage() : null;
    }

    public String getVideoUrl() {
        return request != null ? request.getVideoUrl() : null;
    }

    public String getSubtitleUrl() {
        return request != null ? request.getSubtitleUrl() : null;
    }

    public String getSeasonId() {
        return request != null ? request.getSeasonId() : null;
    }

    public String getEpisodeName() {
        return request != null ? request.getEpisodeName() : null;
    }

    public String getEpisodeId() {
        return request != null ? request.getEpisodeId() : null;
    }

    public String getSeasonNumber() {
        return request != null ? request.getSeasonNumber() : null;
    }

    public String getEpisodeTitle() {
        return request != null ? request.getEpisodeTitle() : null;
    }

    public String getSeasonName() {
        return request != null ? request.getSeasonName() : null;
    }

    public Integer getEpisodeIndex() {
        return request != null ? request.getEpisodeIndex() : null;
    }

    public String getEpisodeNumber() {
        return request != null ? request.getEpisodeNumber() : null;
    }

    /** 1 when the media is for premium members only. */
    public int getLocked() {
        Integer premium = request != null ? request.getPremium() : null;
        return premium != null ? premium : 0;
    }

    /** Where the request asked playback to start. */
    public String getStartPosition() {
        return request != null ? request.getPosition() : null;
    }

    public String getBackdropPath() {
        return request != null ? request.getBackdropPath() : null;
    }

    /** Overview of the catalogue media (a request carries none). */
    public String getOverview() {
        return media != null ? media.getOverview() : null;
    }

    public Integer getIntroStart() {
        return request != null ? request.getIntroStart() : null;
    }

    public Integer getIntroEnd() {
        return request != null ? request.getIntroEnd() : null;
    }

    public String getGenre() {
        return request != null ? request.getGenre() : null;
    }

    // The request's media name value: the quality picker copies it back into the same place of
    // the request it rebuilds.
    public String getExternalId() {
        return request != null ? request.getMediaName() : null;
    }

    /** The request's rating, else the media's. */
    public Float getRating() {
        Float rating = request != null ? request.getVoteAverage() : null;
        if (rating == null && media != null) {
            rating = media.getVoteAverage();
        }
        return rating;
    }

    public String getReferer() {
        return request != null ? request.getReferer() : null;
    }

    public String getUserAgent() {
        return request != null ? request.getUserAgent() : null;
    }

    public String getOriginHeader() {
        return request != null ? request.getHeader() : null;
    }

    // ---- the catalogue media ----

    /** Poster of the media, else the request's poster, artwork or backdrop. */
    public String getPoster() {
        if (media != null && media.getPosterPath() != null) {
            return media.getPosterPath();
        }
        if (request != null && request.getPosterPath() != null) {
            return request.getPosterPath();
        }
        if (request != null && request.getImage() != null) {
            return request.getImage();
        }
        return getBackdropPath();
    }

    public String getOriginalTitle() {
        return media != null ? media.getOriginalTitle() : getTitle();
    }

    public String getTrailer() {
        return media != null ? media.getTrailerUrl() : null;
    }

    public String getReleaseDate() {
        return media != null ? media.getReleaseDate() : null;
    }

    public String getRuntime() {
        return media != null ? media.getRuntime() : null;
    }

    public String getSlug() {
        return media != null ? media.getSlug() : null;
    }

    public String getImdbId() {
        return media != null ? media.getImdbId() : null;
    }

    public String getTmdbId() {
        return media != null ? media.getTmdbId() : null;
    }

    /** Name of the serie the player was opened for, else the request's media name. */
    public String getSerieName() {
        if (media != null && media.getName() != null) {
            return media.getName();
        }
        return request != null ? request.getMediaName() : null;
    }

    /** How many seasons the serie has. */
    public Integer getSeasons() {
        return media != null ? media.getNumberOfSeasons() : null;
    }

    /** The season count as the history rows store it (text). */
    public String getSeasonsCount() {
        Integer seasons = getSeasons();
        return seasons != null ? String.valueOf(seasons) : null;
    }

    /** {@link #getPoster()} under the name the episode list uses for history rows. */
    public String getPosterPath() {
        return getPoster();
    }

    /** Id of the profile watching (resume points are kept per profile). */
    public String getProfileId() {
        return profileId;
    }

    // ---- names the request rebuilders (subtitle observers, quality pickers) read ----

    // The request's server label: the subtitle observers copy it back into the same place of the
    // request they rebuild.
    public String getShowTitle() {
        return request != null ? request.getServerName() : null;
    }

    /** Id of the serie an episode belongs to (the request's show id). */
    public String getShowId() {
        return getSerieId();
    }

    /** Width / height of the playing video. */
    public float getAspectRatio() {
        return videoAspectRatio;
    }

    /** Codecs of the playing video track, null while not known. */
    public String getCodec() {
        Format format = player != null ? player.getVideoFormat() : null;
        return format != null ? format.codecs : null;
    }

    /** Mime type of the playing video track, null while not known. */
    public String getVideoFormat() {
        Format format = player != null ? player.getVideoFormat() : null;
        return format != null ? format.sampleMimeType : null;
    }

    /** How far ahead the engine has buffered, in ms. */
    public long getBufferSize() {
        return player != null ? player.getTotalBufferedDuration() : 0L;
    }

    /** Connect and read timeout of the player's HTTP requests, in ms (DefaultHttpDataSource's). */
    public int getTimeout() {
        return com.google.android.exoplayer2.upstream.DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS;
    }

    /** How often a failed load is retried (the engine's default load error policy). */
    public int getRetryCount() {
        return com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy.DEFAULT_MIN_LOADABLE_RETRY_COUNT;
    }

    /** Index of the episode in its season list, as text ("0" when the request has none). */
    public String getSourceIndex() {
        Integer index = getEpisodeIndex();
        return String.valueOf(index != null ? index : 0);
    }

    /** The server the player plays from (as selected), else the request's server label. */
    public String getSourceName() {
        return getServerName();
    }

    /** Id of the server link: its index in the list, as text. */
    public String getServerId() {
        return getSourceIndex();
    }

    /** Label of the subtitle shown. */
    public String getCaption() {
        return subtitleName;
    }

    /** The link the player plays. */
    public String getLink() {
        return getVideoUrl();
    }

    /** The request's extra header (Origin) value. */
    public String getHeaders() {
        return getOriginHeader();
    }

    public String getOrigin() {
        return getOriginHeader();
    }

    /** Season number of the episode. */
    public String getSeason() {
        return getSeasonNumber();
    }

    public String getCurrentSeason() {
        return getSeasonNumber();
    }

    // The title shown for the request. Its callers (the delayed subtitle tasks) put it where the
    // request they rebuild takes its title, so the title stays after the subtitle changes.
    public String getImage() {
        return getTitle();
    }

    /** The subtitle link set on the player. */
    public String getCurrentSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return getOverview();
    }

    public String getMediaGenre() {
        return getGenre();
    }

    // ---- further names callers use for the values above ----

    public String getUrl() {
        return getVideoUrl();
    }

    /** What the quality picker (MultiChoiceDialogClickListener) passes as the new request's title. */
    public String getSourceUrl() {
        return getTitle();
    }

    /** Kind of media ("0" movie, "1" serie, "anime", "streaming"). */
    public String getType() {
        return getMediaType();
    }

    public String getSourceType() {
        return getMediaType();
    }

    /**
     * Origin of the media as the subtitle-download request stores it. The catalogue keeps no
     * country, so the media's original language stands for it (null when no media is attached).
     */
    public String getCountry() {
        return media != null ? media.getLanguage() : null;
    }

    // The server switch (ClickActionListener) builds its request from getMediaTitle (the media id),
    // getMediaEpisode (server label), getMediaSeason (type) and getMediaPoster (title).
    public String getMediaTitle() {
        return getMediaId();
    }

    /** The key a new request of the same media is built with: the media id. */
    public String getKey() {
        return getMediaId();
    }

    /** The media's video whose link the request plays, or null (no media, or another link). */
    public app.media.MediaItem2 getCurrentVideo() {
        if (media == null || media.getVideos() == null || request == null || request.getVideoUrl() == null) {
            return null;
        }
        for (app.media.MediaItem2 video : media.getVideos()) {
            if (video != null && request.getVideoUrl().equals(video.getLink())) {
                return video;
            }
        }
        return null;
    }

    public String getDrmUuid() {
        app.media.MediaItem2 video = getCurrentVideo();
        return video != null ? video.getDrmUuid() : null;
    }

    public String getDrmLicenseUrl() {
        app.media.MediaItem2 video = getCurrentVideo();
        return video != null ? video.getDrmLicenseUri() : null;
    }

    /** The server label the quality picker passes on. */
    public String getDisplayName() {
        return getServerName();
    }

    public String getMediaPoster() {
        return getTitle();
    }

    public String getBackdrop() {
        return getBackdropPath();
    }

    public String getMediaSeason() {
        return getMediaType();
    }

    public String getMediaEpisode() {
        return getServerName();
    }

    public long getMediaDuration() {
        return getDuration();
    }

    // ---- names the link chooser (NavigationClickListener kind 9) reads; each returns the value
    // the current request holds where that caller puts it back, so only the link changes ----

    /** The request's serie id. */
    public String getMediaFormat() {
        return getSerieId();
    }

    /** The request's server label. */
    public String getVideoId() {
        return getShowTitle();
    }

    /** The request's artwork. */
    public String getHost() {
        return request != null ? request.getImage() : null;
    }

    /** The request's Referer header value. */
    public String getNextEpisodeId() {
        return getReferer();
    }

    /** The request's User-Agent header value. */
    public String getNextEpisodeName() {
        return getUserAgent();
    }
}
