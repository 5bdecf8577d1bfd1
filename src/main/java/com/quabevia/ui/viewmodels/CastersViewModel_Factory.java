/*
 * A Dagger factory for CastersViewModel. Each get() asks all three providers for a value in turn,
 * but only the CompositeState reaches the constructor.
 */
package com.quabevia.ui.viewmodels;

import app.factory.CompositeState;

import dagger.internal.Factory;

import app.network.headers.ApiService;

import javax.inject.Provider;

import settings.AppContext;

public final class CastersViewModel_Factory implements Factory {
  public final Provider<CompositeState> apiProvider;
  public final Provider<ApiService> repositoryProvider;

  public final Provider<AppContext> sessionProvider;

  public CastersViewModel_Factory(Provider<CompositeState> apiProvider,
      Provider<ApiService> repositoryProvider, Provider<AppContext> sessionProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    CompositeState api = apiProvider.get();
    // These two values are requested but not kept, so any work their providers do still happens on
    // every get().
    repositoryProvider.get();
    sessionProvider.get();
    return new CastersViewModel(api);
  }
}
