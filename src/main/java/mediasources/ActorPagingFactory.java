package mediasources;

import app.network.headers.ApiService;

import media.paging.MediaListSourceFactory;

import settings.AppContext;

/**
 * Source factory of GenresViewModel's actor list: pages of media from the api, read with the
 * session's key at load time.
 */
public final class ActorPagingFactory extends MediaListSourceFactory {
    public ActorPagingFactory(ApiService api, AppContext session) {
        super(api, session);
    }
}
