package com.quabevia.ui.viewmodels;

import ih.d_2;

import nj.a_2;

import factory.AuthRepository;

public final class RegisterViewModel_Factory implements d_2 {
  public final a_2<AuthRepository> repositoryProvider;

  public RegisterViewModel_Factory(a_2<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    repositoryProvider.get();
    return new RegisterViewModel();
  }
}
