/*
 * Gson data holder for one season, filled from JSON by the @SerializedName keys and read only
 * through getters, since nothing here writes the fields.
 */
package seasons;

import app.servers.ServerGroup;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A season of a serie or anime: element of Media.getSeasons().
 */
public final class SeasonItem {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Declared as a String, so ordering seasons numerically needs an explicit parse.
     */
    @Expose
    @SerializedName("season_number")
    private String seasonNumber;

    @Expose
    @SerializedName("poster_url")
    private String posterUrl;

    @Expose
    @SerializedName("season_url")
    private String seasonUrl;

    /**
     * The season's episodes arrive nested as ServerGroup entries; the list is null, not empty,
     * when the key is missing.
     */
    @Expose
    @SerializedName("episodes")
    private List<ServerGroup> episodes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** What a spinner of these shows: the name. */
    @Override
    public String toString() {
        // Returns null when the JSON gave no name.
        return name;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getSeasonUrl() {
        return seasonUrl;
    }

    public List<ServerGroup> getEpisodes() {
        return episodes;
    }

}
