package com.quabevia.ui.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Series;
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
 * Serie details screen: the serie, its related series, comments, cast, the result of a report,
 * and removal from the local watchlist.
 */
public class SerieDetailViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable subscriptions = disposables;
    public final CompositeState state;
    public final AppContext userSession;
    public final MutableLiveData<Media> serieDetail = new MutableLiveData<>();
    /** serieDetail under the name the comment-reload callback reads. */
    public final MutableLiveData<Media> serieDetailLiveData = serieDetail;
    public final MutableLiveData<HomeResponse> seriesLive = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> comments = new MutableLiveData<>();
    public final MutableLiveData<CastInfo> castLiveData = new MutableLiveData<>();
    public final MutableLiveData<Report> reportResult = new MutableLiveData<>();

    // The repository under the name the report dialog reads, and the token manager that the host
    // screen sets after it gets this model (the report carries the user's access token).
    public final CompositeState mediaRepository;
    public app.managers.AppStatus tokenManager;

    public SerieDetailViewModel(CompositeState state, AppContext userSession) {
        this.state = state;
        this.mediaRepository = state;
        this.userSession = userSession;
    }

    public final void getSerieDetails(String id) {
        disposables.add(state.api.getSerieById(id, userSession.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serieDetail::setValue, SerieDetailViewModel::onError));
    }

    /** The same load for a numeric id (the comment-reload callback parses it first). */
    public final void getSerieDetails(int id) {
        getSerieDetails(String.valueOf(id));
    }

    public final void fetchComments(int id) {
        disposables.add(state.api.getComments(id, userSession.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comments::setValue, SerieDetailViewModel::onError));
    }

    /** Removes the serie from the local watchlist (favourite series table) on the IO scheduler. */
    public final void removeFromWatchlist(Series series) {
        disposables.add(Completable.fromAction(() -> state.seriesDao.delete(series))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, SerieDetailViewModel::onError));
    }

    public static void onError(Throwable error) {
        Log.d("SerieDetailViewModel", "In onError()" + error.getMessage());
    }

    // The error consumers (SingleArgCallback, app.download2.CallbackDispatcher) pass the model along.
    public static void onError(SerieDetailViewModel model, Throwable error) {
        onError(error);
    }

    public static void handleError(SerieDetailViewModel model, Throwable error) {
        onError(error);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
