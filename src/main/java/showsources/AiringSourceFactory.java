package showsources;

import app.network.headers.ApiService;

import media.paging.MediaListSourceFactory;

import settings.AppContext;

/**
 * Source factory of GenresViewModel's airing list: pages of media from the api, read with the
 * session's key at load time.
 */
public final class AiringSourceFactory extends MediaListSourceFactory {
    public AiringSourceFactory(ApiService api, AppContext session) {
        super(api, session);
    }
}
