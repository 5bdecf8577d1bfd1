package media.paging;

import androidx.lifecycle.g0_2;

import com.quabevia.data.local.entity.Media;

import app.network.headers.ApiService;

import settings.AppContext;

import y3.w_2;

/**
 * Builds MediaPageKeyedSourceAlt instances that share one api and session.
 */
public final class MediaSourceFactoryAlt extends y3.d_2.b_2 {
    public final ApiService api;
    public final AppContext session;

    public final g0_2<w_2<Integer, Media>> sources = new g0_2<>();

    public MediaSourceFactoryAlt(ApiService api, AppContext session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public final y3.d_2 a() {
        MediaPageKeyedSourceAlt source = new MediaPageKeyedSourceAlt(api, session);
        // Each call makes a new source and posts it to sources. No instance is reused.
        sources.postValue(source);
        return source;
    }
}
