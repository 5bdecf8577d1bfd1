package com.quabevia.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.factory.CompositeState;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.paging.PagedList;

/**
 * Keeps only tag, pagingConfig and api. The observers added to disposables are cleared in
 * onCleared.
 */
public class CastersViewModel extends ViewModel {
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final MutableLiveData<String> tag;
  // The name the home tab's casters dialog sets the list type under.
  public final MutableLiveData<String> listType;
  public final PagedList.Config pagingConfig;
  public final CompositeState api;
  // The same repository, under the name the casters source factory reads.
  public final CompositeState repository;

  public CastersViewModel(CompositeState api) {
    // Created but not retained.
    new MutableLiveData<>();
    tag = new MutableLiveData<>();
    listType = tag;
    new MutableLiveData<>();
    // These are the same values as GenresViewModel's configs, but this is a separate instance.
    pagingConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();
    this.api = api;
    this.repository = api;
  }

  @Override public final void onCleared() {
    super.onCleared();
    disposables.clear();
  }
}
