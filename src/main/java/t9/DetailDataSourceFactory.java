package t9;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.quabevia.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.credits.CastInfo;
import zb.RepositoryContext;

/**
 * The filmography of one cast member (ApiService.fetchCast, "casts/show/{id}"), for the cast
 * screen's paged list. The server sends the whole filmography at once, so it is one page; the
 * number of titles found is posted to countText as text. A failed request gives an empty list.
 */
public final class DetailDataSourceFactory extends DataSource.Factory<Integer, Media> {
    public final String castId;
    public final RepositoryContext context;
    public final MutableLiveData<String> countText;

    public DetailDataSourceFactory(String castId, RepositoryContext context, MutableLiveData<String> countText) {
        this.castId = castId;
        this.context = context;
        this.countText = countText;
    }

    @Override
    public DataSource<Integer, Media> create() {
        return new PageKeyedDataSource<Integer, Media>() {
            @Override
            public void loadInitial(@NotNull LoadInitialParams<Integer> params, @NotNull LoadInitialCallback<Integer, Media> callback) {
                List<Media> films = new ArrayList<>();
                try {
                    // Paged sources load on the paging fetch thread, so the request may block here.
                    CastInfo info = context.getApi().fetchCast(Integer.parseInt(castId), context.getApiCode()).blockingFirst();
                    if (info.getFilmography() != null) {
                        films = info.getFilmography();
                    }
                } catch (RuntimeException e) {
                    // No filmography: the list stays empty.
                }
                countText.postValue(String.valueOf(films.size()));
                callback.onResult(films, null, null);
            }

            @Override
            public void loadBefore(@NotNull LoadParams<Integer> params, @NotNull LoadCallback<Integer, Media> callback) {
            }

            @Override
            public void loadAfter(@NotNull LoadParams<Integer> params, @NotNull LoadCallback<Integer, Media> callback) {
            }
        };
    }
}
