package com.quabevia.ui.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.report.Report;

import app.credits.CastInfo;
import app.factory.CompositeState;
import app.response.HomeResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import settings.AppContext;

/**
 * Movie details screen: the movie, its comments, its cast and the result of a report.
 */
public class MovieDetailViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeState state;
    public final AppContext settings;
    public final MutableLiveData<Media> movieDetailLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> movieComments = new MutableLiveData<>();
    public final MutableLiveData<CastInfo> castInfos = new MutableLiveData<>();
    public final MutableLiveData<Report> reportLiveData = new MutableLiveData<>();
    /** Titles related to the shown movie. */
    public final MutableLiveData<HomeResponse> data = new MutableLiveData<>();

    public MovieDetailViewModel(CompositeState state, AppContext settings) {
        this.state = state;
        this.settings = settings;
    }

    public final void getMovieDetails(int id) {
        disposables.add(state.api.getMediaDetails(String.valueOf(id), settings.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(movieDetailLiveData::setValue, MovieDetailViewModel::onError));
    }

    public final void loadComments(int id) {
        disposables.add(state.api.getComments(id, settings.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(movieComments::setValue, MovieDetailViewModel::onError));
    }

    public final void loadRelated(int id) {
        disposables.add(state.api.getRelatedMovies(id, settings.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data::setValue, MovieDetailViewModel::onError));
    }

    public static void onError(Throwable error) {
        Log.d("MovieDetailViewModel", "In onError()" + error.getMessage());
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
