package mediasources;

import app.network.headers.ApiService;

import media.paging.MediaListSourceFactory;

import settings.AppContext;

/**
 * Source factory of GenresViewModel's cast list: pages of media from the api, read with the
 * session's key at load time.
 */
public final class CastPagingFactory extends MediaListSourceFactory {
    public CastPagingFactory(ApiService api, AppContext session) {
        super(api, session);
    }
}
