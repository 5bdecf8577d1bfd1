/*
 * Builds an UpcomingViewModel on each get() in two steps: the constructor receives the
 * CompositeState and AppContext, and then the ApiService is assigned to analytics before return.
 * Callers get an instance with all three set, but the constructor itself never sees analytics.
 */
package com.quabevia.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.headers.ApiService;

import app.factory.CompositeState;

import settings.AppContext;

public final class UpcomingViewModel_Factory implements Factory {
  public final Provider<CompositeState> repositoryProvider;

  public final Provider<AppContext> settingsProvider;

  public final Provider<ApiService> analyticsProvider;

  public UpcomingViewModel_Factory(Provider<CompositeState> repositoryProvider,
      Provider<AppContext> settingsProvider, Provider<ApiService> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    CompositeState repository = repositoryProvider.get();
    AppContext settings = settingsProvider.get();
    UpcomingViewModel instance = new UpcomingViewModel(repository, settings);
    // Providers are asked in the order repository, settings, analytics; if the analytics provider
    // throws, the new instance is dropped.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
