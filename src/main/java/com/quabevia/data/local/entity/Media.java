/*
 * Holds one catalogue entry as the API's JSON describes it: each key maps to its own field through
 * Gson's @SerializedName, and Room stores the entry as a row whose columns take the Java field
 * names. Several keys carry the same kind of value under different names (poster and poster_path,
 * cast and casts, premium and is_premium). Each is kept separately, and the only fallback between
 * two of them is in getAccessType. Moving the entry between Android components goes through one
 * JSON string: writeToParcel serializes the runtime object with Gson and each class's CREATOR
 * parses it back, which is how History and Download reuse the same path.
 */
package com.quabevia.data.local.entity;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import app.media.MediaItem2;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quabevia.data.local.Converters;
import com.quabevia.data.model.credits.Cast;
import com.quabevia.data.model.genres.Genre;
import java.util.List;
import playlist.PlaylistItem;
import seasons.SeasonItem;

/**
 * One catalogue entry (movie, serie, anime, live channel or stream) as the API sends it; the
 * watchlist and favourites keep it as a Room row, its lists stored as JSON.
 */
@Entity(tableName = "media")
@TypeConverters(Converters.class)
public class Media implements Parcelable {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    public String id = "";

    /**
     * Ids other than the row key are plain strings with no index or uniqueness rule, so two rows
     * may share a tmdb_id or imdb_id.
     */
    @Expose
    @SerializedName("tmdb_id")
    public String tmdbId;

    @Expose
    @SerializedName("imdb_external_id")
    public String imdbExternalId;

    @Expose
    @SerializedName("imdb_id")
    public String imdbId;

    @Expose
    @SerializedName("external_id")
    public String externalId;

    /**
     * title and name are separate keys. Whichever key the JSON carries is filled and the other
     * stays null, so readers that want a display name must check both.
     */
    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("original_name")
    public String originalName;

    @Expose
    @SerializedName("original_title")
    public String originalTitle;

    /**
     * The type fields are free strings, taken as served with no check against a fixed set of
     * values.
     */
    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("media_type")
    public String mediaType;

    @Expose
    @SerializedName("video_type")
    public String videoType;

    @Expose
    @SerializedName("stream_type")
    public String streamType;

    @Expose
    @SerializedName("category")
    public String category;

    @Expose
    @SerializedName("overview")
    public String overview;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("tagline")
    public String tagline;

    /**
     * posterPath and poster (like backdropPath and backdrop below) are filled from different JSON
     * keys and never merged here.
     */
    @Expose
    @SerializedName("poster_path")
    public String posterPath;

    @Expose
    @SerializedName("poster")
    public String poster;

    @Expose
    @SerializedName("backdrop_path")
    public String backdropPath;

    @Expose
    @SerializedName("backdrop")
    public String backdrop;

    @Expose
    @SerializedName("preview_path")
    public String previewPath;

    @Expose
    @SerializedName("preview_url")
    public String previewUrl;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    @Expose
    @SerializedName("image_path")
    public String imagePath;

    /**
     * Boxed numbers stay null when their key is absent, and Room stores that as SQL NULL. Unboxing
     * one of them without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("vote_average")
    public Float voteAverage;

    @Expose
    @SerializedName("vote_count")
    public Integer voteCount;

    @Expose
    @SerializedName("rating")
    public Float rating;

    /**
     * Read unchanged by getPremium and getAccess, and used by getAccessType as its fallback.
     */
    @Expose
    @SerializedName("premium")
    public Integer premium;

    /**
     * A separate column; none of the access getters in this class read it.
     */
    @Expose
    @SerializedName("is_premium")
    public Integer isPremium;

    @Expose
    @SerializedName("stream_premium")
    public Integer streamPremium;

    @Expose
    @SerializedName("vip")
    public Integer vip;

    /**
     * The raw access_type value. getAccessType returns it when present and otherwise falls back to
     * premium.
     */
    @Expose
    @SerializedName("access_type")
    public Integer accessType;

    @Expose
    @SerializedName("status")
    public Integer status;

    @Expose
    @SerializedName("featured")
    public Integer featured;

    @Expose
    @SerializedName("new_episodes")
    public Integer newEpisodes;

    @Expose
    @SerializedName("badge_flag")
    public Integer badgeFlag;

    @Expose
    @SerializedName("new_flag")
    public Integer newFlag;

    @Expose
    @SerializedName("indicator_flag")
    public Integer indicatorFlag;

    @Expose
    @SerializedName("secondary_flag")
    public Integer secondaryFlag;

    /**
     * Read through isNewRelease, which turns a missing value into 0.
     */
    @Expose
    @SerializedName("is_new")
    public Integer isNew;

    /**
     * anime and isAnime come from different keys and are independent columns.
     */
    @Expose
    @SerializedName("anime")
    public Integer anime;

    @Expose
    @SerializedName("is_anime")
    public Integer isAnime;

    @Expose
    @SerializedName("enable_subtitles")
    public Integer enableSubtitles;

    @Expose
    @SerializedName("hls")
    public Integer hls;

    @Expose
    @SerializedName("label")
    public String label;

    @Expose
    @SerializedName("subtitle")
    public String subtitle;

    /**
     * Dates and years are kept as the served strings, not parsed, so their format is whatever the
     * JSON held.
     */
    @Expose
    @SerializedName("release_date")
    public String releaseDate;

    @Expose
    @SerializedName("release_year")
    public String releaseYear;

    @Expose
    @SerializedName("last_air_date")
    public String lastAirDate;

    @Expose
    @SerializedName("year")
    public String year;

    @Expose
    @SerializedName("runtime")
    public String runtime;

    @Expose
    @SerializedName("duration")
    public String duration;

    @Expose
    @SerializedName("views")
    public String views;

    @Expose
    @SerializedName("view_count")
    public String viewCount;

    @Expose
    @SerializedName("number_of_seasons")
    public Integer numberOfSeasons;

    @Expose
    @SerializedName("episode_count")
    public Integer episodeCount;

    /**
     * resumePosition and progress are independent columns; nothing here keeps them in step.
     */
    @Expose
    @SerializedName("resume_position")
    public Integer resumePosition;

    @Expose
    @SerializedName("progress")
    public Integer progress;

    @Expose
    @SerializedName("genre_name")
    public String genreName;

    @Expose
    @SerializedName("genre")
    public String genre;

    @Expose
    @SerializedName("media_genre")
    public String mediaGenre;

    @Expose
    @SerializedName("language")
    public String language;

    @Expose
    @SerializedName("slug")
    public String slug;

    @Expose
    @SerializedName("link")
    public String link;

    @Expose
    @SerializedName("stream_link")
    public String streamLink;

    @Expose
    @SerializedName("host")
    public String host;

    @Expose
    @SerializedName("referer")
    public String referer;

    @Expose
    @SerializedName("source")
    public String source;

    @Expose
    @SerializedName("source_id")
    public String sourceId;

    @Expose
    @SerializedName("source_key")
    public String sourceKey;

    @Expose
    @SerializedName("parent_id")
    public String parentId;

    @Expose
    @SerializedName("stream_trailer")
    public String streamTrailer;

    @Expose
    @SerializedName("youtube_trailer")
    public String youtubeTrailer;

    @Expose
    @SerializedName("trailer_url")
    public String trailerUrl;

    @Expose
    @SerializedName("genres")
    public List<Genre> genres;

    @Expose
    @SerializedName("seasons")
    public List<SeasonItem> seasons;

    /**
     * videos, alternativeVideos and links share one element type but fill from three separate
     * keys.
     */
    @Expose
    @SerializedName("videos")
    public List<MediaItem2> videos;

    @Expose
    @SerializedName("alternative_videos")
    public List<MediaItem2> alternativeVideos;

    @Expose
    @SerializedName("links")
    public List<MediaItem2> links;

    /**
     * cast and casts are separate keys and lists; neither is copied into the other.
     */
    @Expose
    @SerializedName("casts")
    public List<Cast> casts;

    @Expose
    @SerializedName("cast")
    public List<Cast> cast;

    @Expose
    @SerializedName("playlist")
    public List<PlaylistItem> playlist;

    /**
     * Room and Gson both use this no-arg constructor, so the id initializer runs before any value
     * is set.
     */
    public Media() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public String getImdbExternalId() {
        return imdbExternalId;
    }

    public void setImdbExternalId(String imdbExternalId) {
        this.imdbExternalId = imdbExternalId;
    }

    public String getImdbId() {
        return imdbId;
    }

    public void setImdbId(String imdbId) {
        this.imdbId = imdbId;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public void setBackdrop(String backdrop) {
        this.backdrop = backdrop;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Float getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(Float voteAverage) {
        this.voteAverage = voteAverage;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public Integer getPremium() {
        return premium;
    }

    public void setPremium(Integer premium) {
        this.premium = premium;
    }

    /** The premium flag, as the player's quality picker puts it into a playback request. */
    public Integer getAccess() {
        // Returns premium unchanged, null included; unlike getAccessType it has no fallback.
        return premium;
    }

    public Integer getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(Integer isPremium) {
        this.isPremium = isPremium;
    }

    public Integer getStreamPremium() {
        return streamPremium;
    }

    public void setStreamPremium(Integer streamPremium) {
        this.streamPremium = streamPremium;
    }

    public Integer getVip() {
        return vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    /**
     * The access rule's flag: the movie checks (MediaSubscriber, DialogClickListener) read under
     * this name what the series checks read as getPremium(); "access_type" when served, else premium.
     */
    public Integer getAccessType() {
        // Only null triggers the fallback. Examples: access_type missing and premium 1 returns 1;
        // access_type 0 and premium 1 returns 0; both missing returns null.
        return accessType != null ? accessType : premium;
    }

    public void setAccessType(Integer accessType) {
        this.accessType = accessType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getFeatured() {
        return featured;
    }

    public void setFeatured(Integer featured) {
        this.featured = featured;
    }

    public Integer getNewEpisodes() {
        return newEpisodes;
    }

    public void setNewEpisodes(Integer newEpisodes) {
        this.newEpisodes = newEpisodes;
    }

    public Integer getBadgeFlag() {
        return badgeFlag;
    }

    public void setBadgeFlag(Integer badgeFlag) {
        this.badgeFlag = badgeFlag;
    }

    public Integer getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(Integer newFlag) {
        this.newFlag = newFlag;
    }

    public Integer getIndicatorFlag() {
        return indicatorFlag;
    }

    public void setIndicatorFlag(Integer indicatorFlag) {
        this.indicatorFlag = indicatorFlag;
    }

    public Integer getSecondaryFlag() {
        return secondaryFlag;
    }

    public void setSecondaryFlag(Integer secondaryFlag) {
        this.secondaryFlag = secondaryFlag;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public Integer getAnime() {
        return anime;
    }

    public void setAnime(Integer anime) {
        this.anime = anime;
    }

    public Integer getIsAnime() {
        return isAnime;
    }

    public void setIsAnime(Integer isAnime) {
        this.isAnime = isAnime;
    }

    public Integer getEnableSubtitles() {
        return enableSubtitles;
    }

    public void setEnableSubtitles(Integer enableSubtitles) {
        this.enableSubtitles = enableSubtitles;
    }

    public Integer getHls() {
        return hls;
    }

    public void setHls(Integer hls) {
        this.hls = hls;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public void setReleaseYear(String releaseYear) {
        this.releaseYear = releaseYear;
    }

    public String getLastAirDate() {
        return lastAirDate;
    }

    public void setLastAirDate(String lastAirDate) {
        this.lastAirDate = lastAirDate;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getRuntime() {
        return runtime;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public Integer getNumberOfSeasons() {
        return numberOfSeasons;
    }

    public void setNumberOfSeasons(Integer numberOfSeasons) {
        this.numberOfSeasons = numberOfSeasons;
    }

    public Integer getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeCount(Integer episodeCount) {
        this.episodeCount = episodeCount;
    }

    public Integer getResumePosition() {
        return resumePosition;
    }

    public void setResumePosition(Integer resumePosition) {
        this.resumePosition = resumePosition;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getMediaGenre() {
        return mediaGenre;
    }

    public void setMediaGenre(String mediaGenre) {
        this.mediaGenre = mediaGenre;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getStreamLink() {
        return streamLink;
    }

    public void setStreamLink(String streamLink) {
        this.streamLink = streamLink;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getStreamTrailer() {
        return streamTrailer;
    }

    public void setStreamTrailer(String streamTrailer) {
        this.streamTrailer = streamTrailer;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public void setTrailerUrl(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public List<SeasonItem> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<SeasonItem> seasons) {
        this.seasons = seasons;
    }

    public List<MediaItem2> getVideos() {
        return videos;
    }

    public void setVideos(List<MediaItem2> videos) {
        this.videos = videos;
    }

    public List<MediaItem2> getAlternativeVideos() {
        return alternativeVideos;
    }

    public void setAlternativeVideos(List<MediaItem2> alternativeVideos) {
        this.alternativeVideos = alternativeVideos;
    }

    public List<MediaItem2> getLinks() {
        return links;
    }

    public void setLinks(List<MediaItem2> links) {
        this.links = links;
    }

    public List<Cast> getCasts() {
        return casts;
    }

    public void setCasts(List<Cast> casts) {
        this.casts = casts;
    }

    public List<Cast> getCast() {
        return cast;
    }

    public void setCast(List<Cast> cast) {
        this.cast = cast;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public void setPlaylist(List<PlaylistItem> playlist) {
        this.playlist = playlist;
    }

    /** The new-release flag as the API sends it: 1 for a new release, 0 otherwise. */
    public int isNewRelease() {
        // Examples: isNew null returns 0, and isNew 1 returns 1. Any other stored number, such as
        // 2, is returned unchanged rather than clamped.
        return isNew != null ? isNew : 0;
    }

    // Parcelled as its JSON form: every field travels, including the nested lists.
    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            // Gson builds the object through the no-arg constructor and sets only the keys present
            // in the string. Default Gson leaves null fields out when writing, so a field that was
            // null stays null, and an id that was set to null comes back holding its initializer
            // value.
            return new Gson().fromJson(source.readString(), Media.class);
        }

        @Override
        public Media[] newArray(int size) {
            // Only allocates the array; its entries stay null until filled.
            return new Media[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole entry, nested lists included, becomes one string, so large lists make a large
        // parcel. Gson serializes by the runtime class, so a subclass writes its own fields too.
        // new Gson() ignores @Expose and writes every non-transient field, and the flags argument
        // is not consulted.
        dest.writeString(new Gson().toJson(this));
    }

}
