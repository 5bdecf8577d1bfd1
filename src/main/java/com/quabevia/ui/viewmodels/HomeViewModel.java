package com.quabevia.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabevia.data.model.suggestions.Suggest;

import a1.EpisodeLabelFormatter;

import consumers.ConsumerObserver;

import app.factory.CompositeState;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import listeners.ListenerAdapter;

import app.livedata.UpcomingPoster;

import logging.Logger;

import io.reactivex.rxjava3.core.Observable;

import app.response.HomeResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import settings.AppContext;

/**
 * Loads suggestions for the given origin and init. homeContent is exposed for callers to observe.
 */
public class HomeViewModel extends ViewModel {
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final CompositeState api;
  public final AppContext session;
  public final MutableLiveData<Suggest> suggestions = new MutableLiveData<>();
  public final MutableLiveData<HomeResponse> homeContent = new MutableLiveData<>();

  public HomeViewModel(CompositeState api, AppContext session) {
    // Created but not retained.
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    this.api = api;
    this.session = session;
  }

  /**
   * String concatenation turns a missing message or cause into "null", giving "null - null" when
   * both are absent.
   */
  public static void onError(HomeViewModel model, Throwable error) {
    Logger.instance.d("In onError()%s", error.getMessage() + " - " + error.getCause());
  }

  /**
   * The argument order is token, origin, init, which differs from getEpisodes(id, token).
   * session.getUser() is read per call and must be non-null. Earlier requests are not cancelled.
   */
  public final void loadSuggestions(String origin, String init) {
    String token = session.getUser().token;
    Observable single = EpisodeLabelFormatter.observeOnMain(
        api.apiService.getSuggestions(token, origin, init).subscribeOn(Schedulers.io()));
    ConsumerObserver observer = new ConsumerObserver<>(new UpcomingPoster(suggestions, 2), new ListenerAdapter(this, 12));
    single.subscribe(observer);
    disposables.add(observer);
  }

  /**
   * Clears disposables so a suggestion request still running is dropped along with the model.
   */
  @Override public final void onCleared() {
    super.onCleared();
    disposables.clear();
  }
}
