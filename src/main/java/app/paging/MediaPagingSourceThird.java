/*
 * Pages Media items for one category through ApiService.getMediaThird, numbering pages from 1.
 * loadInitial requests page 1 and reports 2 as the next key. loadAfter requests params.key and
 * reports key + 1. loadBefore requests params.key and reports key - 1, or null when key is 1 or
 * less. The token is read from the session each time a load starts. loadInitial hands its call to
 * Calls.runNow, while loadAfter and loadBefore enqueue theirs and answer later through the
 * captured callback.
 */
package app.paging;

import com.quabevia.data.local.entity.Media;

import settings.AppContext;
import retrofit2.Response;
import app.media.page.MediaPage;
import app.network.ApiClient;
import app.network.headers.ApiService;
import org.jetbrains.annotations.NotNull;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;

public final class MediaPagingSourceThird extends PageKeyedDataSource<Integer, Media> {
    public final String categoryId;
    /**
     * Used on each load to fetch the token at that moment, so later pages see a changed token.
     */
    public final AppContext session;

    public MediaPagingSourceThird(String categoryId, AppContext session) {
        this.categoryId = categoryId;
        this.session = session;
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, Media> callback) {
        // The unchecked cast throws ClassCastException if the service has another type.
        ApiService service = (ApiService) ApiClient.getService();
        String user = session.getSettings().token;
        // The first page is fixed at 1 regardless of params.
        final int key = 1;
        final PageKeyedDataSource.LoadInitialCallback<Integer, Media> dd = callback;
        Call<MediaPage> call = service.getMediaThird(categoryId, user, key);
        // Unlike loadAfter and loadBefore, which call enqueue, the first page's call and handler
        // are passed to Calls.runNow.
        Calls.runNow(call, new Callback<MediaPage>() {
            @Override
            public void onResponse(@NotNull Call<MediaPage> call, @NotNull Response<MediaPage> response) {
                // Only when response.isSuccessful() is set is response.body() read and handed on; otherwise dd is
                // never called.
                if (response.isSuccessful()) {
                    // null marks that no page precedes page 1; 2 is the key the first loadAfter
                    // will use.
                    dd.onResult(response.body().getData(), null, 2);
                }
            }

            @Override
            public void onFailure(@NotNull Call<MediaPage> call, @NotNull Throwable t) {

            }
        });
    }

    /**
     * Requests the page whose key is params.key. vv is the same object as params, so vv.key in the
     * handler is that key.
     */
    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Media> callback) {
        ApiService service = (ApiService) ApiClient.getService();
        String user = session.getSettings().token;
        // Both the page number sent to the server and the base of the next key.
        Integer key = params.key;
        final PageKeyedDataSource.LoadCallback<Integer, Media> dd = callback;
        final PageKeyedDataSource.LoadParams<Integer> vv = params;
        Call<MediaPage> call = service.getMediaThird(categoryId, user, key);
        // enqueue returns immediately; dd is called from the handler once the response arrives.
        call.enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(@NotNull Call<MediaPage> call, @NotNull Response<MediaPage> response) {
                if (response.isSuccessful()) {
                    // Example: vv.key 2 loads page 2 and passes 3 as the next key.
                    dd.onResult(response.body().getData(), vv.key + 1);
                }
            }

            @Override
            public void onFailure(@NotNull Call<MediaPage> call, @NotNull Throwable t) {

            }
        });
    }

    /**
     * Requests page params.key, then passes a key derived from it to dd.onResult.
     */
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Media> callback) {
        ApiService service = (ApiService) ApiClient.getService();
        String user = session.getSettings().token;
        // The page requested now; the handler derives the key for the page before it.
        Integer key = params.key;
        final PageKeyedDataSource.LoadCallback<Integer, Media> dd = callback;
        final PageKeyedDataSource.LoadParams<Integer> vv = params;
        Call<MediaPage> call = service.getMediaThird(categoryId, user, key);
        call.enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(@NotNull Call<MediaPage> call, @NotNull Response<MediaPage> response) {
                // Example: after page 1 the key passed on is null. After
                // page 3 the key is 2.
                if (response.isSuccessful()) {
                    // null once the first page is reached
                    Integer nextKey = vv.key > 1 ? Integer.valueOf(vv.key - 1) : null;
                    // The next loadBefore requests this key; null stops backward loading.
                    dd.onResult(response.body().getData(), nextKey);
                }
            }

            @Override
            public void onFailure(@NotNull Call<MediaPage> call, @NotNull Throwable t) {

            }
        });
    }
}
