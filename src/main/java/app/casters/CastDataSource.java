package app.casters;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.quabevia.data.model.credits.Cast;

import app.network.ApiClient;
import app.network.headers.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import settings.AppContext;

/**
 * Loads pages of cast members of one list type through ApiService.getCasters, with the session's
 * key read at each load. A failed page leaves the list as it is.
 */
public final class CastDataSource extends PageKeyedDataSource<Integer, Cast> {
    public final String listType;
    public final AppContext session;

    public CastDataSource(String listType, AppContext session) {
        this.listType = listType;
        this.session = session;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Cast> callback) {
        request(1).enqueue(new Callback<CastersPage>() {
            @Override
            public void onResponse(@NonNull Call<CastersPage> call, @NonNull Response<CastersPage> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResult(response.body().getData(), null, next(response.body(), 1));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CastersPage> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Cast> callback) {
        int page = params.key;
        request(page).enqueue(new Callback<CastersPage>() {
            @Override
            public void onResponse(@NonNull Call<CastersPage> call, @NonNull Response<CastersPage> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResult(response.body().getData(), next(response.body(), page));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CastersPage> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Cast> callback) {
        // Pages are only loaded forward from the first one.
    }

    private Call<CastersPage> request(int page) {
        ApiService service = ApiClient.getService();
        return service.getCasters(listType, session.getSettings().key, page);
    }

    /** The key of the page after the given one, or null after the last page. */
    private static Integer next(CastersPage body, int page) {
        return body.getLastPage() != null && page < body.getLastPage() ? page + 1 : null;
    }
}
