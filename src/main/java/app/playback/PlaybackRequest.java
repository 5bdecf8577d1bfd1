package app.playback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * What the player is asked to play: the media or episode, the link it plays from and what the
 * player shows about it. Callers build it through create(..) / build(..) with 29 values in a fixed
 * order; each value is taken as the caller has it (text, number, boxed or null) and kept in the
 * field's type. The order is the one the launchers pass: the server label third, the type fourth
 * ("0", "1", "anime", "streaming", "trailer"), the shown title fifth, the link sixth, the artwork
 * seventh, the subtitle link eighth and its format ("srt", "vtt", "ass") nineteenth.
 */
public final class PlaybackRequest implements Parcelable, app.request.PlayerRequest {

    private String mediaId;
    private String tvShowId;
    /** Label of the server or quality the link comes from ("Server 1", "720p"); null for a stream. */
    private String serverName;
    private String type;
    /** Title shown while it plays (the movie's, the serie's, the channel's). */
    private String title;
    private String videoUrl;
    /** Artwork of what plays: the episode still, else the backdrop or poster. */
    private String image;
    private String subtitleUrl;
    private String seasonId;
    private String episodeName;
    private String episodeId;
    private String seasonNumber;
    private String episodeTitle;
    private String seasonName;
    private Integer episodeIndex;
    private String episodeNumber;
    private Integer premium;
    private String position;
    private String subtitleFormat;
    private String backdropPath;
    private String posterPath;
    private Integer introStart;
    private Integer introEnd;
    private String genre;
    /** Title (movie) or name (serie, anime) of the catalogue media. */
    private String mediaName;
    private Float voteAverage;
    private String referer;
    private String userAgent;
    private String header;

    private PlaybackRequest() {
    }

    public static PlaybackRequest create(Object mediaId,
            Object tvShowId,
            Object serverName,
            Object type,
            Object title,
            Object videoUrl,
            Object image,
            Object subtitleUrl,
            Object seasonId,
            Object episodeName,
            Object episodeId,
            Object seasonNumber,
            Object episodeTitle,
            Object seasonName,
            Object episodeIndex,
            Object episodeNumber,
            Object premium,
            Object position,
            Object subtitleFormat,
            Object backdropPath,
            Object posterPath,
            Object introStart,
            Object introEnd,
            Object genre,
            Object mediaName,
            Object voteAverage,
            Object referer,
            Object userAgent,
            Object header) {
        PlaybackRequest request = new PlaybackRequest();
        request.mediaId = text(mediaId);
        request.tvShowId = text(tvShowId);
        request.serverName = text(serverName);
        request.type = text(type);
        request.title = text(title);
        request.videoUrl = text(videoUrl);
        request.image = text(image);
        request.subtitleUrl = text(subtitleUrl);
        request.seasonId = text(seasonId);
        request.episodeName = text(episodeName);
        request.episodeId = text(episodeId);
        request.seasonNumber = text(seasonNumber);
        request.episodeTitle = text(episodeTitle);
        request.seasonName = text(seasonName);
        request.episodeIndex = integer(episodeIndex);
        request.episodeNumber = text(episodeNumber);
        request.premium = integer(premium);
        request.position = text(position);
        request.subtitleFormat = text(subtitleFormat);
        request.backdropPath = text(backdropPath);
        request.posterPath = text(posterPath);
        request.introStart = integer(introStart);
        request.introEnd = integer(introEnd);
        request.genre = text(genre);
        request.mediaName = text(mediaName);
        request.voteAverage = decimal(voteAverage);
        request.referer = text(referer);
        request.userAgent = text(userAgent);
        request.header = text(header);
        return request;
    }

    /** create(..) under the other name its callers use: the same 29 values in the same order. */
    public static PlaybackRequest build(Object... v) {
        return create(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14],
                v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26], v[27], v[28]);
    }

    private static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private static Integer integer(Object value) {
        if (value == null || value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Float decimal(Object value) {
        if (value == null || value instanceof Float) {
            return (Float) value;
        }
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            return Float.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getTvShowId() {
        return tvShowId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImage() {
        return image;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public Integer getEpisodeIndex() {
        return episodeIndex;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public Integer getPremium() {
        return premium;
    }

    public String getPosition() {
        return position;
    }

    public String getSubtitleFormat() {
        return subtitleFormat;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public Integer getIntroStart() {
        return introStart;
    }

    public Integer getIntroEnd() {
        return introEnd;
    }

    public String getGenre() {
        return genre;
    }

    public String getMediaName() {
        return mediaName;
    }

    public Float getVoteAverage() {
        return voteAverage;
    }

    public String getReferer() {
        return referer;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getHeader() {
        return header;
    }

    // Parcelled as its JSON form.
    public static final Parcelable.Creator<PlaybackRequest> CREATOR = new Parcelable.Creator<PlaybackRequest>() {
        @Override
        public PlaybackRequest createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), PlaybackRequest.class);
        }

        @Override
        public PlaybackRequest[] newArray(int size) {
            return new PlaybackRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
