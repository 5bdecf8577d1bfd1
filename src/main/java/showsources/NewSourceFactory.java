package showsources;

import app.network.headers.ApiService;

import media.paging.MediaListSourceFactory;

import settings.AppContext;

/**
 * Source factory of GenresViewModel's new list: pages of media from the api, read with the
 * session's key at load time.
 */
public final class NewSourceFactory extends MediaListSourceFactory {
    public NewSourceFactory(ApiService api, AppContext session) {
        super(api, session, "year");
    }
}
