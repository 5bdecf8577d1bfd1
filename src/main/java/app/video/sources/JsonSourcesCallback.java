package app.video.sources;

import listeners.ResolveListener;
import cast.CastSessionHolder;
import util.SourceListBuilder;
import logging.Logger;
import model.QualityOption;
import errors.RequestError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects {"video":{"sources":[{"file":..,"label":..}]}} and passes every entry to
 * SourceListBuilder before reporting.
 */
public final class JsonSourcesCallback implements ResolveListener {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onResponse(String str) {
        Logger.instance.d("onResponse", new Object[0]);
        List<QualityOption> list = null;
        try {
            JSONArray jSONArray = new JSONObject(str).getJSONObject("video").getJSONArray("sources");
            list = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                SourceListBuilder.addSource(jSONObject.getString("file"), jSONObject.getString("label"), list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        // An empty sources array still reaches onSuccess, because only a null list counts as
        // failure.
        if (list != null) {
            listener.onSuccess(SourceListBuilder.prepareSources(list), true);
        } else {
            listener.onError();
        }
    }

    @Override
    public final void onError(RequestError requestError) {
        Logger.instance.d("onError%s", requestError.message);
        listener.onError();
    }

    public JsonSourcesCallback(CastSessionHolder.QualityListener listener) {
        this.listener = listener;
    }

}
