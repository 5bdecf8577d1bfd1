/*
 * Builds a MovieDetailViewModel on each get() call from two providers, a CompositeState and an
 * AppContext, both read at call time rather than when the factory is constructed.
 */
package com.quabevia.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.CompositeState;

import settings.AppContext;

public final class MovieDetailViewModel_Factory implements Factory {
  public final Provider<CompositeState> repositoryProvider;

  public final Provider<AppContext> settingsProvider;

  public MovieDetailViewModel_Factory(Provider<CompositeState> repositoryProvider,
      Provider<AppContext> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // The repository is fetched before the settings, matching the order of MovieDetailViewModel's
    // constructor arguments.
    CompositeState repository = repositoryProvider.get();
    AppContext settings = settingsProvider.get();
    return new MovieDetailViewModel(repository, settings);
  }
}
