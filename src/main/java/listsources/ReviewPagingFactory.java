package listsources;

import app.network.headers.ApiService;

import media.paging.MediaListSourceFactory;

import settings.AppContext;

/**
 * Source factory of GenresViewModel's review list: pages of media from the api, read with the
 * session's key at load time.
 */
public final class ReviewPagingFactory extends MediaListSourceFactory {
    public ReviewPagingFactory(ApiService api, AppContext session) {
        super(api, session);
    }
}
