/*
 * Gson model of one page of a paged media response. It holds the page position, the URLs for
 * neighbouring pages, counts and two media lists. Only getData and getTotal expose fields; the
 * rest are filled by Gson but have no accessor here.
 */
package app.media.page;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MediaPage{

@Expose
@SerializedName("current_page")
private Integer currentPage;

@Expose
@SerializedName("data")
private List<com.quabevia.data.local.entity.Media> data = null;

    @Expose
@SerializedName("genres")
private List<com.quabevia.data.local.entity.Media> genres = null;

@Expose
@SerializedName("first_page_url")
private String firstPageUrl;

@Expose
@SerializedName("from")
private Integer from;

@Expose
@SerializedName("last_page")
private Integer lastPage;

@Expose
@SerializedName("last_page_url")
private String lastPageUrl;

/**
 * Typed as Object, so Gson accepts either a string URL or a JSON null here, and also on the last
 * page.
 */
@Expose
@SerializedName("next_page_url")
private Object nextPageUrl;

@Expose
@SerializedName("path")
private String path;

@Expose
@SerializedName("per_page")
private Integer perPage;

@Expose
@SerializedName("prev_page_url")
private Object prevPageUrl;

@Expose
@SerializedName("to")
private Integer to;

@Expose
@SerializedName("total")
private Integer total;

public final List<com.quabevia.data.local.entity.Media> getData() {
return data;
}

/**
 * Returns a boxed Integer that is null when "total" is absent; unboxing it directly would throw.
 */
public final Integer getTotal() {
return total;
}

}
