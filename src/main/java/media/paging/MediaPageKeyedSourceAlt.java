/*
 * Feeds androidx paging with pages of Media fetched through ApiService.getMediaPage, using Integer
 * page numbers as keys and the session settings key on every request. loadInitial asks for page 1
 * and reports 2 as the next key; loadAfter asks for params.key and reports params.key + 1;
 * loadBefore asks for params.key and reports params.key - 1, or null at page 1. Each request is
 * enqueued asynchronously, and a small static callback object carries the paging callback, plus
 * params where a key must be derived, until the response arrives. Only successful responses reach
 * the paging callback; errors and unsuccessful responses are dropped.
 */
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

public final class MediaPageKeyedSourceAlt extends PageKeyedDataSource<Integer, Media> {
    public final ApiService api;
    public final AppContext session;

    public MediaPageKeyedSourceAlt(ApiService api, AppContext session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Media> callback) {
        // The settings key is read again for every request, so a key change applies to the next
        // page fetched rather than to the whole list.
        api.getMediaPage(session.getSettings().key, params.key).enqueue(new BeforeLoadCallbackAlt(callback, params));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Media> callback) {
        // Same request as loadAfter; only the enqueued callback differs, and it derives the
        // previous key instead of the next one.
        api.getMediaPage(session.getSettings().key, params.key).enqueue(new AfterLoadCallbackAlt(params, callback));
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, Media> callback) {
        // params, such as the requested load size, is ignored: the first load is always page 1,
        // whatever size the caller asks for.
        api.getMediaPage(session.getSettings().key, 1).enqueue(new InitialLoadCallbackAlt(callback));
    }

    /**
     * Enqueued by loadAfter; it keeps params so the next key can be computed once the response
     * arrives.
     */
    private static final class BeforeLoadCallbackAlt implements Callback<MediaPage> {
        private final PageKeyedDataSource.LoadCallback callback;
        private final PageKeyedDataSource.LoadParams params;

        @Override
        public final void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
            // Data is forwarded only while response.isSuccessful() is true. Otherwise this page is dropped
            // without telling the callback.
            if (response.isSuccessful()) {
                // Key 3 was just loaded, so 4 is handed back and becomes params.key of the
                // following loadAfter call.
                callback.onResult(response.body().getData(), (Integer) params.key + 1);
            }
        }

        /**
         * A network or conversion error is ignored too, so the paging callback is never invoked
         * for this page and nothing here retries it.
         */
        @Override
        public final void onFailure(@NotNull Call<MediaPage> call, @NotNull Throwable throwable) {
        }

        BeforeLoadCallbackAlt(PageKeyedDataSource.LoadCallback callback, PageKeyedDataSource.LoadParams params) {
            this.callback = callback;
            this.params = params;
        }
    }

    /**
     * Enqueued by loadBefore; it holds params so the key of the page before can be derived after
     * the response.
     */
    private static final class AfterLoadCallbackAlt implements Callback<MediaPage> {
        private final PageKeyedDataSource.LoadParams params;
        private final PageKeyedDataSource.LoadCallback callback;

        @Override
        public final void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
            if (response.isSuccessful()) {
                // For params.key of 2 or more, the second argument is params.key - 1; e.g. 5
                // gives 4. For 1 or below it is null. A null params.key fails on unboxing.
                callback.onResult(response.body().getData(),
                        ((Integer) params.key > 1) ?
                                Integer.valueOf((Integer) params.key - 1) :
                                null);
            }
        }

        @Override
        public final void onFailure(Call<MediaPage> call, Throwable throwable) {
        }

        AfterLoadCallbackAlt(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
            this.params = params;
            this.callback = callback;
        }
    }

    /**
     * Holds only the initial callback: the first page's keys are fixed, so no params are needed.
     */
    private static final class InitialLoadCallbackAlt implements Callback<MediaPage> {
        private final PageKeyedDataSource.LoadInitialCallback callback;

        @Override
        public final void onResponse(@NotNull Call<MediaPage> call, @NotNull Response<MediaPage> response) {
            // The hard-coded 2 must stay in step with the page 1 requested in loadInitial.
            if (response.isSuccessful())
                callback.onResult(response.body().getData(), null, 2);
        }

        /**
         * A failed first request leaves the list with no initial result, since the callback is
         * never called.
         */
        @Override
        public final void onFailure(@NotNull Call<MediaPage> call, @NotNull Throwable throwable) {
        }

        InitialLoadCallbackAlt(PageKeyedDataSource.LoadInitialCallback callback) {
            this.callback = callback;
        }
    }
}
