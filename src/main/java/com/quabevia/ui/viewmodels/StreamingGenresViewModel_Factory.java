/*
 * Produces a new StreamingGenresViewModel on each get(), taking its only dependency, the
 * CompositeState, from the provider at that moment.
 */
package com.quabevia.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.CompositeState;

public final class StreamingGenresViewModel_Factory implements Factory {
  public final Provider<CompositeState> repositoryProvider;

  public StreamingGenresViewModel_Factory(Provider<CompositeState> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    CompositeState repository = repositoryProvider.get();
    return new StreamingGenresViewModel(repository);
  }
}
