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
    private String mediaId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("overview")
    private String overview;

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
    private String runtime;

    @Expose
    @SerializedName("vote_average")
    private Float voteAverage;

    @Expose
    @SerializedName("rating")
    private Float rating;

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
    @SerializedName("videos")
    private List<ServerItem> videos;

    public Integer getId() {
        return id;
    }

    public String getMediaId() {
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

    public String getRuntime() {
        return runtime;
    }

    public Float getVoteAverage() {
        return voteAverage;
    }

    public Float getRating() {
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

    public List<ServerItem> getVideos() {
        return videos;
    }

}
