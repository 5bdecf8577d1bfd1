package com.quabevia.ui.viewmodels;

import ih.d_2;

import nj.a_2;

import app.factory.ApiRepository;
import app.factory.CompositeState;

public final class PlayerViewModel_Factory implements d_2 {
  public final a_2<CompositeState> repositoryProvider;

  public final a_2<ApiRepository> localRepositoryProvider;

  public PlayerViewModel_Factory(a_2<CompositeState> repositoryProvider,
      a_2<ApiRepository> localRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public final Object get() {
    CompositeState repository = repositoryProvider.get();
    ApiRepository localRepository = localRepositoryProvider.get();
    return new PlayerViewModel(repository, localRepository);
  }
}
