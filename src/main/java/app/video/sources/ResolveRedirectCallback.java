/*
 * Listener that, on a successful first response, issues a second GET of the same stored url. It
 * passes that second body with the QualityListener to SourceParser.parseSources. Either request
 * failing calls onError.
 */
package app.video.sources;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import android.util.Log;

public final class ResolveRedirectCallback implements StringRequestListener {
    public final CastSessionHolder.QualityListener listener;
    /**
     * Set once in the constructor and used again as the target of the nested request.
     */
    public final String url;

    @Override
    public final void onError(ANError requestError) {
        listener.onError();
    }

    @Override
    public final void onResponse(String response) {
        // The stored url is logged, not the response just received.
        Log.d("ResolveRedirectCallback", url);
        // The first response is ignored; the same url is requested again and parsed
        new ANRequest<>(new ANRequest.GetRequestBuilder<>(url)).getAsString(new StringRequestListener() {
            @Override
            public final void onError(ANError requestError) {
                listener.onError();
            }

            @Override
            public final void onResponse(String body) {
                // Result reporting is left to SourceParser.parseSources for this second body.
                SourceParser.parseSources(body, listener);
            }
        });
    }

    /**
     * `url` is the address to fetch again, not a response body.
     */
    public ResolveRedirectCallback(String url, CastSessionHolder.QualityListener listener) {
        this.url = url;
        this.listener = listener;
    }

}
