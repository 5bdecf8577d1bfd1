package com.quabevia.ui.viewmodels;

import ih.d_2;

import nj.a_2;

import factory.AuthRepository;

public final class LoginViewModel_Factory implements d_2 {
  public final a_2<AuthRepository> repositoryProvider;

  public LoginViewModel_Factory(a_2<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new LoginViewModel(repositoryProvider.get());
  }
}
