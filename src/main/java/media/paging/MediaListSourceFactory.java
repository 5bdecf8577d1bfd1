package media.paging;

import com.quabevia.data.local.entity.Media;

import app.network.headers.ApiService;

import settings.AppContext;

import androidx.paging.DataSource;

/**
 * Builds a MediaPageKeyedSource over the shared api and session for every paging generation. The
 * browse lists of GenresViewModel each hold one subclass; no instance of a source is reused.
 */
public class MediaListSourceFactory extends DataSource.Factory<Integer, Media> {
    public final ApiService api;
    public final AppContext session;
    /** The list its sources page (media/{list}). */
    public final String list;

    public MediaListSourceFactory(ApiService api, AppContext session) {
        this(api, session, "all");
    }

    public MediaListSourceFactory(ApiService api, AppContext session, String list) {
        this.api = api;
        this.session = session;
        this.list = list;
    }

    @Override
    public final DataSource<Integer, Media> create() {
        return new MediaPageKeyedSource(api, session, list);
    }
}
