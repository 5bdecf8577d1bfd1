package app.video.sources;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder;
import gf.SourceListBuilder;
import app.quality.QualityOption;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resolves a video id from a page url and reads that id's sources from a source API.
 */
public final class IplhdLoader {

    /**
     * With no id found in url, no request is made and onError is called at once.
     */
    public static void loadSources(String url, final CastSessionHolder.QualityListener listener) {
        // Video id follows "v/", "v=", "f/" or "f="
        Matcher matcher = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?").matcher(url);
        // The first v or f followed by / or = anywhere in url starts the id. Greedy (.+) runs to
        // the end of the line, and the id is cut at its first &, / or ?. Example: f/abc/ gives abc.
        String replaceAll = matcher.find() ? matcher.group(3).replaceAll("[&/?].*", "") : null;
        if (replaceAll != null) {
            new ANRequest<>(new ANRequest.PostRequestBuilder<>("https://iplhd.cyou/api/source/" + replaceAll)).getAsString(new StringRequestListener() {
                @Override
                public final void onError(ANError requestError) {
                    listener.onError();
                }

                @Override
                public final void onResponse(String response) {
                    ArrayList<QualityOption> list = null;
                    try {
                        JSONObject jSONObject = new JSONObject(response);
                        if (jSONObject.has("data")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("data");
                            list = new ArrayList<>();
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                                SourceListBuilder.addSource(jSONObject2.getString("file"), jSONObject2.getString("label"), list);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        list = null;
                    }
                    // Unlike DataArrayCallback, an empty or missing data array is an error here,
                    // and prepareSources is not applied.
                    if (list == null || list.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSuccess(list, true);
                    }
                }
            });
        } else {
            listener.onError();
        }
    }
}
