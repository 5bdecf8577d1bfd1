/*
 * Listener that asks SourceParser.extractFileUrl for a url in the response, prefixes "https:" and
 * unescapes slashes. It reports the result as one "Normal" option with false. A failed request or
 * a null extraction ends in onError.
 */
package app.video.sources;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.List;
import android.util.Log;

public final class HttpsUrlCallback implements StringRequestListener {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onError(ANError requestError) {
        listener.onError();
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<QualityOption> arrayList = new ArrayList<>();
        if (SourceParser.extractFileUrl(response) == null) {
            listener.onError();
            return;
        }
        // Extracted url is protocol-relative and has escaped slashes
        String url = "https:" + SourceParser.extractFileUrl(response).replace("\\/", "/");
        Log.d("HttpsUrlCallback", String.format("URL IS%s", url));
        QualityOption option = new QualityOption();
        option.quality = "Normal";
        option.url = url;
        arrayList.add(option);
        // The list always holds one item at this point, so onSuccess follows.
        if (arrayList.isEmpty()) {
            listener.onError();
        } else {
            listener.onSuccess(arrayList, false);
        }
    }

    public HttpsUrlCallback(CastSessionHolder.QualityListener listener) {
        this.listener = listener;
    }
}
