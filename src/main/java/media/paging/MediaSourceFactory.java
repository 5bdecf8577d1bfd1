package media.paging;

import androidx.lifecycle.g0_2;

import com.quabevia.data.local.entity.Media;

import app.network.headers.ApiService;

import settings.AppContext;

import y3.w_2;

/**
 * Builds MediaPageKeyedSource instances that share one api and session.
 */
public final class MediaSourceFactory extends y3.d_2.b_2 {
    public final ApiService api;
    public final AppContext session;

    public final g0_2<w_2<Integer, Media>> sources = new g0_2<>();

    public MediaSourceFactory(ApiService api, AppContext session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public final y3.d_2 a() {
        MediaPageKeyedSource source = new MediaPageKeyedSource(api, session);
        // Each call creates a fresh source and posts it to sources. No instance is reused.
        sources.postValue(source);
        return source;
    }
}
