package listsources;

import app.network.headers.ApiService;

import media.paging.MediaListSourceFactory;

import settings.AppContext;

/**
 * Source factory of GenresViewModel's popular list: pages of media from the api, read with the
 * session's key at load time.
 */
public final class PopularSourceFactory extends MediaListSourceFactory {
    public PopularSourceFactory(ApiService api, AppContext session) {
        super(api, session, "views");
    }
}
