package app.network.headers;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.GenresByID;
import com.quabevia.data.model.report.Report;
import com.quabevia.data.model.suggestions.Suggest;
import com.quabevia.data.model.upcoming.Upcoming;

import app.auth.AuthData;
import app.comment.Comment;
import app.credits.CastInfo;
import app.media.WatchlistResponse;
import app.media.page.MediaPage;
import app.model.StreamResponse;
import app.response.HomeResponse;
import app.video.sources.PurchaseInfo;
import ca.Profile;
import episodes.LatestEpisodesPage;
import io.reactivex.rxjava3.core.Observable;
import ja.SearchResponse;
import la.AppSettings;
import media.PaymentMethods;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's REST API. Relative paths, resolved against the base URL of ApiConfig. A "code"
 * path segment carries the key or token that the caller passes (settings key, api key, access
 * token); calls about the signed-in user are identified by the Authorization bearer header that the
 * HTTP client adds.
 */
public interface ApiService {

    // Paged lists (enqueued by the paging sources)

    @GET("genres/movies/{id}/{code}")
    Call<MediaPage> getMedia(@Path("id") String categoryId, @Path("code") String code, @Query("page") int page);

    @GET("genres/series/{id}/{code}")
    Call<MediaPage> getMediaAlt(@Path("id") String categoryId, @Path("code") String code, @Query("page") int page);

    @GET("genres/animes/{id}/{code}")
    Call<MediaPage> getMediaSecond(@Path("id") String categoryId, @Path("code") String code, @Query("page") int page);

    @GET("genres/streaming/{id}/{code}")
    Call<MediaPage> getMediaThird(@Path("id") String categoryId, @Path("code") String code, @Query("page") int page);

    @GET("episodes/latest/{id}/{code}")
    Call<LatestEpisodesPage> getLatestEpisodes(@Path("id") String categoryId, @Path("code") String code, @Query("page") int page);

    @GET("media/all/{code}")
    Call<MediaPage> getMediaPage(@Path("code") String code, @Query("page") int page);

    @GET("media/all/{code}")
    Call<MediaPage> getInitialMediaPage(@Path("code") String code, @Query("page") int page);

    // Account

    @FormUrlEncoded
    @POST("login")
    Call<AuthData> login(@Field("email") String email, @Field("password") String password,
            @Field("device_id") String deviceId, @Field("device_name") String deviceName,
            @Field("device_model") String deviceModel);

    @FormUrlEncoded
    @POST("login/social")
    Call<AuthData> socialLogin(@Field("name") String name, @Field("email") String email,
            @Field("avatar") String avatar, @Field("social_id") String socialId,
            @Field("provider") String provider);

    @FormUrlEncoded
    @POST("register")
    Call<AuthData> register(@Field("name") String name, @Field("email") String email,
            @Field("password") String password);

    @POST("email/resend")
    Call<WatchlistResponse> checkConfirmationMail();

    @GET("user")
    Observable<Profile> getProfile();

    @GET("user/subscription/expired")
    Observable<WatchlistResponse> isExpired();

    @GET("payments/methods")
    Observable<PaymentMethods> getPaymentMethods();

    @GET("plans/{code}")
    Observable<HomeResponse> getPlans(@Path("code") String code);

    @GET("purchase/check/{code}")
    Observable<PurchaseInfo> getPurchaseInfo(@Path("code") String purchaseCode);

    // Settings and home

    @GET("settings/{code}")
    Observable<AppSettings> getAppSettings(@Path("code") String code);

    @GET("home/{code}")
    Observable<HomeResponse> getHomeContent(@Path("code") String code);

    @GET("upcoming/{code}")
    Observable<HomeResponse> getUpcoming(@Path("code") String code);

    @GET("upcoming/show/{id}/{code}")
    Observable<Upcoming> getUpcomingInfo(@Path("id") int id, @Path("code") String code);

    @GET("genres/list/{code}")
    Observable<GenresByID> getGenres(@Path("code") String code);

    @GET("networks/list/{code}")
    Observable<GenresByID> getNetworkGenres(@Path("code") String code);

    @GET("search/suggestions/{code}")
    Observable<HomeResponse> getSearchSuggestions(@Path("code") String code);

    @GET("search/{query}/{code}")
    Observable<SearchResponse> search(@Path("query") String query, @Path("code") String code);

    // Watchlist (favourites) of the signed-in user; status 1 = listed / done

    @GET("user/watchlist/check/{id}")
    Observable<WatchlistResponse> getWatchlist(@Path("id") String id);

    @GET("user/watchlist/check/{id}")
    Observable<WatchlistResponse> checkWatchlist(@Path("id") String id);

    @GET("user/watchlist/check/{id}")
    Observable<WatchlistResponse> getWatchlistStatus(@Path("id") String id);

    @GET("user/watchlist/check/{id}")
    Observable<WatchlistResponse> getFavoriteStatus(@Path("id") String id);

    @FormUrlEncoded
    @POST("user/watchlist/add")
    Observable<WatchlistResponse> addToWatchlist(@Field("id") String id);

    @FormUrlEncoded
    @POST("user/watchlist/add/anime")
    Observable<WatchlistResponse> addFavoriteOnline(@Field("id") String id);

    @FormUrlEncoded
    @POST("user/watchlist/add/movie")
    Observable<WatchlistResponse> addMovieFavorite(@Field("id") String id);

    @FormUrlEncoded
    @POST("user/watchlist/add/serie")
    Observable<WatchlistResponse> addSerieFavorite(@Field("id") String id);

    @FormUrlEncoded
    @POST("user/watchlist/remove")
    Observable<WatchlistResponse> removeFromWatchlist(@Field("id") String id);

    @GET("user/watchlist")
    Observable<HomeResponse> getWatchlistItems();

    // History of the signed-in user

    @FormUrlEncoded
    @POST("user/history/add")
    Observable<WatchlistResponse> addToHistory(@Field("id") String mediaId, @Field("episode_id") String episodeId,
            @Field("position") long position);

    @GET("user/history")
    Observable<HomeResponse> getHistory();

    // Details

    @GET("media/detail/{id}/{code}")
    Observable<Media> getMediaDetails(@Path("id") String id, @Path("code") String code);

    @GET("featured/show/{id}/{code}")
    Observable<Media> getFeaturedDetails(@Path("id") String featuredId, @Path("code") String code);

    @GET("series/show/{id}/{code}")
    Observable<Media> getSerieById(@Path("id") String id, @Path("code") String code);

    @GET("animes/show/{id}/{code}")
    Observable<Media> getAnimeById(@Path("id") String id, @Path("code") String code);

    @GET("streaming/show/{id}/{code}")
    Observable<Media> getStreamById(@Path("id") String id, @Path("code") String code);

    @GET("series/relateds/{id}/{code}")
    Observable<HomeResponse> fetchSerie(@Path("id") int serieId, @Path("code") String code);

    @GET("streaming/relateds/{id}/{code}")
    Observable<HomeResponse> getRelatedStreaming(@Path("id") int id, @Path("code") String code);

    @GET("animes/episodes/{id}/{code}")
    Observable<HomeResponse> getEpisodes(@Path("id") int id, @Path("code") String code);

    @GET("episodes/stream/{id}/{code}")
    Observable<StreamResponse> getEpisodeStream(@Path("id") String id, @Path("code") String code);

    // Casts

    @GET("media/casts/{id}/{code}")
    Observable<CastInfo> getCastInfo(@Path("id") int imdbId, @Path("code") String code);

    @GET("media/casts/{id}/{code}")
    Observable<CastInfo> getCast(@Path("id") int externalId, @Path("code") String code);

    @GET("media/casts/{id}/{code}")
    Observable<CastInfo> fetchCasts(@Path("id") int imdbId, @Path("code") String code);

    @GET("casts/show/{id}/{code}")
    Observable<CastInfo> fetchCast(@Path("id") int castId, @Path("code") String code);

    // Lists by genre

    @GET("genres/movies/{id}/{code}")
    Observable<MediaPage> getMoviesByGenre(@Path("id") int genreId, @Path("code") String code, @Query("page") int page);

    @GET("genres/series/{id}/{code}")
    Observable<MediaPage> getTvByGenre(@Path("id") int genreId, @Path("code") String code, @Query("page") int page);

    @GET("genres/animes/{id}/{code}")
    Observable<MediaPage> getEpisodesByGenre(@Path("id") int genreId, @Path("code") String code, @Query("page") int page);

    @GET("genres/streaming/{id}/{code}")
    Observable<MediaPage> getLiveTvByGenre(@Path("id") int genreId, @Path("code") String code);

    // Reports, suggestions, comments

    @FormUrlEncoded
    @POST("report")
    Observable<Report> sendReport(@Field("user_id") String accountId, @Field("id") String mediaId,
            @Field("message") String message);

    @FormUrlEncoded
    @POST("suggest/{code}")
    Observable<Suggest> getSuggestions(@Path("code") String code, @Field("title") String title,
            @Field("message") String message);

    @GET("comments/{id}/{code}")
    Observable<HomeResponse> getComments(@Path("id") int id, @Path("code") String code);

    @FormUrlEncoded
    @POST("comments/add")
    Observable<Comment> addComment(@Field("comment") String text, @Field("id") String id);

    @FormUrlEncoded
    @POST("comments/add/movie")
    Observable<Comment> addMovieComment(@Field("comment") String text, @Field("id") String id);

    @FormUrlEncoded
    @POST("comments/add/anime")
    Observable<Comment> addAnimeComment(@Field("comment") String text, @Field("id") String id);

    @FormUrlEncoded
    @POST("comments/reply")
    Observable<Comment> addReply(@Field("comment") String text, @Field("comment_id") String commentId);
}
