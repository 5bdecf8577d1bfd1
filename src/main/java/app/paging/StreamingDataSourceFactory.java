/*
 * create() picks a source by genreId: the two list names give a LatestEpisodesSource for "series"
 * or "animes", and any other value goes to y9's factory with the repository's API service.
 * LatestEpisodesSource loads page 1 on the calling thread through Calls.runNow, so the first page
 * is there before the list is delivered. Later pages are enqueued asynchronously, and each answer
 * names the next key. Unsuccessful answers, null bodies and network failures never reach the
 * callback, so loading stops at that page.
 */
package app.paging;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;
import java.util.List;

import app.network.headers.ApiService;
import episodes.LatestEpisodesPage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import zb.RepositoryContext;

/**
 * The paged streaming titles of one genre (y9.StreamingDataSourceFactory) requested through the
 * repository's API service; each create() builds a new source for the same genre. The home tab's
 * "see all" of the latest series and anime episodes asks by list name instead of a genre: those
 * pages come from the latest-episodes listing, each episode shown as the title it belongs to.
 */
public final class StreamingDataSourceFactory extends DataSource.Factory<Integer, Media> {
    /**
     * These values of genreId select the latest-episodes listing instead of a genre; equals
     * compares them exactly, including case.
     */
    public static final String SERIES_EPISODES = "seriesEpisodesAll";
    public static final String ANIME_EPISODES = "animesEpisodesAll";

    public final String genreId;
    public final RepositoryContext context;

    public StreamingDataSourceFactory(String genreId, RepositoryContext context) {
        this.genreId = genreId;
        this.context = context;
    }

    @Override
    public DataSource<Integer, Media> create() {
        if (SERIES_EPISODES.equals(genreId)) {
            return new LatestEpisodesSource("series", context);
        }
        if (ANIME_EPISODES.equals(genreId)) {
            return new LatestEpisodesSource("animes", context);
        }
        // A new y9 factory is built on each create() and only its first source is returned;
        // context.getApi() is read at this moment.
        return new y9.StreamingDataSourceFactory(genreId, context.getApi()).create();
    }

    /** The latest episodes of one category (ApiService.getLatestEpisodes, pages from 1). */
    static final class LatestEpisodesSource extends PageKeyedDataSource<Integer, Media> {
        private final String category;
        private final RepositoryContext context;

        LatestEpisodesSource(String category, RepositoryContext context) {
            this.category = category;
            this.context = context;
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Media> callback) {
            Calls.runNow(request(1), new Callback<LatestEpisodesPage>() {
                @Override
                public void onResponse(@NonNull Call<LatestEpisodesPage> call, @NonNull Response<LatestEpisodesPage> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // A null previous key means the paging library never asks loadBefore; the
                        // next key is 2 because page 1 was just loaded.
                        callback.onResult(titles(response.body().getData()), null, 2);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LatestEpisodesPage> call, @NonNull Throwable t) {
                }
            });
        }

        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Media> callback) {
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Media> callback) {
            // Worked example: with key 2 the request asks for page 2, and the result names 3 as
            // the next key.
            int key = params.key;
            request(key).enqueue(new Callback<LatestEpisodesPage>() {
                @Override
                public void onResponse(@NonNull Call<LatestEpisodesPage> call, @NonNull Response<LatestEpisodesPage> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // The next key is always key + 1, whatever the size of the answer; no null
                        // next key is ever passed.
                        callback.onResult(titles(response.body().getData()), key + 1);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LatestEpisodesPage> call, @NonNull Throwable t) {
                }
            });
        }

        private Call<LatestEpisodesPage> request(int page) {
            // The API service and code are read from the context at every request rather than kept
            // in the source.
            ApiService api = context.getApi();
            return api.getLatestEpisodes(category, context.getApiCode(), page);
        }

        /** Each episode as the series or anime it belongs to, under the episode's name. */
        private static List<Media> titles(List<LatestEpisodes> episodes) {
            List<Media> titles = new ArrayList<>();
            // A null data list gives an empty page, which is still passed to onResult.
            if (episodes == null) {
                return titles;
            }
            for (LatestEpisodes episode : episodes) {
                Media media = new Media();
                // The series id wins and the media id is used only when it is null; for example,
                // serieId 12 and mediaId 40 give id 12.
                media.setId(episode.getSerieId() != null ? episode.getSerieId() : episode.getMediaId());
                // Title and name both get the episode's name, so views reading either field show
                // it.
                media.setTitle(episode.getName());
                media.setName(episode.getName());
                media.setType(episode.getType());
                titles.add(media);
            }
            return titles;
        }
    }
}
