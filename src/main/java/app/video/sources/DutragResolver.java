/*
 * Resolves a video page URL to quality options through a host's JSON source API. An id is cut from
 * the URL and sent asynchronously as a POST, and each data entry's file and label become a source.
 * The QualityListener gets onSuccess with true for a non-empty list, and onError otherwise,
 * including when no id is found or the request fails.
 */
package app.video.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder.QualityListener;
import app.quality.QualityOption;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import gf.SourceListBuilder;

public final class DutragResolver {


    public static void resolveDutrag(final String url, final QualityListener listener) {
        // The first v or f followed by / or = starts the id, and greedy group 3 takes the rest of
        // the URL because the trailing group is optional; for example, .../v/abc123/ gives
        // abc123/.
        final Pattern pattern = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?");
        final Matcher matcher = pattern.matcher(url);
        String id = null;


        if (matcher.find()) {
            // Every & and / is removed, so abc123/ becomes abc123 and a&b=1 becomes ab=1.
            id = matcher.group(3).replaceAll("&|/", "");


        }
        if (id != null) {


            final String apiUrl = "https://dutrag.com/api/source/" + id;


            new ANRequest<>(new ANRequest.PostRequestBuilder<>(apiUrl))
             .getAsString(new StringRequestListener() {
                @Override
                public void onResponse(final String s) {
                    final ArrayList<QualityOption> sourceList = new ArrayList<>();
                    JSONObject jSONObject;
                    // Stays null when the body lacks a data key or fails to parse, which sends the
                    // listener to onError below.
                    ArrayList<QualityOption> sourceList2 = null;
                    try {
                        jSONObject = new JSONObject(s);
                        if (jSONObject.has("data")) {
                            final JSONArray jSONArray = jSONObject.getJSONArray("data");

                            for (int i = 0; i < jSONArray.length(); i++) {

                                final JSONObject jSONObject2 = jSONArray.getJSONObject(i);

                                // A missing file or label key throws JSONException before
                                // sourceList2 is set, so one bad entry discards the whole list.
                                SourceListBuilder.addSource(jSONObject2.getString("file"), jSONObject2.getString("label"), sourceList);
                            }
                            sourceList2 = sourceList;
                        } else {
                            sourceList2 = null;
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }

                    if (sourceList2 != null && !sourceList2.isEmpty()) {
                        listener.onSuccess(sourceList2, true);
                    } else {
                        listener.onError();
                    }
                }

                @Override
                public void onError(final ANError requestError) {
                    listener.onError();

                }

            });

        } else {
            listener.onError();

        }
    }
}
