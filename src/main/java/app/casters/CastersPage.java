/*
 * Gson maps one page of the cast list. CastDataSource offers a next page only while the current
 * page is below lastPage, and hands data on as the rows.
 */
package app.casters;

import com.google.gson.annotations.SerializedName;
import com.quabevia.data.model.credits.Cast;

import java.util.List;

/** One page of the cast members list (ApiService.getCasters). */
public final class CastersPage {
    @SerializedName("current_page")
    private Integer currentPage;

    /**
     * This is null when the reply has no last_page, and paging then ends after this page.
     */
    @SerializedName("last_page")
    private Integer lastPage;

    @SerializedName("data")
    private List<Cast> data;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public List<Cast> getData() {
        return data;
    }
}
