/*
 * Listener that parses a JSON body whose "data" array holds objects with "file" and "label"
 * strings. It hands each pair to SourceListBuilder.addSource, then passes the list through
 * SourceListBuilder.prepareSources to onSuccess with true. A request error or any JSONException
 * ends in onError.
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

public final class DataArrayCallback implements StringRequestListener {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onError(ANError requestError) {
        listener.onError();
    }

    @Override
    public final void onResponse(String response) {
        List<QualityOption> list = null;
        try {
            JSONObject jSONObject = new JSONObject(response);
            // Without a "data" key the list stays null and onError follows. An empty array yields
            // an empty, non-null list that still goes to onSuccess.
            if (jSONObject.has("data")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                list = new ArrayList<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    Object[] objArr = new Object[0];
                    Log.d("DataArrayCallback", String.format("URL is :%s", jSONObject2.getString("file")));
                    SourceListBuilder.addSource(jSONObject2.getString("file"), jSONObject2.getString("label"), list);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Entries already added are discarded, so one item missing "file" or "label" fails the
            // whole response.
            list = null;
        }
        if (list != null) {
            listener.onSuccess(SourceListBuilder.prepareSources(list), true);
        } else {
            listener.onError();
        }
    }

    public DataArrayCallback(CastSessionHolder.QualityListener listener) {
        this.listener = listener;
    }

}
