/*
 * Gson binds the JSON key "paid" here; the boxed Integer stays null when the key is absent.
 */
package responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the user paid.
 */
public final class UserStatus {

    @Expose
    @SerializedName("paid")
    private Integer paid;

    public Integer getPaid() {
        return paid;
    }

}
