package com.quabevia.ui.viewmodels;

import ih.d_2;

import nj.a_2;

import app.factory.CompositeState;

import settings.AppContext;

public final class MovieDetailViewModel_Factory implements d_2 {
  public final a_2<CompositeState> repositoryProvider;

  public final a_2<AppContext> settingsProvider;

  public MovieDetailViewModel_Factory(a_2<CompositeState> repositoryProvider,
      a_2<AppContext> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    CompositeState repository = repositoryProvider.get();
    AppContext settings = settingsProvider.get();
    return new MovieDetailViewModel(repository, settings);
  }
}
