package status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the subscription check: how much subscription the user has left.
 */
public final class MediaPage {

    @Expose
    @SerializedName("total")
    private Integer total;

    @Expose
    @SerializedName("message")
    private String message;

    public Integer getTotal() {
        return total;
    }

    public String getMessage() {
        return message;
    }

}
