package app.video.sources;

import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import com.androidnetworking.error.ANError;

import java.util.ArrayList;

/**
 * Parses a player config shaped as request.files.progressive[], giving one option per entry with
 * that entry's own quality and url.
 */
public final class ProgressiveCallback implements StringRequestListener {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onError(ANError requestError) {
        listener.onError();
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<QualityOption> arrayList = new ArrayList<>();
        // get() returns null for a missing key; the chained calls throw, and the catch reaches
        // onError when request, files or progressive is absent.
        try {
            JsonObject request = new Gson().fromJson(String.valueOf(response), JsonObject.class).get("request").getAsJsonObject();
            JsonArray progressive = request.get("files").getAsJsonObject().get("progressive").getAsJsonArray();
            for (int i = 0; i < progressive.size(); i++) {
                JsonObject item = progressive.get(i).getAsJsonObject();
                String quality = item.get("quality").getAsString();
                String url = item.get("url").getAsString();
                QualityOption qualityOption = new QualityOption();
                qualityOption.quality = quality;
                qualityOption.url = url;
                arrayList.add(qualityOption);
            }
        } catch (NullPointerException e) {
            arrayList.clear();
        }
        // An empty list, from an empty or missing array, is the only path to onError here.
        if (arrayList.isEmpty()) {
            listener.onError();
        } else {
            listener.onSuccess(arrayList, true);
        }
    }

    public ProgressiveCallback(CastSessionHolder.QualityListener listener) {
        this.listener = listener;
    }
}
