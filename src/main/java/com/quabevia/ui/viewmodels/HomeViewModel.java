package com.quabevia.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabevia.data.model.suggestions.Suggest;



import app.factory.CompositeState;

import io.reactivex.rxjava3.disposables.CompositeDisposable;


import app.livedata.UpcomingPoster;


import io.reactivex.rxjava3.core.Observable;

import app.response.HomeResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import settings.AppContext;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.util.Log;

/**
 * Loads suggestions for the given origin and init. homeContent is exposed for callers to observe.
 */
public class HomeViewModel extends ViewModel {
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final CompositeState api;
  public final AppContext session;
  public final MutableLiveData<Suggest> suggestions = new MutableLiveData<>();
  public final MutableLiveData<HomeResponse> homeContent = new MutableLiveData<>();
  // The names the home tab reads: the featured sections, the suggestion result, and the
  // subscription-ended status (the reply of the expire call).
  public final MutableLiveData<HomeResponse> featured = homeContent;
  public final MutableLiveData<Suggest> messageResult = suggestions;
  // The same result, as the home tab's suggestion dialog observes it.
  public final MutableLiveData<Suggest> userNameData = suggestions;
  public final MutableLiveData<status.MediaPage> expiredStatus = new MutableLiveData<>();
  public final MutableLiveData<status.MediaPage> subscriptionStatus = expiredStatus;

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
    Log.d("HomeViewModel", String.format("In onError()%s", error.getMessage() + " - " + error.getCause()));
  }

  // The same log under the name the error consumer (app.callbacks.CallbackDispatcher) uses.
  public static void handleError(HomeViewModel model, Throwable error) {
    onError(model, error);
  }

  /**
   * The argument order is token, origin, init, which differs from getEpisodes(id, token).
   * session.getSettings() is read per call and must be non-null. Earlier requests are not cancelled.
   */
  public final void loadSuggestions(String origin, String init) {
    String token = session.getSettings().token;
    Observable single = api.apiService.getSuggestions(token, origin, init).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    disposables.add(single.subscribe(new UpcomingPoster(suggestions, 2), t -> onError(this, (Throwable) t)));
  }

  /** Sends a suggestion (title = the user's name, message = the text); the reply goes to messageResult. */
  public final void submitMessage(String name, String message) {
    loadSuggestions(name, message);
  }

  /** The same send, as the home tab's suggestion dialog names it; the reply goes to userNameData. */
  public final void saveUser(String name, String message) {
    submitMessage(name, message);
  }

  /** Loads the home sections with the settings key read at call time. */
  public final void loadHome() {
    Observable single = api.apiService.getHomeContent(session.getSettings().key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    disposables.add(single.subscribe(response -> homeContent.setValue((HomeResponse) response), t -> onError(this, (Throwable) t)));
  }

  /** Ends the expired subscription on the server; the reply goes to expiredStatus. */
  public final void loadExpiredStatus() {
    Observable single = api.apiService.expireSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    disposables.add(single.subscribe(response -> expiredStatus.setValue((status.MediaPage) response), t -> onError(this, (Throwable) t)));
  }

  /** Same call as loadExpiredStatus, read as subscriptionStatus by the remaining-days check. */
  public final void loadSubscriptionStatus() {
    loadExpiredStatus();
  }

  /**
   * Clears disposables so a suggestion request still running is dropped along with the model.
   */
  @Override public final void onCleared() {
    super.onCleared();
    disposables.clear();
  }
}
