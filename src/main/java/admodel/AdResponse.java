package admodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video ad: the media to play and where a click leads.
 */
public final class AdResponse {

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("click_through_url")
    private String clickThroughUrl;

    public String getLink() {
        return link;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

}
