package app.network.headers;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.GenresByID;
import com.quabevia.data.model.media.Resume;
import com.quabevia.data.model.report.Report;
import com.quabevia.data.model.suggestions.Suggest;
import com.quabevia.data.model.upcoming.Upcoming;

import app.auth.AuthData;
import app.casters.CastersPage;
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
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's REST API. Relative paths, resolved against the base URL of ApiConfig. The key or token
 * that a caller passes (settings key, api key, access token) goes as the query parameter "code",
 * which Retrofit leaves out while it is null (before the settings are first loaded). Calls about
 * the signed-in user are identified by the Authorization bearer header that the HTTP client adds.
 */
public interface ApiService {

    // Paged lists (enqueued by the paging sources)

    // The series of a genre page by page: the player's series genre list (StreamSourceMapper kind 0,
    // after getTvByGenre) and the genres view model's tvSource.
    @GET("genres/series/{id}")
    Call<MediaPage> getMedia(@Path("id") String categoryId, @Query("code") String code, @Query("page") int page);

    @GET("genres/series/{id}")
    Call<MediaPage> getMediaAlt(@Path("id") String categoryId, @Query("code") String code, @Query("page") int page);

    @GET("networks/show/{id}")
    Call<MediaPage> getMediaByNetwork(@Path("id") String networkId, @Query("code") String code, @Query("page") int page);

    @GET("genres/animes/{id}")
    Call<MediaPage> getMediaSecond(@Path("id") String categoryId, @Query("code") String code, @Query("page") int page);

    // The movies of a genre page by page: the player's movie genre list (MediaSourceMapper, after
    // getMoviesByGenre) and the browse tab's genre grid.
    @GET("genres/movies/{id}")
    Call<MediaPage> getMediaThird(@Path("id") String categoryId, @Query("code") String code, @Query("page") int page);

    @GET("genres/streaming/{id}")
    Call<MediaPage> getStreamingByGenre(@Path("id") String categoryId, @Query("code") String code, @Query("page") int page);

    @GET("episodes/latest/{id}")
    Call<LatestEpisodesPage> getLatestEpisodes(@Path("id") String categoryId, @Query("code") String code, @Query("page") int page);

    @GET("casters/{type}")
    Call<CastersPage> getCasters(@Path("type") String type, @Query("code") String code, @Query("page") int page);

    @GET("media/all")
    Call<MediaPage> getMediaPage(@Query("code") String code, @Query("page") int page);

    // A named list of titles: a "see all" list of the home tab or a browse sort order.
    @GET("media/{list}")
    Call<MediaPage> getMediaPage(@Path("list") String list, @Query("code") String code, @Query("page") int page);

    @GET("media/{list}")
    Call<MediaPage> getInitialMediaPage(@Path("list") String list, @Query("code") String code, @Query("page") int page);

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

    @FormUrlEncoded
    @POST("access/check")
    Observable<responses.WatchlistResponse> checkAccessCode(@Field("access_code") String code);

    @FormUrlEncoded
    @POST("password/email")
    Observable<WatchlistResponse> forgotPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("password/reset")
    Observable<WatchlistResponse> resetPassword(@Field("email") String email, @Field("token") String token,
            @Field("password") String password);

    @GET("subtitles/languages")
    Observable<java.util.List<app.subtitles.SubtitleLanguage>> getSubtitleLanguages();

    @retrofit2.http.Multipart
    @POST("user/avatar")
    Observable<Profile> updateAvatar(@retrofit2.http.Part okhttp3.MultipartBody.Part avatar);

    @FormUrlEncoded
    @POST("user/update")
    Observable<Profile> updateProfile(@Field("name") String name, @Field("email") String email,
            @Field("password") String password);

    @GET("user")
    Observable<Profile> getProfile();

    @GET("user/subscription/expired")
    Observable<account.WatchlistResponse> isExpired();

    @POST("user/subscription/expire")
    Observable<status.MediaPage> expireSubscription();

    // Pays for a plan with "paypal" or "stripe"; the server declines what its processor declines
    @FormUrlEncoded
    @POST("subscription/pay")
    Call<WatchlistResponse> pay(@Field("plan_id") String planId, @Field("method") String method);

    // paid 1 while the signed-in user's subscription runs, 0 once it has run out
    @GET("user/subscription/paid")
    Observable<responses.UserStatus> getPaidStatus();

    @GET("payments/methods")
    Observable<PaymentMethods> getPaymentMethods();

    @GET("plans")
    Observable<HomeResponse> getPlans(@Query("code") String code);

    @GET("purchase/check")
    Observable<PurchaseInfo> getPurchaseInfo(@Query("code") String purchaseCode);

    // Settings and home

    @GET("settings")
    Observable<AppSettings> getAppSettings(@Query("code") String code);

    /** The video ad (IMA pre-roll tag and click-through) that the splash screen stores. */
    @GET("ads")
    Observable<admodel.AdResponse> getAds();

    @GET("home")
    Observable<HomeResponse> getHomeContent(@Query("code") String code);

    @GET("upcoming")
    Observable<HomeResponse> getUpcoming(@Query("code") String code);

    @GET("upcoming/show/{id}")
    Observable<Upcoming> getUpcomingInfo(@Path("id") int id, @Query("code") String code);

    @GET("genres/list")
    Observable<GenresByID> getGenres(@Query("code") String code);

    @GET("networks/list")
    Observable<GenresByID> getNetworkGenres(@Query("code") String code);

    @GET("search/suggestions")
    Observable<HomeResponse> getSearchSuggestions(@Query("code") String code);

    @GET("search/{query}")
    Observable<SearchResponse> search(@Path("query") String query, @Query("code") String code);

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

    // The signed-in user's watchlist; a type ("movie", "serie", "anime") keeps that kind only.
    @GET("user/watchlist")
    Observable<MediaPage> getWatchlistPage(@Query("type") String type);

    // History of the signed-in user

    @FormUrlEncoded
    @POST("user/history/add")
    Observable<WatchlistResponse> addToHistory(@Field("id") String mediaId, @Field("episode_id") String episodeId,
            @Field("position") long position);

    @GET("user/history")
    Observable<HomeResponse> getHistory();

    /** Where the signed-in user stopped in an episode; authorization "Bearer <token>". */
    @GET("user/resume/{id}")
    Observable<Resume> getResume(@Path("id") String episodeId, @Header("Authorization") String authorization);

    // Details

    @GET("media/detail/{id}")
    Observable<Media> getMediaDetails(@Path("id") String id, @Query("code") String code);

    /** A series' or anime's details ("series" or "animes") read as the subtitle answer: its playlist. */
    @GET("{kind}/show/{id}")
    Observable<responses.ServerItem> getShowPlaylist(@Path("kind") String kind, @Path("id") String id, @Query("code") String code);

    @GET("featured/show/{id}")
    Observable<Media> getFeaturedDetails(@Path("id") String featuredId, @Query("code") String code);

    @GET("series/show/{id}")
    Observable<Media> getSerieById(@Path("id") String id, @Query("code") String code);

    @GET("animes/show/{id}")
    Observable<Media> getAnimeById(@Path("id") String id, @Query("code") String code);

    @GET("streaming/show/{id}")
    Observable<Media> getStreamById(@Path("id") String id, @Query("code") String code);

    @GET("series/relateds/{id}")
    Observable<HomeResponse> fetchSerie(@Path("id") int serieId, @Query("code") String code);

    @GET("movies/relateds/{id}")
    Observable<HomeResponse> getRelatedMovies(@Path("id") int id, @Query("code") String code);

    @GET("streaming/relateds/{id}")
    Observable<HomeResponse> getRelatedStreaming(@Path("id") int id, @Query("code") String code);

    @GET("animes/episodes/{id}")
    Observable<HomeResponse> getEpisodes(@Path("id") int id, @Query("code") String code);

    /** The subtitles offered for a media (each a zip archive with the file), listed by the player's subtitle button. */
    @GET("media/subtitles/{id}")
    Observable<java.util.List<app.subtitles.SubtitleEntry>> getSubtitles(@Path("id") String id, @Query("code") String code);

    @GET("episodes/stream/{id}")
    Observable<StreamResponse> getEpisodeStream(@Path("id") String id, @Query("code") String code);

    /** The same reply read as the episode itself ("episodes": [episode with its videos]). */
    @GET("episodes/stream/{id}")
    Observable<HomeResponse> getEpisodeWithStreams(@Path("id") String id, @Query("code") String code);

    // Casts

    @GET("media/casts/{id}")
    Observable<CastInfo> getCastInfo(@Path("id") int imdbId, @Query("code") String code);

    @GET("media/casts/{id}")
    Observable<CastInfo> getCast(@Path("id") int externalId, @Query("code") String code);

    @GET("media/casts/{id}")
    Observable<CastInfo> fetchCasts(@Path("id") int imdbId, @Query("code") String code);

    @GET("casts/show/{id}")
    Observable<CastInfo> fetchCast(@Path("id") int castId, @Query("code") String code);

    // Lists by genre

    @GET("genres/movies/{id}")
    Observable<MediaPage> getMoviesByGenre(@Path("id") int genreId, @Query("code") String code, @Query("page") int page);

    @GET("genres/series/{id}")
    Observable<MediaPage> getTvByGenre(@Path("id") int genreId, @Query("code") String code, @Query("page") int page);

    @GET("genres/animes/{id}")
    Observable<MediaPage> getEpisodesByGenre(@Path("id") int genreId, @Query("code") String code, @Query("page") int page);

    @GET("genres/streaming/{id}")
    Observable<MediaPage> getLiveTvByGenre(@Path("id") int genreId, @Query("code") String code);

    // Reports, suggestions, comments

    @FormUrlEncoded
    @POST("report")
    Observable<Report> sendReport(@Field("user_id") String accountId, @Field("id") String mediaId,
            @Field("message") String message);

    @FormUrlEncoded
    @POST("suggest")
    Observable<Suggest> getSuggestions(@Query("code") String code, @Field("title") String title,
            @Field("message") String message);

    @GET("comments/{id}")
    Observable<HomeResponse> getComments(@Path("id") int id, @Query("code") String code);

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

    /** Deletes one of the signed-in user's own comments; authorization "Bearer <token>". */
    @FormUrlEncoded
    @POST("comments/delete")
    Observable<Comment> deleteComment(@Field("comment_id") String commentId, @Header("Authorization") String authorization);
}
