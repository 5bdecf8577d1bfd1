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
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import settings.AppContext;

/**
 * Movie details screen: the movie, its comments, its cast and the result of a report.
 */
public class MovieDetailViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable subscriptions = disposables;
    public final CompositeState state;
    public final AppContext settings;
    public final MutableLiveData<Media> movieDetailLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> movieComments = new MutableLiveData<>();
    /** The comments' live data under the name the comment-post callback reads. */
    public final MutableLiveData<HomeResponse> comments = movieComments;
    public final MutableLiveData<CastInfo> castInfos = new MutableLiveData<>();
    /** The same cast data, under the name the details observer reads. */
    public final MutableLiveData<CastInfo> castInfo = castInfos;
    public final MutableLiveData<Report> reportLiveData = new MutableLiveData<>();
    /** Titles related to the shown movie. */
    public final MutableLiveData<HomeResponse> data = new MutableLiveData<>();
    /**
     * Text the cast screen's filmography source posts (the count of titles found); the cast screen
     * reads it as castDetailsLiveData and shows it in brackets under the name.
     */
    public final MutableLiveData<String> selectedValue = new MutableLiveData<>();
    public final MutableLiveData<String> castDetailsLiveData = selectedValue;
    /** state under the name the cast screen's filmography mapper reads. */
    public final CompositeState repository;
    /** Paging of the cast screen's filmography: 12 titles a page. */
    public final androidx.paging.PagedList.Config pagingConfig = new androidx.paging.PagedList.Config.Builder()
            .setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();
    // The cast id, as text, that the cast screen's filmography is looked up by. Kept apart from
    // selectedValue, which the filmography source posts its count to: one LiveData for both
    // would start a new lookup with the count as the id.
    public final MutableLiveData<String> countText = new MutableLiveData<>();

    // The disposables, repository and settings under the names the report dialog reads.
    public final CompositeDisposable compositeDisposable = disposables;
    public final CompositeState mediaRepository;
    public final AppContext settingsManager;

    public MovieDetailViewModel(CompositeState state, AppContext settings) {
        this.state = state;
        this.settings = settings;
        this.repository = state;
        this.mediaRepository = state;
        this.settingsManager = settings;
    }

    /** Takes the movie out of the local watchlist (media table), off the main thread. */
    public final void removeFromWatchlist(Media media) {
        disposables.add(Completable.fromAction(() -> state.mediaDao.delete(media)).subscribeOn(Schedulers.io()).subscribe());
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

    // The error consumers (CallbackDispatcher, CallbackDispatcher2) pass the model along.
    public static void onError(MovieDetailViewModel model, Throwable error) {
        onError(error);
    }

    public static void handleError(MovieDetailViewModel model, Throwable error) {
        onError(error);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
