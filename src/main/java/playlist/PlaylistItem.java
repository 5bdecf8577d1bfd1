/*
 * Gson model of one subtitle search result. Each field is filled from its JSON name and read back
 * through its getter, or null when the reply omits it.
 */
package playlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subtitle file found by a subtitle search.
 */
public final class PlaylistItem {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("format")
    private String format;

    @Expose
    @SerializedName("status")
    private Integer status;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getFormat() {
        return format;
    }

    public Integer getStatus() {
        return status;
    }

}
