/*
 * Builds the anime repository through Dagger, which hands each `Provider` to the constructor. On
 * every `get()` it pulls one value from each of the six providers and passes them, in constructor
 * order, to `AnimeRepository`. The settings provider supplies the repository's `primaryContext`,
 * whose settings key `getAnime` sends with each request.
 */
package app.factory;

import app.dao.SessionConfig;
import app.dao.Storage;
import app.managers.AuthManager;
import app.network.headers.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import settings.AppContext;

/**
 * Factory of the anime repository; each get() builds a new one (the component keeps one).
 */
public final class AnimeStateProvider implements Factory<AnimeRepository> {
    public final Provider<ApiService> apiService;
    public final Provider<SessionConfig> animeDao;
    public final Provider<Storage> resumeDao;
    public final Provider<ApiService> api;
    public final Provider<AppContext> settings;
    public final Provider<AuthManager> authManager;

    public AnimeStateProvider(Provider<ApiService> apiService, Provider<SessionConfig> animeDao,
                              Provider<Storage> resumeDao, Provider<ApiService> api,
                              Provider<AppContext> settings, Provider<AuthManager> authManager) {
        this.apiService = apiService;
        this.animeDao = animeDao;
        this.resumeDao = resumeDao;
        this.api = api;
        this.settings = settings;
        this.authManager = authManager;
    }

    @Override
    public AnimeRepository get() {
        // The arguments must follow `AnimeRepository`'s constructor order. `apiService` and `api`
        // are both `ApiService`, so swapping them still compiles but changes which service
        // `getAnime` calls.
        return new AnimeRepository(apiService.get(), animeDao.get(), resumeDao.get(), api.get(),
                settings.get(), authManager.get());
    }
}
