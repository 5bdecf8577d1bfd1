package com.quabevia.ui.viewmodels;

import a1.EpisodeLabelFormatter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabevia.data.model.genres.GenresByID;

import app.livedata.GenresPoster;

import app.factory.CompositeState;

import download.ErrorDispatcher;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.paging.PagedList;

import yi.d_2;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NetworksViewModel extends ViewModel {
    public final MutableLiveData<GenresByID> networkGenres;
    public final MutableLiveData<String> networkName;
    public final PagedList.Config pagingConfig;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeState repository;
    public final MutableLiveData<GenresByID> genresById = new MutableLiveData<>();

    /**
     * The paging settings are fixed here. Changing them requires a new view model.
     */
    public NetworksViewModel(CompositeState repository) {
        networkGenres = new MutableLiveData<>();
        networkName = new MutableLiveData<>();
        this.repository = repository;
        this.pagingConfig = new PagedList.Config(12, 12, false, 12);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    /**
     * The token is read from settings on each call, so a changed token applies to the next
     * request. Results go to networkGenres, not genresById.
     */
    public final void loadNetworkGenres() {
        Observable source = EpisodeLabelFormatter.wrap(this.repository.api.getNetworkGenres(
                                this.repository.settingsManager.getSettings().token
                        )
                        .subscribeOn(Schedulers.io()));
        d_2 observer = new d_2<>(
                new GenresPoster(this.networkGenres, 1),
                new ErrorDispatcher(this, 8));
        source.d(observer);
        disposables.add(observer);
    }


    // Logs a failed request.
    public static void handleError(NetworksViewModel networksViewModel, Throwable th) {
        nr.a_2.a.d("In onError()%s", new Object[]{th.getMessage()});
    }
}
