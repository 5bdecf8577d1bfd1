package app.genres;

import androidx.paging.DataSource;

import com.quabevia.data.local.entity.Media;

import app.paging.MediaPagingSource;
import settings.AppContext;

/**
 * The genres screen's paged titles of one genre (PagingSourceFactory, genres branch): each call to
 * create() builds a new MediaPagingSource (the movies of the genre) with the same genre and session.
 */
public final class GenreDataSourceFactory extends DataSource.Factory<Integer, Media> {
    public final String genreId;
    public final AppContext session;

    public GenreDataSourceFactory(String genreId, AppContext session) {
        this.genreId = genreId;
        this.session = session;
    }

    @Override
    public DataSource<Integer, Media> create() {
        return new MediaPagingSource(genreId, session);
    }
}
