/*
 * Creates a fresh MediaPageKeyedSourceAlt on every create() call and publishes it through sources,
 * so observers can get hold of whichever source the paging list is using.
 */
package media.paging;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.local.entity.Media;

import app.network.headers.ApiService;

import settings.AppContext;

import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;

public final class MediaSourceFactoryAlt extends DataSource.Factory {
    public final ApiService api;
    public final AppContext session;

    public final MutableLiveData<PageKeyedDataSource<Integer, Media>> sources = new MutableLiveData<>();

    public MediaSourceFactoryAlt(ApiService api, AppContext session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public final DataSource create() {
        MediaPageKeyedSourceAlt source = new MediaPageKeyedSourceAlt(api, session);
        // postValue hands the value to the main thread asynchronously; when create() runs twice
        // before delivery, observers receive only the newer source.
        sources.postValue(source);
        return source;
    }
}
