package app.genres;

import androidx.paging.DataSource;

import com.quabevia.data.local.entity.Media;

import app.paging.MediaPagingSource;
import settings.AppContext;

/**
 * The genres view model's paged titles of one genre (GenresSourceFactory): each call to create()
 * builds a new MediaPagingSource (the movies of the genre) with the same genre and session.
 */
public final class GenreMediaDataSourceFactory extends DataSource.Factory<Integer, Media> {
    public final String genreId;
    public final AppContext session;

    public GenreMediaDataSourceFactory(String genreId, AppContext session) {
        this.genreId = genreId;
        this.session = session;
    }

    @Override
    public DataSource<Integer, Media> create() {
        return new MediaPagingSource(genreId, session);
    }
}
