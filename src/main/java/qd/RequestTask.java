package qd;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the conversion service for the file of one quality the user picked: a form POST of the
 * video id ("vid") and the quality's key ("k"); the reply is read by the response listener.
 */
public final class RequestTask extends StringRequest {

    /**
     * The conversion service's address, one of the app's hidden strings; while it is unset the
     * request fails and the error listener is told.
     */
    public static String url;

    private final String key;
    private final String videoId;

    public RequestTask(Response.Listener<String> listener, Response.ErrorListener errorListener,
                       String key, String videoId) {
        super(Method.POST, url, listener, errorListener);
        this.key = key;
        this.videoId = videoId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("vid", videoId);
        params.put("k", key);
        return params;
    }
}
