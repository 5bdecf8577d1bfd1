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
public class CompositeState implements zb.RepositoryContext {
    /** This repository as its paged sources read it (ScreenCallback). */
    public final CompositeState context = this;

    @Override
    public ApiService getApi() {
        return api;
    }

    @Override
    public String getApiCode() {
        AppContext settings = settingsManager;
        return settings != null && settings.getSettings() != null ? settings.getSettings().key : null;
    }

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
    /** This store, as the open-download click listener reads it (state.mediaRepository). */
    public final CompositeState mediaRepository = this;

    public ApiService ioScheduler;
    public ApiService mainScheduler;
    public AppContext settingsManager;
    /** The same settings as settingsManager, under the name the paged-list mappers read. */
    public AppContext appContext;
    public ApiService cookieJar;
    /** The API service that takes comments (addComment/addMovieComment). */
    public ApiService repository;
    public String userAgent;
    public ApiService listener;
    public ApiService scope;
    public Decoder decoder;
    public ApiService tracker;
    /** A screen's hand-off that app/handlers/CallbackDispatcher's Action (default kind) invokes. */
    public Callback callback;
    /** The purchase code checked by getPurchaseInfo; null until a purchase code is entered. */
    public String purchaseKey;
    /** The list screen refreshed once a queued change completes (CallbackDispatcher2, default run). */
    public app.browse.Refreshable delegate;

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

    /** What a screen leaves to be run once a job of this repository is over. */
    public interface Callback {
        void invoke();
    }

    /** The paged titles of the network (a new source per list). */
    public app.networks.NetworkSourceFactory getNetworks(String networkId) {
        return new app.networks.NetworkSourceFactory(api, settingsManager, networkId);
    }

    /** The paged titles of the network as the listing dialogs read them (same as getNetworks). */
    public app.data.ItemDataSourceFactory getDataSourceFactory(String networkId) {
        return getNetworks(networkId);
    }

    /**
     * Runs a task of a screen on the main thread, after what is already queued there; a null
     * task is ignored.
     */
    public void dispatch(Runnable task) {
        if (task != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
        }
    }

    /** Whether the serie is in the local watchlist (favourite series table). */
    public boolean isSerieInWatchlist(int id) {
        return seriesDao.isFavorite(id);
    }

    /** Whether the media is in the local favourites (media table). */
    public boolean isFavorite(int id) {
        return mediaDao.isFavorite(id);
    }

    /** {@link #isFavorite(int)} as the movie screen spells it. */
    public boolean isFavourite(int id) {
        return isFavorite(id);
    }

    /** Whether a title is in the local watchlist of a user who is not signed in (media table). */
    public boolean isInWatchlist(int id) {
        return mediaDao.isFavorite(id);
    }

    /** {@link #isInWatchlist(int)} as the movie screen's favourite button asks it. */
    public boolean isMovieInWatchlist(int id) {
        return isInWatchlist(id);
    }

    /** A movie's details. */
    public Observable<Media> getMovie(String id, String key) {
        return api.getMediaDetails(id, key);
    }

    /** A serie's details, with the settings API key. */
    public Observable<Media> getSerie(String id) {
        return api.getSerieById(id, settingsManager.getSettings().apiKey);
    }

    /** A featured serie's details (featured row tap), with the settings API key. */
    public Observable<Media> getSerieDetails(String id) {
        return getSerie(id);
    }

    /** A streaming (live) media's details. */
    public Observable<Media> getStream(String id, String key) {
        return api.getStreamById(id, key);
    }

    /** The episode with its videos (the series details screen's resume path). */
    public Observable<HomeResponse> getEpisodeStream(String id, String key) {
        return api.getEpisodeWithStreams(id, key);
    }

    public Observable<HomeResponse> getEpisodeComments(int id, String key) {
        return api.getComments(id, key);
    }

    public Observable<Report> submitReport(String token, String mediaId, String message) {
        return api.sendReport(token, mediaId, message);
    }

    /** Sends the signed-in user's report on a media (the episode report dialog). */
    /** A report with the user id as the settings hold it (text). */
    public Observable<Report> sendReport(String userId, String mediaId, String message) {
        return api.sendReport(userId, mediaId, message);
    }

    public Observable<Report> sendReport(Integer userId, String mediaId, String message) {
        return api.sendReport(String.valueOf(userId), mediaId, message);
    }

    public Observable<WatchlistResponse> removeFromWatchlist(String id) {
        return api.removeFromWatchlist(id);
    }

    /** The saved playback position of a media or episode. */
    public LiveData<Resume> getResumeById(int id) {
        return resumeDao.getResumeById(id);
    }

    /** The position saved on the server for an episode, asked for with the user's token. */
    public Observable<Resume> getResume(String episodeId, String token) {
        return api.getResume(episodeId, token == null ? null : "Bearer " + token);
    }

    /** Takes a stream out of the local favourites. Runs on the caller's thread. */
    public void removeStream(com.quabevia.data.local.entity.Stream stream) {
        streamDao.delete(stream);
    }

    /** {@link #getResume(String, String)} under the name the in-player episode list uses. */
    public Observable<Resume> fetchResume(String episodeId, String token) {
        return getResume(episodeId, token);
    }

    /** Empties the watch history (the clear-history setting). */
    public void deleteHistory() {
        historyDao.deleteAll();
    }

    /** Empties my list: the local favourite movies, series and animes (the clear-list setting). */
    public void clearMyList() {
        mediaDao.deleteAll();
        seriesDao.deleteAll();
        animeDao.deleteAll();
    }

    /** Adds or replaces the history row (the name the history-saving action uses). */
    public void save(History history) {
        saveHistory(history);
    }

    /** Adds or replaces the history row (the name the episode rows' history action uses). */
    public void load(History history) {
        saveHistory(history);
    }

    /** Adds or replaces the history row. */
    public void saveHistory(History history) {
        historyDao.insert(history);
    }

    /** {@link #getMovie(String, String)} under the name the favourite-movie rows use. */
    public Observable<Media> getMovieDetails(String id, String key) {
        return getMovie(id, key);
    }

    /** The serie details the player's list checks (links, premium flag) before it plays. */
    public Observable<Media> check(String id) {
        return getSerie(id);
    }

    /** A title's details by its numeric media id, delivered on the main thread (null on failure). */
    public androidx.lifecycle.LiveData<Media> getMediaById(int id) {
        androidx.lifecycle.MutableLiveData<Media> result = new androidx.lifecycle.MutableLiveData<>();
        getMediaById(String.valueOf(id))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result::setValue, error -> result.setValue(null));
        return result;
    }

    /** A title's details by its media id, with the settings key. */
    public Observable<Media> getMediaById(String id) {
        return api.getMediaDetails(id, settingsManager.getSettings().key);
    }

    /** {@link #getMediaById(String)} under the name the featured slider uses. */
    public Observable<Media> getMediaDetails(String id) {
        return getMediaById(id);
    }

    public Observable<Media> getDetailById(String id) {
        return getMediaById(id);
    }

    // The featured slider's loads, with the key or language it passes.
    public Observable<Media> getMediaDetails(String id, String code) {
        return api.getMediaDetails(id, code);
    }

    public Observable<Media> getFeaturedDetails(String featuredId, String code) {
        return api.getFeaturedDetails(featuredId, code);
    }

    /** The title whose trailer the featured slide plays (its details carry the trailer link). */
    public Observable<Media> fetchTrailer(String id, String key) {
        return api.getMediaDetails(id, key);
    }

    /** The position saved on this device for an episode (the anime screen's resume row). */
    public LiveData<Resume> observeEpisode(int episodeId) {
        return getResumeById(episodeId);
    }

    /** The position saved on the server for an episode. */
    public Observable<Resume> fetchEpisode(String episodeId, String token) {
        return getResume(episodeId, token);
    }

    /** Takes a title off the signed-in user's online favourites (the watchlist). */
    public Observable<WatchlistResponse> removeFavoriteOnline(String id) {
        return api.removeFromWatchlist(id);
    }

    /** The genre list, with the settings key. */
    public Observable<GenresByID> getGenres() {
        return api.getGenres(settingsManager.getSettings().key);
    }
}
