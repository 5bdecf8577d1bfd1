/*
 * Listener that reports the url found by Mp4Extractor2.extractMp4Url as one "Normal" option with
 * false. It calls onError when the request fails or nothing is found.
 */
package app.video.sources;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import com.androidnetworking.error.ANError;

import java.util.ArrayList;

public final class Mp4SourceCallback implements StringRequestListener {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onError(ANError requestError) {
        listener.onError();
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<QualityOption> arrayList = new ArrayList<>();
        String url = Mp4Extractor2.extractMp4Url(response);
        QualityOption option = new QualityOption();
        option.quality = "Normal";
        option.url = url;
        // Only a non-null url is added, so the empty check below turns a miss into onError.
        if (url != null) {
            arrayList.add(option);
        }
        if (arrayList.isEmpty()) {
            listener.onError();
        } else {
            listener.onSuccess(arrayList, false);
        }
    }

    public Mp4SourceCallback(CastSessionHolder.QualityListener listener) {
        this.listener = listener;
    }

}
