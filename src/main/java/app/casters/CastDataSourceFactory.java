package app.casters;

import androidx.paging.DataSource;

import com.quabevia.data.model.credits.Cast;

import settings.AppContext;

/**
 * Each call to create() builds a new CastDataSource for the same list type (e.g. "allCasters")
 * and session.
 */
public final class CastDataSourceFactory extends DataSource.Factory<Integer, Cast> {
    public final String listType;
    public final AppContext session;

    public CastDataSourceFactory(String listType, AppContext session) {
        this.listType = listType;
        this.session = session;
    }

    @Override
    public DataSource<Integer, Cast> create() {
        return new CastDataSource(listType, session);
    }
}
