/*
 * Builds the auth repository through Dagger from five providers. `get()` resolves the `user`
 * provider first and then constructs the repository from two API services. It then sets the
 * remaining API service and the auth manager as fields before returning it.
 */
package app.factory;

import app.managers.AuthManager;
import app.network.headers.ApiService;

import dagger.internal.Factory;

import factory.AuthRepository;

import javax.inject.Provider;

/**
 * Factory of the auth/account repository handed to the login and register view models; each
 * get() builds a new repository.
 */
public final class AuthDependencies implements Factory<AuthRepository> {
    public final Provider<ApiService> apiService;
    public final Provider<AuthManager> user;
    public final Provider<ApiService> requestInterface;
    public final Provider<ApiService> api;
    public final Provider<AuthManager> authManager;

    public AuthDependencies(Provider<ApiService> apiService, Provider<AuthManager> user,
                            Provider<ApiService> requestInterface, Provider<ApiService> api,
                            Provider<AuthManager> authManager) {
        this.apiService = apiService;
        this.user = user;
        this.requestInterface = requestInterface;
        this.api = api;
        this.authManager = authManager;
    }

    @Override
    public AuthRepository get() {
        // The `user` provider is asked once per build, but its value is not kept or passed on.
        user.get();
        // The constructor takes only `apiService` and `requestInterface`. `api` and `authManager`
        // are assigned afterwards, so the repository lacks them until `get()` returns. All three
        // are `ApiService` providers, so a swapped pair would still compile.
        AuthRepository repository = new AuthRepository(apiService.get(), requestInterface.get());
        repository.api = api.get();
        repository.authManager = authManager.get();
        return repository;
    }
}
