package app.video.sources;

import listeners.ResolveListener;
import cast.CastSessionHolder;
import logging.Logger;
import requests.HttpRequest;
import errors.RequestError;

/**
 * Logs url, fetches it again, and hands that second body to SourceParser.parseSources. An error
 * from either request reaches the listener.
 */
public final class ResolveDownloadCallback implements ResolveListener {
    public final CastSessionHolder.QualityListener listener;
    public final String url;

    @Override
    public final void onError(RequestError requestError) {
        listener.onError();
    }

    @Override
    public final void onResponse(String str) {
        Logger.instance.d(url, new Object[0]);
        // The first response is ignored; the same url is requested again and parsed
        new HttpRequest<>(new HttpRequest.GetRequest<>(url)).getAsString(new ResolveListener() {
            @Override
            public final void onError(RequestError requestError) {
                listener.onError();
            }

            @Override
            public final void onResponse(String str) {
                SourceParser.parseSources(str, listener);
            }
        });
    }

    /**
     * str is the url to fetch again, not a response body.
     */
    public ResolveDownloadCallback(String str, CastSessionHolder.QualityListener listener) {
        this.url = str;
        this.listener = listener;
    }

}
