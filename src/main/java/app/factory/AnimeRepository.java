package app.factory;

import app.dao.SessionConfig;
import app.dao.Storage;
import app.managers.AuthManager;
import app.network.headers.ApiService;

import com.quabevia.data.local.entity.Media;

import io.reactivex.rxjava3.core.Observable;

import settings.AppContext;

/**
 * The anime repository: anime details from the app's API service, favourite animes and resume
 * positions from Room.
 */
public class AnimeRepository {
    public final ApiService apiService;
    public final SessionConfig animeDao;
    public final Storage resumeDao;
    public final ApiService api;
    public final AppContext primaryContext;
    public final AuthManager authManager;

    public AnimeRepository(ApiService apiService, SessionConfig animeDao, Storage resumeDao,
                           ApiService api, AppContext primaryContext, AuthManager authManager) {
        this.apiService = apiService;
        this.animeDao = animeDao;
        this.resumeDao = resumeDao;
        this.api = api;
        this.primaryContext = primaryContext;
        this.authManager = authManager;
    }

    /** An anime's details, with the settings key. */
    public Observable<Media> getAnime(String id) {
        return apiService.getAnimeById(id, primaryContext.getSettings().key);
    }
}
