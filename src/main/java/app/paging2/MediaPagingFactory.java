/*
 * Supplies Paging with a fresh MediaPageKeyedSource each time create is called, built from the
 * same API service and app context, and publishes that source through liveData.
 */
package app.paging2;

import androidx.lifecycle.MutableLiveData;

import settings.AppContext;
import app.network.headers.ApiService;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.quabevia.data.local.entity.Media;

public final class MediaPagingFactory extends DataSource.Factory<Integer, Media> {

    public final ApiService repository;
    public final AppContext config;

    public final MutableLiveData<PageKeyedDataSource<Integer, Media>> liveData = new MutableLiveData<>();

    public MediaPagingFactory(ApiService repository, AppContext config) {
        this.repository = repository;
        this.config = config;
    }

    @Override
    public DataSource create() {
        PageKeyedDataSource<Integer, Media> dataSource = new media.paging.MediaPageKeyedSource(repository, config);
        // postValue works from any thread and delivers asynchronously, so observers see the newest
        // source shortly after create returns.
        liveData.postValue(dataSource);
        return dataSource;
    }
}
