/*
 * Creates a fresh MediaPageKeyedSource on every create() call, using the two-argument constructor
 * so its list is "all", and publishes it through sources so observers can reach the source
 * currently in use.
 */
package media.paging;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.local.entity.Media;

import app.network.headers.ApiService;

import settings.AppContext;

import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;

public final class MediaSourceFactory extends DataSource.Factory {
    public final ApiService api;
    public final AppContext session;

    public final MutableLiveData<PageKeyedDataSource<Integer, Media>> sources = new MutableLiveData<>();

    public MediaSourceFactory(ApiService api, AppContext session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public final DataSource create() {
        MediaPageKeyedSource source = new MediaPageKeyedSource(api, session);
        // postValue delivers on the main thread later, so observers may see the source after it
        // was returned; if several are posted first, only the last is delivered.
        sources.postValue(source);
        return source;
    }
}
