/*
 * Builds a new SerieDetailViewModel on each get() call from the CompositeState and AppContext that
 * the two providers hand out at that moment, returning it as a plain Object under Dagger's untyped
 * Factory.
 */
package com.quabevia.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.CompositeState;

import settings.AppContext;

public final class SerieDetailViewModel_Factory implements Factory {
  public final Provider<CompositeState> repositoryProvider;

  public final Provider<AppContext> settingsProvider;

  public SerieDetailViewModel_Factory(Provider<CompositeState> repositoryProvider,
      Provider<AppContext> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // Both providers are asked again on every call, so their scoping alone decides whether
    // instances are shared between models.
    CompositeState repository = repositoryProvider.get();
    AppContext settings = settingsProvider.get();
    return new SerieDetailViewModel(repository, settings);
  }
}
