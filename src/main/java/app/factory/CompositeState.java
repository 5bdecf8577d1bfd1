package app.factory;

import app.dao.CacheConfig;
import app.dao.Clock;
import app.dao.Logger;
import app.dao.NetworkClient;
import app.dao.Preferences;
import app.dao.SessionConfig;
import app.dao.Storage;
import app.decoder.Decoder;
import app.network.headers.ApiService;

import androidx.lifecycle.LiveData;

import app.media.WatchlistResponse;
import app.model.StreamResponse;
import app.response.HomeResponse;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.media.Resume;
import com.quabevia.data.model.report.Report;
import com.quabevia.data.model.genres.GenresByID;

import io.reactivex.rxjava3.core.Observable;

import settings.AppContext;

/**
 * The main media repository: the app's API service and the Room DAOs of favourites, downloads,
 * history and resume positions. CompositeProvider builds it and fills the public fields that
 * follow the constructor's.
 */
public class CompositeState {
    public final SessionConfig animeDao;
    public final CacheConfig mediaDao;
    public final ApiService api;
    public final ApiService apiService;
    public final NetworkClient seriesDao;
    public final Preferences streamDao;
    public final Clock downloadDao;
    public final Logger historyDao;
    public final Storage resumeDao;
    public final ApiService requestService;

    public ApiService ioScheduler;
    public ApiService mainScheduler;
    public AppContext settingsManager;
    public ApiService cookieJar;
    /** The API service that takes comments (addComment/addMovieComment). */
    public ApiService repository;
    public String userAgent;
    public ApiService listener;
    public ApiService scope;
    public Decoder decoder;
    public ApiService tracker;
    /** The purchase code checked by getPurchaseInfo; null until a purchase code is entered. */
    public String purchaseKey;

    public CompositeState(SessionConfig animeDao, CacheConfig mediaDao, ApiService api,
                          ApiService apiService, NetworkClient seriesDao, Preferences streamDao,
                          Clock downloadDao, Logger historyDao, Storage resumeDao,
                          ApiService requestService) {
        this.animeDao = animeDao;
        this.mediaDao = mediaDao;
        this.api = api;
        this.apiService = apiService;
        this.seriesDao = seriesDao;
        this.streamDao = streamDao;
        this.downloadDao = downloadDao;
        this.historyDao = historyDao;
        this.resumeDao = resumeDao;
        this.requestService = requestService;
    }

    /** Whether the serie is in the local watchlist (favourite series table). */
    public boolean isSerieInWatchlist(int id) {
        return seriesDao.isFavorite(id);
    }

    /** Whether the media is in the local favourites (media table). */
    public boolean isFavorite(int id) {
        return mediaDao.isFavorite(id);
    }

    /** A movie's details. */
    public Observable<Media> getMovie(String id, String key) {
        return api.getMediaDetails(id, key);
    }

    /** A serie's details, with the settings API key. */
    public Observable<Media> getSerie(String id) {
        return api.getSerieById(id, settingsManager.getSettings().apiKey);
    }

    /** A streaming (live) media's details. */
    public Observable<Media> getStream(String id, String key) {
        return api.getStreamById(id, key);
    }

    public Observable<StreamResponse> getEpisodeStream(String id, String key) {
        return api.getEpisodeStream(id, key);
    }

    public Observable<HomeResponse> getEpisodeComments(int id, String key) {
        return api.getComments(id, key);
    }

    public Observable<Report> submitReport(String token, String mediaId, String message) {
        return api.sendReport(token, mediaId, message);
    }

    public Observable<WatchlistResponse> removeFromWatchlist(String id) {
        return api.removeFromWatchlist(id);
    }

    /** The saved playback position of a media or episode. */
    public LiveData<Resume> getResumeById(int id) {
        return resumeDao.getResumeById(id);
    }

    /** Adds or replaces the history row. */
    public void saveHistory(History history) {
        historyDao.insert(history);
    }

    /** The genre list, with the settings key. */
    public Observable<GenresByID> getGenres() {
        return api.getGenres(settingsManager.getSettings().key);
    }
}
