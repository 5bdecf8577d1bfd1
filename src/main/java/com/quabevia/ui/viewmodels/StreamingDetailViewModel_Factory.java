/*
 * Creates a fresh StreamingDetailViewModel on each get() from the CompositeState and AppContext
 * providers; each instance builds its own DAO-backed liveData in its constructor.
 */
package com.quabevia.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.CompositeState;

import settings.AppContext;

public final class StreamingDetailViewModel_Factory implements Factory {
  public final Provider<CompositeState> repositoryProvider;

  public final Provider<AppContext> settingsProvider;

  public StreamingDetailViewModel_Factory(Provider<CompositeState> repositoryProvider,
      Provider<AppContext> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    CompositeState repository = repositoryProvider.get();
    AppContext settings = settingsProvider.get();
    return new StreamingDetailViewModel(repository, settings);
  }
}
