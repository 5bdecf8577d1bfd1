/*
 * Loads the genre list for networks, using the token kept in the stored settings, and posts it
 * into networkGenres; it also holds the paging settings used for network lists. loadNetworkGenres
 * sends the request on the io scheduler and delivers the reply on the main thread. It adds the
 * subscription to disposables so onCleared cancels it, and failures are only logged.
 */
package com.quabevia.ui.viewmodels;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabevia.data.model.genres.GenresByID;

import app.livedata.GenresPoster;

import app.factory.CompositeState;


import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.paging.PagedList;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.util.Log;

public class NetworksViewModel extends ViewModel {
    public final MutableLiveData<GenresByID> networkGenres;
    public final MutableLiveData<String> networkName;
    public final PagedList.Config pagingConfig;
    /** The paging settings under the name the paged-list mapper reads (same as pagingConfig). */
    public final PagedList.Config config;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeState repository;
    public final MutableLiveData<GenresByID> genresById = new MutableLiveData<>();

    public NetworksViewModel(CompositeState repository) {
        networkGenres = new MutableLiveData<>();
        networkName = new MutableLiveData<>();
        this.repository = repository;
        // Each page holds 12 items, and the first load also asks for 12. The next page is
        // requested once the list is within 12 items of its end. With placeholders off, the list
        // shows loaded items only.
        this.pagingConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();
        this.config = pagingConfig;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public final void loadNetworkGenres() {
        // The token is read from settings on each call, so a changed token is used by the next
        // request; earlier requests are not cancelled.
        Observable source = this.repository.api.getNetworkGenres(
                                this.repository.settingsManager.getSettings().token
                        )
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        disposables.add(source.subscribe(new GenresPoster(this.networkGenres, 1), t -> handleError(this, (Throwable) t)));
    }


    // Logs a failed request.
    public static void handleError(NetworksViewModel networksViewModel, Throwable error) {
        Log.d("NetworksViewModel", String.format("In onError()%s", new Object[]{error.getMessage()}));
    }
}
