package app.paging;

import com.quabevia.data.model.episode.LatestEpisodes;

import settings.AppContext;
import episodes.LatestEpisodesPage;
import retrofit2.Response;
import app.network.ApiClient;
import app.network.headers.ApiService;
import org.jetbrains.annotations.NotNull;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Loads LatestEpisodes pages for one category through ApiService.getLatestEpisodes. Each of loadInitial,
 * loadAfter and loadBefore reads the token from the session when it is called, so session.getUser() must be non-null
 * then.
 */
public final class LatestEpisodesPagingSource extends PageKeyedDataSource<Integer, LatestEpisodes> {
    public final String categoryId;
    public final AppContext session;

    public LatestEpisodesPagingSource(String categoryId, AppContext session) {
        this.categoryId = categoryId;
        this.session = session;
    }

    /**
     * params is not read. The first request always uses page key 1, whatever params holds.
     */
    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, LatestEpisodes> callback) {
        ApiService service = (ApiService) ApiClient.getService();
        String user = session.getSettings().token;
        final int key = 1;
        final PageKeyedDataSource.LoadInitialCallback<Integer, LatestEpisodes> dd = callback;
        Call<LatestEpisodesPage> call = service.getLatestEpisodes(categoryId, user, key);
        call.enqueue(new Callback<LatestEpisodesPage>() {
            @Override
            public void onResponse(@NotNull Call<LatestEpisodesPage> call, @NotNull Response<LatestEpisodesPage> response) {
                // Only when response.isSuccessful() is set is response.body() read and handed to dd; otherwise dd
                // receives nothing.
                if (response.isSuccessful()) {
                    // 2 is the page following the fixed first request of key 1.
                    dd.onResult(response.body().getData(), null, 2);
                }
            }

            @Override
            public void onFailure(@NotNull Call<LatestEpisodesPage> call, @NotNull Throwable t) {

            }
        });
    }

    /**
     * Requests the page whose key is params.key. vv is the same object as params, so vv.key inside the
     * handler still holds that key.
     */
    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, LatestEpisodes> callback) {
        ApiService service = (ApiService) ApiClient.getService();
        String user = session.getSettings().token;
        Integer key = params.key;
        final PageKeyedDataSource.LoadCallback<Integer, LatestEpisodes> dd = callback;
        final PageKeyedDataSource.LoadParams<Integer> vv = params;
        Call<LatestEpisodesPage> call = service.getLatestEpisodes(categoryId, user, key);
        call.enqueue(new Callback<LatestEpisodesPage>() {
            @Override
            public void onResponse(@NotNull Call<LatestEpisodesPage> call, @NotNull Response<LatestEpisodesPage> response) {
                if (response.isSuccessful()) {
                    dd.onResult(response.body().getData(), vv.key + 1);
                }
            }

            @Override
            public void onFailure(@NotNull Call<LatestEpisodesPage> call, @NotNull Throwable t) {

            }
        });
    }

    /**
     * Requests page params.key, then passes a key derived from it to dd.onResult along with the data.
     */
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, LatestEpisodes> callback) {
        ApiService service = (ApiService) ApiClient.getService();
        String user = session.getSettings().token;
        Integer key = params.key;
        final PageKeyedDataSource.LoadCallback<Integer, LatestEpisodes> dd = callback;
        final PageKeyedDataSource.LoadParams<Integer> vv = params;
        Call<LatestEpisodesPage> call = service.getLatestEpisodes(categoryId, user, key);
        call.enqueue(new Callback<LatestEpisodesPage>() {
            @Override
            public void onResponse(@NotNull Call<LatestEpisodesPage> call, @NotNull Response<LatestEpisodesPage> response) {
                // Example: after page 1 the key passed on is null. After
                // page 4 the key is 3.
                if (response.isSuccessful()) {
                    // null once the first page is reached
                    Integer nextKey = vv.key > 1 ? Integer.valueOf(vv.key - 1) : null;
                    dd.onResult(response.body().getData(), nextKey);
                }
            }

            @Override
            public void onFailure(@NotNull Call<LatestEpisodesPage> call, @NotNull Throwable t) {

            }
        });
    }
}
