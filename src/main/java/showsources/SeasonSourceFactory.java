package showsources;

import app.network.headers.ApiService;

import media.paging.MediaListSourceFactory;

import settings.AppContext;

/**
 * Source factory of GenresViewModel's season list: pages of media from the api, read with the
 * session's key at load time.
 */
public final class SeasonSourceFactory extends MediaListSourceFactory {
    public SeasonSourceFactory(ApiService api, AppContext session) {
        super(api, session);
    }
}
