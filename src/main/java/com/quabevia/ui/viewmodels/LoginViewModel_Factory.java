/*
 * Builds a new LoginViewModel on every get() call, asking the AuthRepository provider at that
 * moment; the constructor only keeps the provider.
 */
package com.quabevia.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import factory.AuthRepository;

public final class LoginViewModel_Factory implements Factory {
  public final Provider<AuthRepository> repositoryProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new LoginViewModel(repositoryProvider.get());
  }
}
