/*
 * Gson fills results from the "results" key; when that key is absent or null, getResults() returns
 * null, not an empty list.
 */
package ja;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quabevia.data.local.entity.Media;
import java.util.List;

/**
 * Search results.
 */
public final class SearchResponse {

    @Expose
    @SerializedName("results")
    private List<Media> results;

    public List<Media> getResults() {
        return results;
    }

}
