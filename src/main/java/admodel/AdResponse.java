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

    public AdResponse() {
    }

    /** An ad read back from where the splash screen stored it. */
    public AdResponse(String link, String clickThroughUrl) {
        this.link = link;
        this.clickThroughUrl = clickThroughUrl;
    }

    /** The ad's link, as the player's IMA ads loader requests it (SingleArgCallback). */
    public String getImaTag() {
        return link;
    }

    public String getLink() {
        return link;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

}
