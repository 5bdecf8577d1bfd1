package showsources;

import app.network.headers.ApiService;

import media.paging.MediaListSourceFactory;

import settings.AppContext;

/**
 * Source factory of GenresViewModel's trending list: pages of media from the api, read with the
 * session's key at load time.
 */
public final class TrendingSource extends MediaListSourceFactory {
    public TrendingSource(ApiService api, AppContext session) {
        super(api, session);
    }
}
