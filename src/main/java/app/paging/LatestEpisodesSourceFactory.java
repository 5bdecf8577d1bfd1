/*
 * Builds a LatestEpisodesPagingSource for the stored category and session each time the paging
 * library asks for a data source.
 */
package app.paging;

import com.quabevia.data.model.episode.LatestEpisodes;

import settings.AppContext;
import androidx.paging.DataSource;

public final class LatestEpisodesSourceFactory extends DataSource.Factory<Integer, LatestEpisodes> {

    public final AppContext session;
    public final String categoryId;

    public LatestEpisodesSourceFactory(String categoryId, AppContext session) {
        this.categoryId = categoryId;
        this.session = session;
    }

    @Override
    public DataSource<Integer, LatestEpisodes> create() {
        // A new source per call; every source shares this same session object.
        return new LatestEpisodesPagingSource(categoryId, session);
    }
}
