package com.quabevia.ui.viewmodels;

import ih.ObjectFactory;

import nj.Provider;

import app.factory.CompositeState;

public final class StreamingGenresViewModel_Factory implements ObjectFactory {
  public final Provider<CompositeState> repositoryProvider;

  public StreamingGenresViewModel_Factory(Provider<CompositeState> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new StreamingGenresViewModel per call from the repository provider alone.
   */
  @Override
  public final Object get() {
    CompositeState repository = repositoryProvider.get();
    return new StreamingGenresViewModel(repository);
  }
}
