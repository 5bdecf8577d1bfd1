/*
 * Read-only Gson model: its three fields have getters and no setters, so values come from Gson
 * deserialization, and item nests a DetailsHolder.
 */
package app.video.sources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a purchase record: its item, buyer and code.
 */
public final class PurchaseInfo {

    @SerializedName("item")
    @Expose
    private DetailsHolder item;

    @SerializedName("buyer")
    @Expose
    private String buyer;

    @SerializedName("code")
    @Expose
    private String code;

    public final String getBuyer() {
        return buyer;
    }

    public final String getCode() {
        return code;
    }

    public final DetailsHolder getItem() {
        return item;
    }
}
