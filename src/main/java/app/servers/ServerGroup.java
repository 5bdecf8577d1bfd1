/*
 * Holds one episode as read from JSON by Gson. Each field takes the value of the key named in its
 * @SerializedName, and each getter hands that value back unchanged. Nothing in the class writes a
 * field, so a key missing from the JSON leaves its field null, including the Integer ones. The
 * @Expose marks take effect only when the Gson instance is built to skip unmarked fields.
 */
package app.servers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import servers.ServerItem;

/**
 * An episode of a season: element of SeasonItem.getEpisodes() and of the home "episodes" list.
 * Its videos are the links it can be played from.
 */
public final class ServerGroup {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("media_id")
    private Integer mediaId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("overview")
    private String overview;

    /**
     * The episode number is kept as text, so ordering by it goes by characters: "10" sorts before
     * "2".
     */
    @Expose
    @SerializedName("episode_number")
    private String episodeNumber;

    @Expose
    @SerializedName("still_path")
    private String stillPath;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("air_date")
    private String airDate;

    @Expose
    @SerializedName("runtime")
    private Integer runtime;

    /**
     * Vote average and rating arrive as strings; turning them into numbers is up to whoever reads
     * them.
     */
    @Expose
    @SerializedName("vote_average")
    private String voteAverage;

    @Expose
    @SerializedName("rating")
    private String rating;

    @Expose
    @SerializedName("episode_total")
    private Integer episodeTotal;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("host")
    private String host;

    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;

    @Expose
    @SerializedName("language")
    private String language;

    /**
     * Quality and qualityId are separate keys, and both are boxed, so either may be null.
     */
    @Expose
    @SerializedName("quality")
    private Integer quality;

    @Expose
    @SerializedName("quality_id")
    private Integer qualityId;

    @Expose
    @SerializedName("start_time")
    private Integer startTime;

    @Expose
    @SerializedName("trailer")
    private Integer trailer;

    @Expose
    @SerializedName("year")
    private Integer year;

    @Expose
    @SerializedName("has_recap")
    private Integer hasRecap;

    @Expose
    @SerializedName("skip_recap_start_in")
    private Integer skipRecapStartIn;

    /**
     * The episode's playable links, or null when the JSON has no videos key.
     */
    @Expose
    @SerializedName("videos")
    private List<ServerItem> videos;

    /**
     * Every Integer getter may return null, so unboxing its result into an int throws
     * NullPointerException when the key was absent.
     */
    public Integer getId() {
        return id;
    }

    public Integer getMediaId() {
        return mediaId;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getStillPath() {
        return stillPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAirDate() {
        return airDate;
    }

    public Integer getRuntime() {
        return runtime;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    public String getRating() {
        return rating;
    }

    public Integer getEpisodeTotal() {
        return episodeTotal;
    }

    public String getLink() {
        return link;
    }

    public String getHost() {
        return host;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getQuality() {
        return quality;
    }

    public Integer getQualityId() {
        return qualityId;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public Integer getTrailer() {
        return trailer;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getHasRecap() {
        return hasRecap;
    }

    public Integer getSkipRecapStartIn() {
        return skipRecapStartIn;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this episode's links.
     */
    public List<ServerItem> getVideos() {
        return videos;
    }

}
