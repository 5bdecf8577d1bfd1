package app.anime;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.Collections;
import java.util.List;

import app.network.ApiClient;
import app.response.HomeResponse;
import app.servers.ServerGroup;
import settings.AppContext;

/**
 * The episodes of the season picked in EpisodesFragment, keyed by its id (PagingSourceFactory,
 * anime branch): each call to create() builds a source that loads the season's episodes
 * (ApiService.getEpisodes) in one page, with the session's key read at load time.
 */
public final class AnimeDataSourceFactory extends DataSource.Factory<Integer, ServerGroup> {
    public final String season;
    public final AppContext session;

    public AnimeDataSourceFactory(String season, AppContext session) {
        this.season = season;
        this.session = session;
    }

    @Override
    public DataSource<Integer, ServerGroup> create() {
        return new PageKeyedDataSource<Integer, ServerGroup>() {
            @Override
            public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, ServerGroup> callback) {
                // The paging library calls this on its background executor, so the request waits here.
                List<ServerGroup> episodes;
                try {
                    HomeResponse response = ApiClient.getService()
                            .getEpisodes(Integer.parseInt(season), session.getSettings().key).blockingFirst();
                    episodes = response.getEpisodes() != null ? response.getEpisodes() : Collections.emptyList();
                } catch (RuntimeException e) {
                    // A season key that is not a number, or a failed request, shows no episodes.
                    episodes = Collections.emptyList();
                }
                callback.onResult(episodes, null, null);
            }

            @Override
            public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ServerGroup> callback) {
                // The whole season comes in the first page.
            }

            @Override
            public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ServerGroup> callback) {
            }
        };
    }
}
