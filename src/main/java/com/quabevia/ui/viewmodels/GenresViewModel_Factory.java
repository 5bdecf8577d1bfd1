/*
 * A Dagger factory that builds a new GenresViewModel on each get() call. It reads the
 * CompositeState, ApiService and session providers in constructor order; the ApiService feeds the
 * paging sources and the CompositeState serves loadGenres.
 */
package com.quabevia.ui.viewmodels;

import app.factory.CompositeState;

import dagger.internal.Factory;

import app.network.headers.ApiService;

import javax.inject.Provider;

import settings.AppContext;

public final class GenresViewModel_Factory implements Factory {
  public final Provider<CompositeState> apiProvider;
  public final Provider<ApiService> repositoryProvider;

  public final Provider<AppContext> sessionProvider;

  public GenresViewModel_Factory(Provider<CompositeState> apiProvider,
      Provider<ApiService> repositoryProvider, Provider<AppContext> sessionProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override public final Object get() {
    // Nothing is cached here, so every call also rebuilds all the paged lists.
    return new GenresViewModel(apiProvider.get(), repositoryProvider.get(), sessionProvider.get());
  }
}
