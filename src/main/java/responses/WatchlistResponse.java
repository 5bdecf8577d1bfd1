package responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A status answer whose status is a word, not a number: the access-code check answers "match"
 * when the code opens the login form, the subscription check "expired" once the signed-in user's
 * subscription has ended (app.media.WatchlistResponse is the numeric one).
 */
public class WatchlistResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
