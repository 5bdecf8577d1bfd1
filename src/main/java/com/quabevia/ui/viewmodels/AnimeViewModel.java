package com.quabevia.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.report.Report;



import app.factory.AnimeRepository;
import app.factory.CompositeState;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.livedata.AnimeErrorHandler;
import app.livedata.CastPoster;
import app.livedata.UpcomingPoster;


import app.credits.CastInfo;

import androidx.paging.PagedList;

import io.reactivex.rxjava3.core.Observable;

import app.response.HomeResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import settings.AppContext;
import app.managers.AppStatus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.util.Log;

/**
 * Holds anime search results, episode lists and related state. Every request observer goes into
 * disposables.
 */
public class AnimeViewModel extends ViewModel {
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final AnimeRepository repository;
  public final CompositeState api;
  public final AppContext session;
  public final PagedList.Config pagingConfig;
  public final MutableLiveData<Report> report = new MutableLiveData<>();
  public final MutableLiveData<Media> media = new MutableLiveData<>();
  public final MutableLiveData<HomeResponse> firstPage = new MutableLiveData<>();
  public final MutableLiveData<HomeResponse> episodes = new MutableLiveData<>();
  public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
  public final MutableLiveData<CastInfo> info = new MutableLiveData<>();
  // The same disposables, repository and live data under the names the anime screen reads.
  public final CompositeDisposable compositeDisposable = disposables;
  public final CompositeState mediaRepository;
  public final CompositeState contentRepository;
  public final MutableLiveData<CastInfo> castData = info;
  public final MutableLiveData<Report> reportLiveData = report;
  public final MutableLiveData<HomeResponse> commentsData = new MutableLiveData<>();
  public final MutableLiveData<HomeResponse> comments = commentsData;
  // The picked season's id: the anime screen's and the episodes fragment's.
  public final MutableLiveData<String> seasonId = new MutableLiveData<>();
  public final MutableLiveData<String> selectedSeason = new MutableLiveData<>();
  // Set by the host screen after it gets this model; the comment requests carry its access token.
  public AppStatus tokenManager;

  public AnimeViewModel(AnimeRepository repository, CompositeState api, AppContext session) {
    // Created but not retained.
    new MutableLiveData<>();
    new MutableLiveData<>();
    // These values are smaller than the 12s the other view models use. The last one works out to 4
    // + 1 = 5.
    pagingConfig = new PagedList.Config.Builder().setPageSize(4).setPrefetchDistance(4).setEnablePlaceholders(false).setInitialLoadSizeHint(4 + 1).build();
    this.repository = repository;
    this.api = api;
    this.session = session;
    this.mediaRepository = api;
    this.contentRepository = api;
  }

  /**
   * Clearing disposables ends any request still running when the model is discarded.
   */
  @Override public final void onCleared() {
    super.onCleared();
    disposables.clear();
  }

  /**
   * session.getSettings() is dereferenced on every call, so it must be non-null. The token is read at
   * call time, not at construction.
   */
  public final void loadEpisodes(int identity) {
    String token = session.getSettings().token;
    Observable single = api.apiService.getEpisodes(identity, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    disposables.add(single.subscribe(new CastPoster(episodes, 0), t -> onError(this, (Throwable) t)));
  }

  /**
   * Only the message is logged, so the cause and the stack trace are dropped.
   */
  public static void onError(AnimeViewModel model, Throwable error) {
    Log.d("AnimeViewModel", String.format("In onError()%s", error.getMessage()));
  }

  // The same log under the name the error consumer (app.callbacks.CallbackDispatcher) uses.
  public static void handleError(AnimeViewModel model, Throwable error) {
    onError(model, error);
  }

  /**
   * Loads the comments of an item into comments (and commentsData), with the signed-in user's
   * access token.
   */
  public final void fetchComments(int id) {
    String token = tokenManager != null ? tokenManager.getToken().accessToken : null;
    Observable<HomeResponse> request = api.requestService.getComments(id, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    disposables.add(request.subscribe(commentsData::setValue, t -> onError(this, t)));
  }

  /**
   * Each call starts an independent request. Earlier ones stay subscribed in disposables until
   * onCleared.
   */
  public final void search(String query) {
    Observable single = repository.getAnime(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    disposables.add(single.subscribe(new UpcomingPoster(media, 0), new AnimeErrorHandler(this, 0)));
  }
}
