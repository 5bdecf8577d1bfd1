package y9;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.quabevia.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.media.page.MediaPage;
import app.network.headers.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The paged streaming (live TV) titles of one genre (ApiService.getMediaThird, pages from 1),
 * requested through the given service. It is given no session, so the requests carry no code
 * (Retrofit leaves a null query out). Each create() builds a new source for the same genre; a
 * failed page ends the list there.
 */
public final class StreamingDataSourceFactory extends DataSource.Factory<Integer, Media> {
    public final String genreId;
    public final ApiService apiService;

    public StreamingDataSourceFactory(String genreId, ApiService apiService) {
        this.genreId = genreId;
        this.apiService = apiService;
    }

    @Override
    public DataSource<Integer, Media> create() {
        return new PageKeyedDataSource<Integer, Media>() {
            @Override
            public void loadInitial(@NotNull LoadInitialParams<Integer> params, @NotNull LoadInitialCallback<Integer, Media> callback) {
                apiService.getMediaThird(genreId, null, 1).enqueue(new Callback<MediaPage>() {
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
                apiService.getMediaThird(genreId, null, key).enqueue(new Callback<MediaPage>() {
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
}
