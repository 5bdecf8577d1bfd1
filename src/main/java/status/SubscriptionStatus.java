package status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How many days of subscription are left.
 */
public final class SubscriptionStatus {

    @Expose
    @SerializedName("remaining")
    private Integer remaining;

    public Integer getRemaining() {
        return remaining;
    }

}
