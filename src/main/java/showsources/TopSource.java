package showsources;

import app.network.headers.ApiService;

import media.paging.MediaListSourceFactory;

import settings.AppContext;

/**
 * Source factory of GenresViewModel's top list: pages of media from the api, read with the
 * session's key at load time.
 */
public final class TopSource extends MediaListSourceFactory {
    public TopSource(ApiService api, AppContext session) {
        super(api, session);
    }
}
