package com.quabevia.ui.viewmodels;

import util.EpisodeLabelFormatter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabevia.data.model.genres.GenresByID;

import app.livedata.GenresPoster;

import app.factory.CompositeState;

import download.ErrorDispatcher;

import si.h_2;

import ti.a_2;

import paging.CastList;

import yi.d_2;

public class NetworksViewModel extends ViewModel {
    public final MutableLiveData<GenresByID> networkGenres;
    public final MutableLiveData<String> networkName;
    public final CastList.Config pagingConfig;
    public final a_2 disposables = new a_2();
    public final CompositeState repository;
    public final MutableLiveData<GenresByID> genresById = new MutableLiveData<>();

    /**
     * The paging settings are fixed here. Changing them requires a new view model.
     */
    public NetworksViewModel(CompositeState repository) {
        networkGenres = new MutableLiveData<>();
        networkName = new MutableLiveData<>();
        this.repository = repository;
        this.pagingConfig = new CastList.Config(12, 12, false, 12);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.d();
    }

    /**
     * The token is read from settings on each call, so a changed token applies to the next
     * request. Results go to networkGenres, not genresById.
     */
    public final void loadNetworkGenres() {
        h_2 source = EpisodeLabelFormatter.wrap(this.repository.api.getNetworkGenres(
                                this.repository.settingsManager.getSettings().token
                        )
                        .h(jj.a_2.b));
        d_2 observer = new d_2<>(
                new GenresPoster(this.networkGenres, 1),
                new ErrorDispatcher(this, 8));
        source.d(observer);
        disposables.c(observer);
    }


    // Logs a failed request.
    public static void handleError(NetworksViewModel networksViewModel, Throwable th) {
        nr.a_2.a.d("In onError()%s", new Object[]{th.getMessage()});
    }
}
