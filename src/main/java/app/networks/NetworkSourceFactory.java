package app.networks;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.quabevia.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.data.ItemDataSourceFactory;
import app.media.page.MediaPage;
import app.network.headers.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import settings.AppContext;

/**
 * The paged titles of one network (ApiService.getMediaByNetwork, pages from 1): each create()
 * builds a new source for the same network. A failed page ends the list there.
 */
public final class NetworkSourceFactory extends ItemDataSourceFactory {
    public final ApiService api;
    public final AppContext session;
    public final String networkId;

    public NetworkSourceFactory(ApiService api, AppContext session, String networkId) {
        this.api = api;
        this.session = session;
        this.networkId = networkId;
    }

    @Override
    public DataSource<Integer, Media> create() {
        return new PageKeyedDataSource<Integer, Media>() {
            @Override
            public void loadInitial(@NotNull LoadInitialParams<Integer> params, @NotNull LoadInitialCallback<Integer, Media> callback) {
                request(1).enqueue(new Callback<MediaPage>() {
                    @Override
                    public void onResponse(@NotNull Call<MediaPage> call, @NotNull Response<MediaPage> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            callback.onResult(response.body().getData(), null, 2);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<MediaPage> call, @NotNull Throwable t) {
                    }
                });
            }

            @Override
            public void loadBefore(@NotNull LoadParams<Integer> params, @NotNull LoadCallback<Integer, Media> callback) {
            }

            @Override
            public void loadAfter(@NotNull LoadParams<Integer> params, @NotNull LoadCallback<Integer, Media> callback) {
                int key = params.key;
                request(key).enqueue(new Callback<MediaPage>() {
                    @Override
                    public void onResponse(@NotNull Call<MediaPage> call, @NotNull Response<MediaPage> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            callback.onResult(response.body().getData(), key + 1);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<MediaPage> call, @NotNull Throwable t) {
                    }
                });
            }
        };
    }

    private Call<MediaPage> request(int page) {
        return api.getMediaByNetwork(networkId, session.getSettings().token, page);
    }
}
