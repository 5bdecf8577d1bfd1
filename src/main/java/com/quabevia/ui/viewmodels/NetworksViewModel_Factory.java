package com.quabevia.ui.viewmodels;

import ih.d_2;

import nj.a_2;

import app.factory.CompositeState;

public final class NetworksViewModel_Factory implements d_2 {
  public final a_2<CompositeState> repositoryProvider;

  public NetworksViewModel_Factory(a_2<CompositeState> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new NetworksViewModel(repositoryProvider.get());
  }
}
