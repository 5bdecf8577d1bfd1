/*
 * Listener that reads video.sources from a JSON body and feeds each entry's "file" and "label" to
 * SourceListBuilder.addSource. It sends the list through SourceListBuilder.prepareSources to
 * onSuccess with true. Failed requests and malformed or incomplete JSON end in onError.
 */
package app.video.sources;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder;
import gf.SourceListBuilder;
import app.quality.QualityOption;
import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.Log;

public final class JsonSourcesCallback implements StringRequestListener {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onResponse(String response) {
        Log.d("JsonSourcesCallback", "onResponse");
        List<QualityOption> list = null;
        try {
            // A missing "video" or "sources" key throws JSONException here, since no has() check
            // guards it. An empty sources array still reaches onSuccess with an empty list.
            JSONArray jSONArray = new JSONObject(response).getJSONObject("video").getJSONArray("sources");
            list = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                SourceListBuilder.addSource(jSONObject.getString("file"), jSONObject.getString("label"), list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // One bad entry discards the entries already added, so a partial list never reaches
            // the listener.
            list = null;
        }
        if (list != null) {
            listener.onSuccess(SourceListBuilder.prepareSources(list), true);
        } else {
            listener.onError();
        }
    }

    @Override
    public final void onError(ANError requestError) {
        Log.d("JsonSourcesCallback", String.format("onError%s", requestError.getMessage()));
        listener.onError();
    }

    public JsonSourcesCallback(CastSessionHolder.QualityListener listener) {
        this.listener = listener;
    }

}
