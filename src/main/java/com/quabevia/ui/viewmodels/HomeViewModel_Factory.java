/*
 * A Dagger factory that builds a new HomeViewModel on every get() call from the API state and
 * session providers, in constructor order, and keeps no instance between calls.
 */
package com.quabevia.ui.viewmodels;

import app.factory.CompositeState;

import dagger.internal.Factory;

import javax.inject.Provider;

import settings.AppContext;

public final class HomeViewModel_Factory implements Factory {
  public final Provider<CompositeState> apiProvider;

  public final Provider<AppContext> sessionProvider;

  public HomeViewModel_Factory(Provider<CompositeState> apiProvider,
      Provider<AppContext> sessionProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override public final Object get() {
    return new HomeViewModel(apiProvider.get(), sessionProvider.get());
  }
}
