package factory;

import app.managers.AuthManager;
import app.media.WatchlistResponse;
import app.network.headers.ApiService;

import ca.Profile;

import io.reactivex.rxjava3.core.Observable;

/**
 * The auth/account repository: sign-in, profile and watchlist calls of the app's API service on
 * behalf of the signed-in user.
 */
public class AuthRepository {
    public final ApiService apiService;
    public final ApiService requestInterface;
    public ApiService api;
    public AuthManager authManager;
    // This repository, as the favourites grid's remove dialog names its store.
    public final AuthRepository dao = this;

    public AuthRepository(ApiService apiService, ApiService requestInterface) {
        this.apiService = apiService;
        this.requestInterface = requestInterface;
    }

    /** The signed-in user's account settings (profile). */
    public Observable<Profile> fetchConfig() {
        return api.getProfile();
    }

    /** The signed-in user's subscription (profile). */
    public Observable<Profile> fetchSubscriptions() {
        return api.getProfile();
    }

    public Observable<WatchlistResponse> removeFromWatchlist(String id) {
        return api.removeFromWatchlist(id);
    }

    /** A title taken off the signed-in user's online favourites (the same watchlist). */
    public Observable<WatchlistResponse> removeFavourite(String id) {
        return removeFromWatchlist(id);
    }

    /** Puts a title on the signed-in user's online watchlist. */
    public Observable<WatchlistResponse> addToWatchlist(String id) {
        return api.addToWatchlist(id);
    }

    // A movie or serie taken off the signed-in user's online favourites (the same watchlist).
    public Observable<WatchlistResponse> removeMovieFavorite(String id) {
        return removeFromWatchlist(id);
    }

    public Observable<WatchlistResponse> removeSerieFavorite(String id) {
        return removeFromWatchlist(id);
    }
}
