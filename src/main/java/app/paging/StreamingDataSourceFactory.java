package app.paging;

import androidx.paging.DataSource;

import com.quabevia.data.local.entity.Media;

import zb.RepositoryContext;

/**
 * The paged streaming titles of one genre (y9.StreamingDataSourceFactory) requested through the
 * repository's API service; each create() builds a new source for the same genre.
 */
public final class StreamingDataSourceFactory extends DataSource.Factory<Integer, Media> {
    public final String genreId;
    public final RepositoryContext context;

    public StreamingDataSourceFactory(String genreId, RepositoryContext context) {
        this.genreId = genreId;
        this.context = context;
    }

    @Override
    public DataSource<Integer, Media> create() {
        return new y9.StreamingDataSourceFactory(genreId, context.getApi()).create();
    }
}
