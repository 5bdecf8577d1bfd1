package app.data;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.quabevia.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.media.page.MediaPage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A factory of paged title listings for one key (a network id, a genre): the repository's
 * getDataSourceFactory(key) returns one, and the listing dialogs build their LivePagedList on it.
 * Pages run from 1, each through request(page); each create() builds a new source for the same key.
 * A failed page ends the list there.
 */
public abstract class ItemDataSourceFactory extends DataSource.Factory<Integer, Media> {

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

    protected abstract Call<MediaPage> request(int page);
}
