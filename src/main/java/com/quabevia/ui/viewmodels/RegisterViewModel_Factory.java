/*
 * Creates a RegisterViewModel on each get() call; that ViewModel's constructor takes no arguments.
 */
package com.quabevia.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import factory.AuthRepository;

public final class RegisterViewModel_Factory implements Factory {
  public final Provider<AuthRepository> repositoryProvider;

  public RegisterViewModel_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    // The provider is still called once per get(), even though its result is dropped.
    repositoryProvider.get();
    return new RegisterViewModel();
  }
}
