package listsources;

import app.network.headers.ApiService;

import media.paging.MediaListSourceFactory;

import settings.AppContext;

/**
 * Source factory of GenresViewModel's latest list: pages of media from the api, read with the
 * session's key at load time.
 */
public final class LatestSourceFactory extends MediaListSourceFactory {
    public LatestSourceFactory(ApiService api, AppContext session) {
        super(api, session, "latestadded");
    }
}
