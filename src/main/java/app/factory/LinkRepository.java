package app.factory;

import com.quabevia.data.local.entity.Media;

import javax.inject.Inject;

import app.network.headers.ApiService;
import io.reactivex.rxjava3.core.Observable;
import settings.AppContext;

/**
 * Loads a show before the in-player TV list (app.ads2.MediaAdapter2) plays it: the show's
 * seasons and servers decide whether it can be played and whether it is premium.
 */
public class LinkRepository {
    public final ApiService api;
    public final AppContext settingsManager;

    @Inject
    public LinkRepository(ApiService api, AppContext settingsManager) {
        this.api = api;
        this.settingsManager = settingsManager;
    }

    /** The show with the given id, with its seasons, episodes and servers. */
    public Observable<Media> getMediaAccess(String id) {
        return api.getSerieById(id, settingsManager.getSettings().getApiKey());
    }
}
