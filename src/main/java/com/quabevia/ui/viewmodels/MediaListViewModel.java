package com.quabevia.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.quabevia.data.local.entity.Media;

import app.network.headers.ApiService;
import media.paging.MediaListSourceFactory;
import settings.AppContext;

/**
 * The home tab's "see all" lists. listType names the section a dialog shows ("popularmovies",
 * "new", "latestseries", "trending", ...); each new value starts a fresh paged list of that list
 * (media/{type}, 12 a page).
 */
public class MediaListViewModel extends ViewModel {
    public final ApiService api;
    public final AppContext session;
    public final MutableLiveData<String> listType = new MutableLiveData<>();
    public final PagedList.Config pagingConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();
    private final LiveData<PagedList<Media>> list;

    public MediaListViewModel(ApiService api, AppContext session) {
        this.api = api;
        this.session = session;
        this.list = Transformations.switchMap(listType, type -> new LivePagedListBuilder<>(new MediaListSourceFactory(api, session, type), pagingConfig).build());
    }

    public final LiveData<PagedList<Media>> getList() {
        return list;
    }

    public final LiveData<PagedList<Media>> getPagedList() {
        return list;
    }
}
