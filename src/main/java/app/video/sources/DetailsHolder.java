package app.video.sources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the item a purchase record is for (PurchaseInfo.getItem()).
 */
public final class DetailsHolder {

    @SerializedName("id")
    @Expose
    private Integer id;

    public final Integer getId() {
        return id;
    }
}
