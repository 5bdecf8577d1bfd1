/*
 * Builds a PlayerViewModel on each get() call from two providers, the CompositeState and an
 * AnimeRepository, both fetched at call time.
 */
package com.quabevia.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.AnimeRepository;
import app.factory.CompositeState;

public final class PlayerViewModel_Factory implements Factory {
  public final Provider<CompositeState> repositoryProvider;

  public final Provider<AnimeRepository> localRepositoryProvider;

  public PlayerViewModel_Factory(Provider<CompositeState> repositoryProvider,
      Provider<AnimeRepository> localRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public final Object get() {
    // The providers are queried in the constructor's argument order: repository first, then
    // localRepository.
    CompositeState repository = repositoryProvider.get();
    AnimeRepository localRepository = localRepositoryProvider.get();
    return new PlayerViewModel(repository, localRepository);
  }
}
