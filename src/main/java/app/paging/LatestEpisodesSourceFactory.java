package app.paging;

import com.quabevia.data.model.episode.LatestEpisodes;

import auth.AppContext;

/**
 * Each call to a() builds a new LatestEpisodesPagingSource with the same category and session, so
 * no source instance is reused.
 */
public final class LatestEpisodesSourceFactory extends y3.d_2.b_2<Integer, LatestEpisodes> {

    public final AppContext session;
    public final String categoryId;

    public LatestEpisodesSourceFactory(String categoryId, AppContext session) {
        this.categoryId = categoryId;
        this.session = session;
    }

    @Override
    public y3.d_2<Integer, LatestEpisodes> a() {
        return new LatestEpisodesPagingSource(categoryId, session);
    }
}
