/*
 * Builds a new SettingsViewModel on each get() from the SourceHolder and CompositeState providers
 * and returns it as a plain Object under Dagger's untyped Factory.
 */
package com.quabevia.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.CompositeState;
import app.factory.SourceHolder;

import settings.AppContext;

public final class SettingsViewModel_Factory implements Factory {
  public final Provider<SourceHolder> repositoryProvider;

  public final Provider<CompositeState> settingsProvider;

  public final Provider<AppContext> dispatcherProvider;

  public SettingsViewModel_Factory(Provider<SourceHolder> repositoryProvider,
      Provider<CompositeState> settingsProvider, Provider<AppContext> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    // Providers are asked in the order repository, settings, dispatcher; if one throws, the build
    // stops and none of the later providers run.
    SourceHolder repository = repositoryProvider.get();
    CompositeState settings = settingsProvider.get();
    SettingsViewModel instance = new SettingsViewModel(repository, settings);
    AppContext dispatcher = dispatcherProvider.get();
    return instance;
  }
}
