package app.video.sources;

import listeners.ResolveListener;
import cast.CastSessionHolder;
import model.QualityOption;
import logging.Logger;
import errors.RequestError;

import java.util.ArrayList;
import java.util.List;

/**
 * Prefixes https: to the url from SourceParser.extractFileUrl and reports it as one "Normal"
 * option.
 */
public final class HttpsUrlCallback implements ResolveListener {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onError(RequestError requestError) {
        listener.onError();
    }

    @Override
    public final void onResponse(String str) {
        List<QualityOption> arrayList = new ArrayList<>();
        // Extracted url is protocol-relative and has escaped slashes
        String url = "https:" + SourceParser.extractFileUrl(str).replace("\\/", "/");
        Logger.instance.d("URL IS%s", url);
        QualityOption option = new QualityOption();
        option.quality = "Normal";
        option.url = url;
        arrayList.add(option);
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
