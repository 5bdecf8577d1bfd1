/*
 * Builds a player metadata request for a video URL and queues it with Volley as a GET (method 0).
 * ResultListener, which shares the source list and the QualityListener, handles the reply. The
 * request queue is created lazily once and reused for every call.
 */
package app.video.sources;

import android.content.Context;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks.ErrorListeners;
import app.callbacks.ResultListener;
import cast.CastSessionHolder.QualityListener;
import app.quality.QualityOption;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;

public final class DailymotionResolver {

    private static RequestQueue sQueue;

    /**
     * Synchronized so that concurrent first calls create only one queue; using the application
     * context keeps the queue from holding an activity.
     */
    private static synchronized RequestQueue getQueue(final Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }

    public static void resolveDailymotion(final String url, final QualityListener listener,
                                           final Context context) {
            final ArrayList<QualityOption> sourceList = new ArrayList<>();

            // Takes everything after the first com/ up to a single quote and drops a leading
            // video/, so .../video/x7abc gives x7abc; a URL without com/ is used whole.
            final Pattern pattern = Pattern.compile("com\\/([^']*)");
            final Matcher matcher = pattern.matcher(url);
            String tempUrl = "";
            if (matcher.find()) {
                tempUrl = matcher.group(1).replaceFirst("^video/", "");
            } else {
                tempUrl = url;
            }
            final String apiUrl = "https://www.dailymotion.com/player/metadata/video/" + tempUrl;
            final StringRequest request = new StringRequest(0, apiUrl,
                    new ResultListener(sourceList, listener, 2), ErrorListeners.FACTORY_7);

            getQueue(context)
                    .add(request);
    }
}
