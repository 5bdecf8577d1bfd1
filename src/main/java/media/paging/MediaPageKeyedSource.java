package media.paging;

import com.quabevia.data.local.entity.Media;

import retrofit2.Response;

import app.media.page.MediaPage;

import app.network.headers.ApiService;

import org.jetbrains.annotations.NotNull;

import settings.AppContext;

import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Pages are keyed by Integer values. Every request reads the key from session at call time, so a
 * config change reaches only pages fetched afterwards.
 */
public final class MediaPageKeyedSource extends PageKeyedDataSource<Integer, Media> {
    public final ApiService api;
    public final AppContext session;
    /** The list the pages come from (media/{list}): "all", or a list type such as "trending". */
    public final String list;

    public MediaPageKeyedSource(ApiService api, AppContext session) {
        this.api = api;
        this.session = session;
        this.list = "all";
    }

    public MediaPageKeyedSource(ApiService api, AppContext session, String list) {
        this.api = api;
        this.session = session;
        this.list = list;
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Media> callback) {
        // params.key is passed straight through as the page to fetch. Nothing is fetched if the
        // owner never calls this.
        api.getMediaPage(list, session.getSettings().key, params.key).enqueue(new BeforeLoadCallback(callback, params));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Media> callback) {
        api.getMediaPage(list, session.getSettings().key, params.key).enqueue(new AfterLoadCallback(params, callback));
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, Media> callback) {
        // params is ignored. The first load always asks for page 1, and only this class uses
        // getInitialMediaPage for it.
        api.getInitialMediaPage(list, session.getSettings().key, 1).enqueue(new InitialLoadCallback(callback));
    }

    /**
     * The static nested callbacks copy just the callback and params they use, so they hold no
     * reference to the enclosing source.
     */
    private static final class BeforeLoadCallback implements Callback<MediaPage> {
        private final PageKeyedDataSource.LoadCallback callback;
        private final PageKeyedDataSource.LoadParams params;

        @Override
        public final void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
            // The callback is told nothing unless response.isSuccessful() is true. With a false flag or a
            // failure the request ends silently.
            if (response.isSuccessful()) {
                callback.onResult(response.body().getData(), (Integer) params.key + 1);
            }
        }

        @Override
        public final void onFailure(@NotNull Call<MediaPage> call, @NotNull Throwable throwable) {
        }

        BeforeLoadCallback(PageKeyedDataSource.LoadCallback callback, PageKeyedDataSource.LoadParams params) {
            this.callback = callback;
            this.params = params;
        }
    }

    private static final class AfterLoadCallback implements Callback<MediaPage> {
        private final PageKeyedDataSource.LoadParams params;
        private final PageKeyedDataSource.LoadCallback callback;

        @Override
        public final void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
            if (response.isSuccessful()) {
                // If params.key is above 1, the second argument is params.key - 1; e.g. 3 gives
                // 2. For 1 or less it is null. A null params.key throws on unboxing.
                callback.onResult(response.body().getData(),
                        (Integer) params.key > 1 ? Integer.valueOf((Integer) params.key - 1) : null);
            }
        }

        @Override
        public final void onFailure(Call<MediaPage> call, Throwable throwable) {
        }

        AfterLoadCallback(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
            this.params = params;
            this.callback = callback;
        }
    }

    private static final class InitialLoadCallback implements Callback<MediaPage> {
        private final PageKeyedDataSource.LoadInitialCallback callback;

        @Override
        public final void onResponse(@NotNull Call<MediaPage> call, @NotNull Response<MediaPage> response) {
            if (response.isSuccessful()) {
                // The fixed 2 goes with the page 1 data requested in loadInitial. Change both together if
                // the first page ever changes.
                callback.onResult(response.body().getData(), null, 2);
            }
        }

        @Override
        public final void onFailure(@NotNull Call<MediaPage> call, @NotNull Throwable throwable) {
        }

        InitialLoadCallback(PageKeyedDataSource.LoadInitialCallback callback) {
            this.callback = callback;
        }
    }
}
