/*
 * One page of the latest episodes, filled by Gson from the JSON keys named in each SerializedName.
 * The getters return the fields exactly as parsed, so each is null when its key is missing from
 * the answer.
 */
package episodes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quabevia.data.model.episode.LatestEpisodes;
import java.util.List;

/**
 * One page of the latest episodes.
 */
public final class LatestEpisodesPage {

    @Expose
    @SerializedName("current_page")
    private Integer currentPage;

    @Expose
    @SerializedName("data")
    private List<LatestEpisodes> data;

    @Expose
    @SerializedName("last_page")
    private Integer lastPage;

    @Expose
    @SerializedName("total")
    private Integer total;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<LatestEpisodes> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public Integer getTotal() {
        return total;
    }

}
