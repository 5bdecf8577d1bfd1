/*
 * A Dagger factory that builds a new AnimeViewModel on every get() call, reading the repository,
 * API state and session from their providers in that order. It keeps no instance, so any reuse
 * depends on the providers or on the ViewModel store that calls it.
 */
package com.quabevia.ui.viewmodels;

import app.factory.AnimeRepository;
import app.factory.CompositeState;

import dagger.internal.Factory;

import javax.inject.Provider;

import settings.AppContext;

public final class AnimeViewModel_Factory implements Factory {
  public final Provider<AnimeRepository> repositoryProvider;

  public final Provider<CompositeState> apiProvider;

  public final Provider<AppContext> sessionProvider;

  public AnimeViewModel_Factory(Provider<AnimeRepository> repositoryProvider,
      Provider<CompositeState> apiProvider, Provider<AppContext> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    return new AnimeViewModel(repositoryProvider.get(), apiProvider.get(), sessionProvider.get());
  }
}
