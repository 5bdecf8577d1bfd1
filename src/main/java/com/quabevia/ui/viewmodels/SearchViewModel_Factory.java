/*
 * Creates a SearchViewModel on each get() from the CompositeState provider, whose settingsManager
 * later supplies the search key.
 */
package com.quabevia.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.CompositeState;

public final class SearchViewModel_Factory implements Factory {
  public final Provider<CompositeState> repositoryProvider;

  public SearchViewModel_Factory(Provider<CompositeState> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new SearchViewModel(repositoryProvider.get());
  }
}
