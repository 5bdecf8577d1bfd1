/*
 * Turns a link, an optional item and an optional MediaItem2 into a PlaybackRequest in
 * buildRequest, and every launcher except the trailer ones takes its title, headers and pictures
 * from that request. Each launcher then sends the link to one target: the in-app player through
 * startPlayer, a named app through openInApp, the system chooser, a download app, the system
 * DownloadManager, or the current cast session. Every activity launch passes through start, which
 * adds a new-task flag outside activities. The many named entry points just choose a target. The
 * interstitial helpers share the static adCounter and adState, so all enabled networks count
 * toward one threshold.
 */
package app.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.util.Locale;

import app.managers.AuthManager;
import castqueue.CastQueueManager;
import app.media.MediaItem2;
import app.playback.PlaybackRequest;
import app.response.HomeResponse;
import app.servers.ServerGroup;
import settings.AppContext;

/**
 * Static view helpers shared by the screens and their listeners: sizes, images, messages, window
 * styling, and the launchers that play a link in the in-app player (EasyPlexMainPlayer, with the
 * request under "easyplex_media_key" and the media under "movie"), in an external player (VLC,
 * MX Player, Web Video Caster: the store page opens when the app is missing), on a cast device,
 * or hand it to a download manager. The ad helpers gate the interstitials of the ad networks on
 * the settings' "show every N" values, counted in adCounter.
 */
public final class ViewUtils {
    public static final int INIT_MARKER = 0;

    /** Plays counted since the last interstitial opened; AdUtils resets it when one opens. */
    public static int adCounter;
    /** 1 while an interstitial is loaded and not yet shown. */
    public static int adState;

    /**
     * startPlayer writes both keys and getCurrentMediaId reads EXTRA_REQUEST back from the
     * player's intent; both use these constants, so the key stays in step between them.
     */
    public static final String EXTRA_REQUEST = "easyplex_media_key";
    public static final String EXTRA_MEDIA = "movie";
    /**
     * Package names given to Intent.setPackage so the view intent reaches only that app;
     * openStorePage puts the same name into the store link when the app is not installed.
     */
    public static final String PACKAGE_VLC = "org.videolan.vlc";
    public static final String PACKAGE_MX_PLAYER = "com.mxtech.videoplayer.ad";
    public static final String PACKAGE_WEB_VIDEO_CASTER = "com.instantbits.cast.webvideo";
    /**
     * The two download apps that openInDownloader tries, the preferred one first and then the
     * other.
     */
    public static final String PACKAGE_ADM = "com.dv.adm";
    public static final String PACKAGE_1DM = "idm.internet.download.manager";

    /**
     * Not instantiable; every member is static.
     */
    private ViewUtils() {
    }

    // ---- sizes and numbers ----

    public static int dpToPx(Context context, int dp) {
        // applyDimension multiplies the dp by the display density, and Math.round takes the
        // nearest pixel: at density 2.75, 16 dp gives 44.0, so 44, and 5 dp gives 13.75, so 14.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** Spacing in pixels for a list divider of the given dp. */
    public static int getDivider(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /** Spacing in pixels between list items for the given dp. */
    public static int getItemSpacing(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /** A dimension of the given dp in pixels. */
    public static int getDimen(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /** Spacing in pixels around grid items for the given dp. */
    public static int getDrawable(Context context, int dp) {
        // Like the three methods above it, this only converts through dpToPx; no resource is
        // looked up.
        return dpToPx(context, dp);
    }

    public static boolean isRtl(Locale locale) {
        // Compares the locale's text direction with View's RTL constant, so new Locale("ar") gives
        // true and "en" gives false.
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /** A count for display: 950, 1.2K, 3.4M. */
    public static String formatNumber(Integer count) {
        // A null count is shown as "0" instead of failing on the unboxing below.
        if (count == null) {
            return "0";
        }
        // Counts below 1000, negatives included, are printed unchanged and never get a suffix.
        long value = count;
        if (value < 1000) {
            return String.valueOf(value);
        }
        // exp is the number of whole thousand-steps in the value, taken as log base 1000 and
        // truncated: 1234 gives about 1.03, so 1; 3,400,000 gives about 2.18, so 2. The largest
        // Integer gives 3, so exp stays within 1 to 3.
        int exp = (int) (Math.log(value) / Math.log(1000));
        // The value is divided by 1000 to the power exp and printed with one decimal, then exp
        // picks K, M or B: 1234 becomes 1.234 and prints "1.2K", and 3,400,000 becomes 3.4 and
        // prints "3.4M". Locale.US keeps the dot as the decimal separator whatever default
        // setLocale has set.
        return String.format(Locale.US, "%.1f%c", value / Math.pow(1000, exp), "KMB".charAt(exp - 1));
    }

    public static String formatCount(Integer count) {
        return formatNumber(count);
    }

    public static String formatViews(Integer count) {
        return formatNumber(count);
    }

    /**
     * A time in milliseconds as "1h 05m" (or "25m" under an hour); with remaining set,
     * " remaining" follows.
     */
    public static String formatTime(int millis, boolean remaining) {
        // Negative times are clamped to zero, and integer division drops the leftover seconds:
        // 3,900,000 ms is 65 minutes, and 1,559,999 ms is still 25 minutes.
        long minutes = Math.max(0, millis) / 60000L;
        long hours = minutes / 60;
        // From an hour up, the minutes are taken modulo 60 and padded to two digits, so 65 minutes
        // prints "1h 05m"; under an hour the whole count prints, so 25 minutes gives "25m" and 0
        // gives "0m".
        String text = hours > 0
                ? String.format(Locale.US, "%dh %02dm", hours, minutes % 60)
                : String.format(Locale.US, "%dm", minutes);
        return remaining ? text + " remaining" : text;
    }

    public static String formatDuration(int millis, boolean remaining) {
        return formatTime(millis, remaining);
    }

    // ---- identity ----

    public static String getDeviceId(Context context) {
        // ANDROID_ID can come back null, so it becomes an empty string and callers always get
        // non-null text.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** The signed-in user's id as text, or "" when nobody is signed in. */
    public static String getUserId(Context context) {
        // A new AuthManager is made on each call and asked for the stored user; a missing user and
        // a user without an id both give "".
        AuthManager.UserInfo user = new AuthManager(context).getUser();
        return user != null && user.getId() != null ? String.valueOf(user.getId()) : "";
    }

    /** The same, read from the "user" preferences file that AuthManager writes. */
    public static String getUserId(SharedPreferences preferences) {
        // The user is stored as JSON under AuthManager.KEY_USER, and a missing entry gives null
        // and so "". Gson throws JsonSyntaxException on text that is not valid JSON for UserInfo.
        String json = preferences.getString(AuthManager.KEY_USER, null);
        AuthManager.UserInfo user = json != null ? new Gson().fromJson(json, AuthManager.UserInfo.class) : null;
        return user != null && user.getId() != null ? String.valueOf(user.getId()) : "";
    }

    /**
     * The login snackbar (snackbar_login) over the screen's root view; its button gets the
     * listener that the caller makes for the snackbar.
     */
    public static void showLoginSnackbar(Activity activity, View root, java.util.function.Function<com.google.android.material.snackbar.Snackbar, View.OnClickListener> button) {
        // The snackbar's own text is empty; everything visible comes from the snackbar_login
        // layout added below.
        com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(root, "", com.google.android.material.snackbar.Snackbar.LENGTH_LONG);
        View login = activity.getLayoutInflater().inflate(com.quabevia.R.layout.snackbar_login, null);
        // The default background and padding are removed so only the inflated layout shows, edge
        // to edge.
        snackbar.getView().setBackgroundColor(android.graphics.Color.TRANSPARENT);
        com.google.android.material.snackbar.Snackbar.SnackbarLayout layout = (com.google.android.material.snackbar.Snackbar.SnackbarLayout) snackbar.getView();
        layout.setPadding(0, 0, 0, 0);
        // The caller's function receives the snackbar itself, so the listener it returns can
        // dismiss it when tv_undo is tapped.
        login.findViewById(com.quabevia.R.id.tv_undo).setOnClickListener(button.apply(snackbar));
        // Added at index 0, in front of the snackbar's own message and action views.
        layout.addView(login, 0);
        snackbar.show();
    }

    /** The media id of the request the player was started with, or "". */
    public static String getCurrentMediaId(Activity player) {
        // Reads the PlaybackRequest that startPlayer stored under EXTRA_REQUEST; a player started
        // without one, or a request with no media id, gives "".
        PlaybackRequest request = player.getIntent().getParcelableExtra(EXTRA_REQUEST);
        return request != null && request.getMediaId() != null ? request.getMediaId() : "";
    }

    // ---- files ----

    // Its callers (the subtitle observers, the subtitle list task) put what it returns where the
    // request they rebuild takes its subtitle link: the local path of the uri, as getPathFromUri.
    public static String getFileSize(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    /** A local path for the uri: the file path, the content's display name under the cache, or the uri text. */
    public static String getPathFromUri(Context context, Uri uri) {
        // A file uri already carries its path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            // Only the display-name column is queried, and try-with-resources closes the cursor on
            // every way out, the return inside included.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    // The result names a file of that display name under the app cache directory,
                    // e.g. "subs.srt" gives <cacheDir>/subs.srt; this method only builds the path
                    // and writes nothing there.
                    return new File(context.getCacheDir(), cursor.getString(0)).getPath();
                }
            }
        }
        // Other schemes, a content query with no row and a null name all fall through to the uri's
        // own text.
        return uri.toString();
    }

    public static String resolveUri(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    // ---- messages ----

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast, but shown for Toast.LENGTH_LONG.
     */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showPremiumRequired(Context context) {
        util.DialogUtils.showPremiumRequired(context);
    }

    // ---- images and text ----

    public static void loadImage(Context context, ImageView view, String url) {
        // centerCrop scales the picture to fill the view and cuts off what overflows;
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(url).centerCrop().into(view);
    }

    public static void loadPoster(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadPosterImage(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadThumbnail(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadMediaImage(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadStillImage(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadBackdropImage(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    /** Profile pictures are shown round. */
    public static void loadProfileImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).circleCrop().into(view);
    }

    /** Logos keep their proportions. */
    public static void loadLogoImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).fitCenter().into(view);
    }

    public static void loadTitle(Context context, TextView view, String title) {
        view.setText(title);
    }

    // ---- window and toolbar ----

    /** Edge-to-edge content behind a transparent status bar. */
    public static void setSystemBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN lets the content draw under the status bar, and LAYOUT_STABLE keeps
        // the content insets steady when the bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The window must draw the system bar backgrounds itself for setStatusBarColor to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Colour 0 is fully transparent, so the content drawn under the bar shows through.
        window.setStatusBarColor(0);
    }

    /** Sets the status bar colour; translucent puts the bar over the content. */
    public static void setStatusBarColor(Activity activity, boolean translucent, int color) {
        Window window = activity.getWindow();
        // The flag is cleared when not translucent, so a translucent state set earlier on the same
        // window does not stay.
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.setStatusBarColor(color);
    }

    public static void applyWindowStyle(Activity activity, boolean translucent, int color) {
        setStatusBarColor(activity, translucent, color);
    }

    public static void configureWindow(Activity activity, boolean translucent, int color) {
        setStatusBarColor(activity, translucent, color);
    }

    public static void hideSystemBar(Activity activity, boolean translucent, int color) {
        setStatusBarColor(activity, translucent, color);
    }

    /** Full screen without the status and navigation bars until the user swipes them in. */
    public static void setupFullscreen(Activity activity) {
        // IMMERSIVE_STICKY makes a swipe show the bars only briefly before they hide again; the
        // three LAYOUT flags keep the content laid out as if the bars were gone, so it does not
        // jump when they appear.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static void prepareWindow(Activity activity) {
        setupFullscreen(activity);
    }

    /** A full-screen page that keeps the screen on (embedded players). */
    public static void initActivity(Activity activity) {
        // The keep-screen-on flag holds only while this window is visible; setupFullscreen then
        // hides the bars.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setupFullscreen(activity);
    }

    /**
     * Makes the toolbar the action bar without a title. A back button given as the third view
     * closes the screen; a container (such as the app bar) is left as it is.
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, View back) {
        activity.setSupportActionBar(toolbar);
        // The action bar is read after setSupportActionBar, so it is the toolbar just set; the
        // null check covers a state that gives no action bar.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // A ViewGroup passed as the third view gets no click listener, so passing a container
        // never makes a tap close the screen.
        if (back != null && !(back instanceof ViewGroup)) {
            back.setOnClickListener(v -> activity.onBackPressed());
        }
    }

    /** Shows the logo from the app settings in the toolbar. */
    public static void setupToolbarLogo(Activity activity, ImageView logo) {
        // The logo url is read from a fresh AppContext's settings on each call; a null or empty
        // url leaves the ImageView unchanged.
        String url = new AppContext(activity).getSettings().getLogoUrl();
        if (url != null && !url.isEmpty()) {
            loadLogoImage(activity, logo, url);
        }
    }

    /** A list inside a scrolling page: it scrolls with the page, below the header. */
    public static void setupScroll(Activity activity, View list, View header) {
        // Nested scrolling is turned off so the outer scrolling page carries the list with it, and
        // fixed size tells the RecyclerView its size does not depend on the adapter's content.
        // Lists of other view types are left as they are.
        if (list instanceof RecyclerView) {
            list.setNestedScrollingEnabled(false);
            ((RecyclerView) list).setHasFixedSize(true);
        }
        // A null header is allowed; a given one is made visible.
        if (header != null) {
            header.setVisibility(View.VISIBLE);
        }
    }

    /** Switches the app's language, e.g. "ar" or "en". */
    public static void setLocale(String language, Activity activity) {
        // A null or empty language code changes nothing.
        if (language == null || language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        // Locale.setDefault changes the process-wide default, so later String.format calls without
        // an explicit locale follow it too.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(locale);
        // The configuration is copied before setLocale so the live one is not changed in place;
        // only resources looked up after this call use the new language, so text already on screen
        // stays until it is reloaded.
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    // ---- playback: requests and targets ----

    /** Builds the player request for a link of a movie, serie, episode or latest episode. */
    public static PlaybackRequest buildRequest(String url, Object item, MediaItem2 video) {
        // Passes no episode index; the next overload then adds show type "1".
        return buildRequest(url, item, video, null);
    }

    /**
     * The request for an episode at its place in its season's list, which the next-episode
     * countdown reads.
     */
    public static PlaybackRequest buildRequest(String url, Object item, MediaItem2 video, Integer episodeIndex) {
        // Defaults the show type to "1", which only ServerGroup items take as their type.
        return buildRequest(url, item, video, episodeIndex, "1");
    }

    /** The same, for an episode of a show of the given type ("1" a serie, "anime" an anime). */
    public static PlaybackRequest buildRequest(String url, Object item, MediaItem2 video, Integer episodeIndex, String showType) {
        Object id = null;
        Object showId = null;
        Object title = null;
        Object type = null;
        Object episodeId = null;
        Object episodeName = null;
        Object episodeNumber = null;
        Object premium = null;
        Object backdrop = null;
        Object poster = null;
        Object server = null;
        Object vote = null;
        Object referer = null;
        Object userAgent = null;
        Object header = null;
        Object subtitle = null;
        // A HomeResponse with episodes is replaced by its first episode before the type checks, so
        // that episode goes through whichever branch below matches its type; an empty one matches
        // no branch and leaves every field null.
        if (item instanceof HomeResponse && !((HomeResponse) item).getEpisodes().isEmpty()) {
            item = ((HomeResponse) item).getEpisodes().get(0);
        }
        // At most one branch fills the fields; any other item, null included, leaves them all
        // null, so the request then carries only the link, the index and what the video gives.
        if (item instanceof Media) {
            Media media = (Media) item;
            id = media.getId();
            // When the title is null, the name is used instead.
            title = media.getTitle() != null ? media.getTitle() : media.getName();
            type = media.getType();
            premium = media.getPremium();
            backdrop = media.getBackdropPath();
            poster = media.getPosterPath();
            vote = media.getVoteAverage();
        } else if (item instanceof ServerGroup) {
            ServerGroup episode = (ServerGroup) item;
            id = episode.getId();
            showId = episode.getMediaId();
            title = episode.getName();
            type = showType;
            episodeId = episode.getId();
            episodeName = episode.getName();
            episodeNumber = episode.getEpisodeNumber();
            backdrop = episode.getStillPath();
            vote = episode.getVoteAverage();
        } else if (item instanceof LatestEpisodes) {
            // A latest episode's own id is episodeId, while the request id is its media id and the
            // show id its serie id; it is the only item type that supplies a user agent and a
            // header.
            LatestEpisodes episode = (LatestEpisodes) item;
            id = episode.getMediaId();
            showId = episode.getSerieId();
            title = episode.getName();
            type = episode.getType();
            episodeId = episode.getId();
            episodeName = episode.getName();
            premium = episode.getPremium();
            userAgent = episode.getUserAgent();
            header = episode.getHeader();
        }
        // The video supplies the server, referer and subtitle link outright; its user agent and
        // header replace the item's only when non-null, so a latest episode's user agent survives
        // a video that has none.
        if (video != null) {
            server = video.getServer();
            referer = video.getReferer();
            userAgent = video.getUserAgent() != null ? video.getUserAgent() : userAgent;
            header = video.getHeader() != null ? video.getHeader() : header;
            subtitle = video.getSubtitleUrl();
        }
        // Several values fill more than one positional slot (title, backdrop and episodeName each
        // appear twice); the remaining slots are null.
        return PlaybackRequest.create(id, showId, server, type, title, url, backdrop, subtitle, null,
                episodeName, episodeId, null, episodeName, null, episodeIndex, episodeNumber, premium, null,
                null, backdrop, poster, null, null, null, title, vote, referer, userAgent, header);
    }

    /** Starts the in-app player with the request, and the media when the item is one. */
    public static void startPlayer(Context context, PlaybackRequest request, Object item) {
        // The link travels only inside the request; no other extra carries it.
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        intent.putExtra(EXTRA_REQUEST, request);
        // Only a Media item is also attached whole under EXTRA_MEDIA; episodes reach the player
        // only through the request.
        if (item instanceof Media) {
            intent.putExtra(EXTRA_MEDIA, (Media) item);
        }
        start(context, intent);
    }

    private static void play(Context context, String url, Object item, MediaItem2 video) {
        // The shared path of the in-app launchers below: build the request, then start the player
        // with the same item.
        startPlayer(context, buildRequest(url, item, video), item);
    }

    /**
     * Opens the link in the given player app, with the title; without the app, its store page
     * opens instead.
     */
    public static void openInApp(Context context, String url, Object item, String packageName) {
        // A null or empty link returns with no feedback, before any request is built.
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(packageName);
        intent.setDataAndType(Uri.parse(url), "video/*");
        PlaybackRequest request = buildRequest(url, item, null);
        if (request.getTitle() != null) {
            intent.putExtra("title", request.getTitle());
        }
        // Only PACKAGE_MX_PLAYER gets the headers extra, an array of name then value; since no
        // video is passed to buildRequest here, only a LatestEpisodes item can supply the user
        // agent.
        if (PACKAGE_MX_PLAYER.equals(packageName) && request.getUserAgent() != null) {
            intent.putExtra("headers", new String[]{"User-Agent", request.getUserAgent()});
        }
        // resolveActivity returns null when no activity of that package handles the intent, so a
        // missing app is caught before start could throw.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            start(context, intent);
        } else {
            openStorePage(context, packageName);
        }
    }

    public static void openStorePage(Context context, String packageName) {
        try {
            // The market: scheme is handled by an installed store app.
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // When no app takes the market: link, ActivityNotFoundException sends the user to the
            // store's web page instead, which a browser opens.
            start(context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Lets the user pick any installed video player for the link. */
    public static void openWithChooser(Context context, String url, Object item) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // No package is set, so any app that views video can answer.
        intent.setDataAndType(Uri.parse(url), "video/*");
        PlaybackRequest request = buildRequest(url, item, null);
        if (request.getTitle() != null) {
            intent.putExtra("title", request.getTitle());
        }
        // The chooser's heading is the title, or the url itself when the item gives none, as with
        // openLink's null item.
        start(context, Intent.createChooser(intent, request.getTitle() != null ? request.getTitle() : url));
    }

    /** Hands the link to ADM or 1DM; without either, ADM's store page opens. */
    public static void openInDownloader(Context context, String url, Object item) {
        openInDownloader(context, url, item, PACKAGE_ADM);
    }

    /**
     * Hands the link to the chosen download app (ADM or 1DM), else to the other one; without
     * either, the chosen one's store page opens.
     */
    public static void openInDownloader(Context context, String url, Object item, String preferred) {
        // The link is sent with no MIME type, unlike openInApp, so the download apps match on the
        // url alone; there is no empty-link check here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PlaybackRequest request = buildRequest(url, item, null);
        if (request.getTitle() != null) {
            intent.putExtra("title", request.getTitle());
        }
        // The fallback is PACKAGE_1DM only when ADM is preferred; for any other preference, 1DM or
        // an unknown package, it is ADM, so preferring 1DM tries 1DM and then ADM.
        String other = PACKAGE_ADM.equals(preferred) ? PACKAGE_1DM : PACKAGE_ADM;
        for (String packageName : new String[]{preferred, other}) {
            // The same intent is retargeted on each pass, so the title extra goes to whichever app
            // resolves first; the loop stops after that one start.
            intent.setPackage(packageName);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                start(context, intent);
                return;
            }
        }
        // Reached only when neither package resolves; the store page is the preferred app's, not
        // the fallback's.
        openStorePage(context, preferred);
    }

    /** Downloads the link into the public Downloads folder with the system download manager. */
    public static long download(Context context, String url, Object item) {
        // -1 stands in for a download id when there is no link.
        if (url == null || url.isEmpty()) {
            return -1;
        }
        Uri uri = Uri.parse(url);
        PlaybackRequest request = buildRequest(url, item, null);
        // The name is the title, else the url's last path segment, which is null for a url without
        // a path.
        String name = request.getTitle() != null ? request.getTitle() : uri.getLastPathSegment();
        DownloadManager.Request download = new DownloadManager.Request(uri)
                .setTitle(name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        (name != null ? name : "video").replaceAll("[\\\\/:*?\"<>|]", "_") + ".mp4");
        // Only a LatestEpisodes item yields a user agent here, since no video is passed to
        // buildRequest.
        if (request.getUserAgent() != null) {
            download.addRequestHeader("User-Agent", request.getUserAgent());
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue hands the request to the system service and returns at once with the download's
        // id; the transfer and the completion notification are the service's work.
        return manager.enqueue(download);
    }

    /**
     * Plays the link on the connected cast device, appended to its queue when one is playing;
     * without a device a message says so.
     */
    public static void castLink(Context context, String url, Object item, String image) {
        // Only a missing session or a missing remote media client counts as no device here.
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
        if (client == null) {
            showToast(context, "No cast device connected");
            return;
        }
        MediaQueueItem queueItem = new MediaQueueItem.Builder(castMediaInfo(url, item, image)).setAutoplay(true).build();
        // A non-null media status means the receiver already has media loaded, so the new item
        // goes to the end of its queue.
        if (client.getMediaStatus() != null) {
            client.queueAppendItem(queueItem, null);
        } else {
            // Otherwise a fresh one-item queue starts at index 0 with repeat off; the item's
            // autoplay lets the receiver play it when its turn comes.
            client.queueLoad(new MediaQueueItem[]{queueItem}, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        }
    }

    /** The media item that the cast receiver plays for the link: the item's title and picture. */
    public static MediaInfo castMediaInfo(String url, Object item, String image) {
        PlaybackRequest request = buildRequest(url, item, null);
        // The metadata type is movie for every item, episodes included.
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, request.getTitle());
        // An explicit image wins over the request's backdrop; with neither, the metadata has no
        // picture.
        String picture = image != null ? image : request.getBackdropPath();
        if (picture != null) {
            metadata.addImage(new WebImage(Uri.parse(picture)));
        }
        // The url also serves as the content id, and the stream is marked buffered rather than
        // live.
        return new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(metadata).build();
    }

    /**
     * With a connected cast session, shows the cast queue popup (play now, play next, add to
     * queue) for the link at the anchor, handled by the screen's queue listener, and returns true;
     * with none returns false (the caller plays locally).
     */
    public static boolean showCastQueuePopup(Context context, View anchor, String url, Object item, String image,
                                             CastQueueListenerFactory listener) {
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        // Here the session must also report itself connected before its client is used.
        RemoteMediaClient client = session != null && session.isConnected() ? session.getRemoteMediaClient() : null;
        if (client == null) {
            return false;
        }
        CastQueueManager queue = CastQueueManager.getInstance(context);
        PopupMenu popup = new PopupMenu(context, anchor);
        // The detached menu is used while the queue manager is detached or its queue is empty, the
        // full queue menu otherwise; the choices each holds come from those menu resources.
        popup.getMenuInflater().inflate(queue.detached || queue.getCount() == 0
                ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popup.getMenu());
        // The listener is built now, so it keeps the media info and client of this moment even if
        // the session changes later.
        popup.setOnMenuItemClickListener(listener.create(castMediaInfo(url, item, image), client));
        popup.show();
        return true;
    }

    /** Builds a screen's cast queue listener for the media item and the receiver's client. */
    public interface CastQueueListenerFactory {
        PopupMenu.OnMenuItemClickListener create(MediaInfo mediaInfo, RemoteMediaClient client);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws; an Activity starts the target in its own
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- in-app player ----

    public static void playLatestEpisode(Context context, String url, Object episode, AppContext settings) {
        // From here to startTrailer each in-app launcher goes through play; those without a
        // MediaItem2 pass none, so their requests have no server, referer or subtitle.
        play(context, url, episode, null);
    }

    public static void startLatestEpisode(Context context, String url, Object episode, AppContext settings) {
        play(context, url, episode, null);
    }

    public static void startEpisodeStream(Context context, String url, Object episode, AppContext settings) {
        play(context, url, episode, null);
    }

    public static void startEpisodeStreamFrom(Context context, String url, Object episode, AppContext settings) {
        play(context, url, episode, null);
    }

    public static void openEpisodeWithServer(Context context, String url, Object episode, AppContext settings) {
        play(context, url, episode, null);
    }

    public static void openEpisodeDetailsLink(Context context, String url, Object episode, AppContext settings) {
        play(context, url, episode, null);
    }

    public static void handleEpisodeStream(Context context, String url, Object episode, AppContext settings) {
        play(context, url, episode, null);
    }

    public static void openServerLink(Context context, String url, Object episode, AppContext settings) {
        play(context, url, episode, null);
    }

    public static void playServerItem(Context context, String url, Object episode, AppContext settings) {
        play(context, url, episode, null);
    }

    public static void playSeasonEpisode(Context context, String url, Object episode, AppContext settings) {
        play(context, url, episode, null);
    }

    public static void playEpisodeFromHome(Context context, String url, Object episode, AppContext settings) {
        play(context, url, episode, null);
    }

    public static void playEpisodeWithQuality(Context context, String url, Object episode, AppContext settings) {
        play(context, url, episode, null);
    }

    public static void launchServerStream(Context context, String url, Object item, AppContext settings) {
        play(context, url, item, null);
    }

    public static void startStream(Context context, String url, Object item, AppContext settings) {
        play(context, url, item, null);
    }

    public static void startMoviePlayback(Context context, String url, Object media, AppContext settings) {
        play(context, url, media, null);
    }

    public static void startMediaStream(Context context, String url, Object media, AppContext settings) {
        play(context, url, media, null);
    }

    public static void playMediaLink(Context context, String url, Object media, AppContext settings) {
        play(context, url, media, null);
    }

    public static void openMediaLink(Context context, String url, Object media, AppContext settings) {
        play(context, url, media, null);
    }

    public static void openStreamLink(Context context, String url, Object media, AppContext settings) {
        play(context, url, media, null);
    }

    public static void playStreamingLink(Context context, String url, Object media, AppContext settings) {
        play(context, url, media, null);
    }

    public static void streamMedia(Context context, String url, Object media, AppContext settings) {
        play(context, url, media, null);
    }

    public static void playMovieStream(Context context, String url, Object media, AppContext settings) {
        play(context, url, media, null);
    }

    public static void launchStreamWithConfig(Context context, String url, Object media, AppContext settings) {
        play(context, url, media, null);
    }

    public static void openStream(Context context, String url, Object item, AppContext settings) {
        play(context, url, item, null);
    }

    public static void playStream(Context context, String url, Object media, AppContext settings) {
        play(context, url, media, null);
    }

    /** The episode's player, started for the link; the helper is the caller's playback state. */
    public static void openEpisode(Context context, String url, Object episode, Object playbackHelper) {
        play(context, url, episode, null);
    }

    /** Plays the chosen quality's link of a stream, with the stream's headers. */
    public static void playStreaming(Context context, String url, AppContext settings, MediaItem2 video) {
        // With no item the request has no title, id or pictures; only the link and the video's
        // server, referer, headers and subtitle reach the player.
        play(context, url, null, video);
    }

    /** Plays the media's link from the details page. */
    public static void playEpisode(Context context, String url, AppContext settings, Object details, Media media, boolean autoplay) {
        play(context, url, media, null);
    }

    /** Plays an episode's chosen link from the anime details page. */
    public static void playEpisode(Context context, String url, AppContext settings, Object details, ServerGroup episode, boolean autoplay) {
        play(context, url, episode, null);
    }

    /**
     * This launcher and the five after it pass the video on, so its server, referer, headers and
     * subtitle join the media's fields in the request.
     */
    public static void openMediaStream(Context context, String url, Media media, MediaItem2 video) {
        play(context, url, media, video);
    }

    public static void openStream(Context context, String url, Media media, MediaItem2 video) {
        play(context, url, media, video);
    }

    public static void playMediaSource(Context context, String url, Media media, MediaItem2 video) {
        play(context, url, media, video);
    }

    public static void playStream(Context context, String url, Media media, MediaItem2 video) {
        play(context, url, media, video);
    }

    public static void startStream(Context context, Media media, String url, MediaItem2 video) {
        play(context, url, media, video);
    }

    public static void openPlayer(Context context, Media media, String url, String server, MediaItem2 video) {
        play(context, url, media, video);
    }

    /** Trailers and previews play in the in-app player as type "trailer". */
    public static void startTrailer(Context context, String url, String title, String image, AppContext settings, String preview) {
        // A null or empty url falls back to the preview link, which may itself be null.
        String link = url != null && !url.isEmpty() ? url : preview;
        // Trailer requests carry type "trailer", the title, and the image in two slots; the null
        // item means no Media extra is attached.
        startPlayer(context, PlaybackRequest.create(null, null, null, "trailer", title, link, image, null,
                null, null, null, null, null, null, null, null, null, null, null, image, null, null, null,
                null, null, null, null, null, null), null);
    }

    public static void startPreview(Context context, String url, String title, String image, AppContext settings, String preview) {
        startTrailer(context, url, title, image, settings, preview);
    }

    public static void openTrailer(Context context, String url, String title, String image, AppContext settings, String preview) {
        startTrailer(context, url, title, image, settings, preview);
    }

    // ---- VLC ----

    public static void launchEpisode(Context context, String url, Object episode, AppContext settings) {
        // Every launcher in this group calls openInApp with PACKAGE_VLC: an empty link does
        // nothing, and a device without the app gets its store page.
        openInApp(context, url, episode, PACKAGE_VLC);
    }

    public static void openInVlc(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_VLC);
    }

    public static void openLatestEpisode(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_VLC);
    }

    public static void openLatestEpisodeLink(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_VLC);
    }

    public static void openServerStream(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_VLC);
    }

    public static void startSeasonEpisode(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_VLC);
    }

    public static void playEpisodeLink(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_VLC);
    }

    public static void startVlcForEpisode(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_VLC);
    }

    public static void startVlcForLatest(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_VLC);
    }

    public static void streamEpisodeFromVlc(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_VLC);
    }

    public static void streamLatestEpisodeFromVlc(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_VLC);
    }

    public static void streamMediaFromVlc(Context context, String url, Object media, AppContext settings) {
        openInApp(context, url, media, PACKAGE_VLC);
    }

    public static void startDownloadEach(Context context, String url, Object episode, Object preferences) {
        openInApp(context, url, episode, PACKAGE_VLC);
    }

    /**
     * The Media overloads go through the same openInApp, with the media as the item that gives the
     * title.
     */
    public static void startMediaVideo(Context context, String url, Media media, MediaItem2 video) {
        openInApp(context, url, media, PACKAGE_VLC);
    }

    public static void startVlcForMedia(Context context, String url, Media media, MediaItem2 video) {
        openInApp(context, url, media, PACKAGE_VLC);
    }

    // ---- MX Player ----

    public static void playEpisode(Context context, String url, Object episode, AppContext settings) {
        // This group targets PACKAGE_MX_PLAYER through openInApp, the only package that also gets
        // a User-Agent header extra.
        openInApp(context, url, episode, PACKAGE_MX_PLAYER);
    }

    public static void playMedia(Context context, String url, Object media, AppContext settings) {
        openInApp(context, url, media, PACKAGE_MX_PLAYER);
    }

    public static void playMedia(Context context, String url, Media media, MediaItem2 video) {
        openInApp(context, url, media, PACKAGE_MX_PLAYER);
    }

    public static void playServer(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_MX_PLAYER);
    }

    public static void playServer(Context context, String url, Object episode, Media media) {
        openInApp(context, url, episode, PACKAGE_MX_PLAYER);
    }

    public static void openServerGroup(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_MX_PLAYER);
    }

    public static void openEpisodeStream(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_MX_PLAYER);
    }

    public static void startEpisodePlayback(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_MX_PLAYER);
    }

    public static void startLatestEpisodeStream(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_MX_PLAYER);
    }

    public static void startPreviewStream(Context context, String url, Object media, AppContext settings) {
        openInApp(context, url, media, PACKAGE_MX_PLAYER);
    }

    public static void startServerStream(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_MX_PLAYER);
    }

    public static void startStreaming(Context context, String url, Object item, AppContext settings) {
        openInApp(context, url, item, PACKAGE_MX_PLAYER);
    }

    public static void startMxPlayerForEpisode(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_MX_PLAYER);
    }

    public static void startMxPlayerForLatest(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_MX_PLAYER);
    }

    public static void startMxPlayerForMedia(Context context, String url, Object media, AppContext settings) {
        openInApp(context, url, media, PACKAGE_MX_PLAYER);
    }

    public static void streamEpisodeFromMxPlayer(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_MX_PLAYER);
    }

    public static void streamLatestEpisodeFromMxPlayer(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_MX_PLAYER);
    }

    public static void streamMediaFromMxPlayer(Context context, String url, Object media, AppContext settings) {
        openInApp(context, url, media, PACKAGE_MX_PLAYER);
    }

    // ---- Web Video Caster ----

    public static void streamEpisode(Context context, String url, Object episode, AppContext settings) {
        // This group targets PACKAGE_WEB_VIDEO_CASTER through openInApp, with the same empty-link
        // and store-page behaviour.
        openInApp(context, url, episode, PACKAGE_WEB_VIDEO_CASTER);
    }

    public static void playServerGroup(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_WEB_VIDEO_CASTER);
    }

    public static void openEpisodeLink(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_WEB_VIDEO_CASTER);
    }

    public static void startEpisode(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_WEB_VIDEO_CASTER);
    }

    public static void streamLatestEpisode(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_WEB_VIDEO_CASTER);
    }

    public static void openLatestEpisodeStream(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_WEB_VIDEO_CASTER);
    }

    public static void playEpisodeStream(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_WEB_VIDEO_CASTER);
    }

    public static void launchEpisodeStream(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_WEB_VIDEO_CASTER);
    }

    public static void streamEpisodeFromWebcast(Context context, String url, Object episode, AppContext settings) {
        openInApp(context, url, episode, PACKAGE_WEB_VIDEO_CASTER);
    }

    public static void startWebCast(Context context, String url, Object media, AppContext settings) {
        openInApp(context, url, media, PACKAGE_WEB_VIDEO_CASTER);
    }

    public static void streamMediaFromWebcast(Context context, String url, Media media, MediaItem2 video) {
        openInApp(context, url, media, PACKAGE_WEB_VIDEO_CASTER);
    }

    // ---- any installed player ----

    public static void openWith(Context context, String url, Object media, AppContext settings) {
        // These go to openWithChooser, so the user picks the player each time and nothing falls
        // back to a store page.
        openWithChooser(context, url, media);
    }

    public static void openMedia(Context context, String url, Object media, Object listener) {
        openWithChooser(context, url, media);
    }

    public static void playMovieLink(Context context, String url, Object media, Object playerSettings) {
        openWithChooser(context, url, media);
    }

    public static void launchStream(Context context, String url, Media media, MediaItem2 video) {
        openWithChooser(context, url, media);
    }

    public static void playStreamLink(Context context, String url, Media media, MediaItem2 video) {
        openWithChooser(context, url, media);
    }

    /** Opens the url with any app; the title is the payload text. */
    public static void openLink(Context context, String title, String url, String extra) {
        // The null item leaves the request without a title, so the chooser is headed by the url.
        openWithChooser(context, url, null);
    }

    // ---- cast ----

    public static void castEpisode(Context context, String url, Object episode, AppContext settings) {
        // With a null image the cast picture is the request's backdrop: a Media's backdrop, a
        // ServerGroup's still path, and none for a LatestEpisodes item.
        castLink(context, url, episode, null);
    }

    public static void castServerItem(Context context, String url, Object episode, AppContext settings) {
        castLink(context, url, episode, null);
    }

    public static void queueEpisode(Context context, String url, Object episode, AppContext settings) {
        castLink(context, url, episode, null);
    }

    public static void playOnCast(Context context, String url, Object media, AppContext settings) {
        castLink(context, url, media, null);
    }

    /** Casts the media's link; the next button is shown once the queue holds it. */
    public static void startCast(Context context, Media media, String genre, String url, View next) {
        // The media must be non-null, since its poster is read before castLink runs; the poster,
        // not the backdrop, becomes the cast picture.
        castLink(context, url, media, media.getPosterPath());
        if (next != null) {
            next.setVisibility(View.VISIBLE);
        }
    }

    // ---- downloads ----

    /** The ADM choice of the download options: hands the link to an external download manager. */
    public static void playLink(Context context, String url, Media media, AppContext settings, String subtitle, boolean external) {
        // Prefers PACKAGE_ADM and falls back to PACKAGE_1DM.
        openInDownloader(context, url, media, PACKAGE_ADM);
    }

    /** The 1DM choice of the download options. */
    public static void openLink(Context context, String url, Media media, AppContext settings, String subtitle, boolean external) {
        // Prefers PACKAGE_1DM and falls back to PACKAGE_ADM; if neither is installed, the store
        // page is 1DM's.
        openInDownloader(context, url, media, PACKAGE_1DM);
    }

    public static void openMediaLink(Context context, String url, Media media, AppContext settings, String subtitle, boolean external) {
        openInDownloader(context, url, media, PACKAGE_1DM);
    }

    public static void startDownload(Context context, String url, Object episode, Object preferences) {
        // These go to the system DownloadManager, with the given item naming the file; the id that
        // download returns is not handed back.
        download(context, url, episode);
    }

    public static void startDownload(Context context, String url, Object owner, Object type, ServerGroup episode, boolean notify) {
        download(context, url, episode);
    }

    public static void startEpisodePlayback(Context context, String url, Object repository, AppContext settings, ServerGroup episode, boolean notify) {
        download(context, url, episode);
    }
    // ---- ads ----

    private static boolean isOn(Object flag) {
        // Any value is read through its trimmed text: Integer 1, "1" and " TRUE " count as on,
        // while null, 0 and "yes" do not.
        String text = flag == null ? "" : String.valueOf(flag).trim();
        return "1".equals(text) || "true".equalsIgnoreCase(text);
    }

    private static int every(Object count) {
        try {
            // A missing or unreadable count means every play: null becomes the text "null", fails
            // parsing and gives 1, and zero or negative counts are raised to 1.
            return Math.max(1, Integer.parseInt(String.valueOf(count).trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Counts one more play for an enabled interstitial and says whether one is due: the settings
     * give "enabled" (1) and "show every N plays".
     */
    public static boolean interstitialDue(Object enabled, Object showEvery) {
        // A disabled network neither counts the play nor shows anything.
        if (!isOn(enabled)) {
            return false;
        }
        // The counter is shared by all networks, so plays counted for one network bring another's
        // ad closer too.
        adCounter++;
        // With show every 3 and the counter at 0, the first two calls return false and the third
        // true; this method never lowers the counter, so later enabled calls stay due until
        // adCounter is set back.
        return adCounter >= every(showEvery);
    }

    private static boolean hasText(String value) {
        return value != null && !value.isEmpty();
    }

    /** AdMob banner in the container. */
    public static void loadBannerAd(Activity activity, ViewGroup container, String unitId) {
        // Without a unit id the container is hidden, so no empty space is kept for an ad.
        if (!hasText(unitId)) {
            container.setVisibility(View.GONE);
            return;
        }
        com.google.android.gms.ads.AdView banner = new com.google.android.gms.ads.AdView(activity);
        banner.setAdUnitId(unitId);
        banner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        // Old views are removed first, so repeated calls leave one banner instead of stacking
        // them.
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /** Loads an AdMob interstitial and shows it at once. */
    public static void loadInterstitialAd(Activity activity, String unitId) {
        if (!hasText(unitId)) {
            return;
        }
        // The load is asynchronous; the callback shows the ad as soon as it arrives, with no
        // separate show step.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, unitId,
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        // adState goes back to 0 only here, once an ad has loaded, just before it
                        // is shown.
                        adState = 0;
                        ad.show(activity);
                    }
                });
        // Set right after the load request is made, since the load finishes later in the callback.
        adState = 1;
    }

    /** The same, when due under the interstitial's "enabled" and "show every" settings. */
    public static void loadInterstitialAd(Activity activity, Object enabled, String unitId, String showEvery) {
        // The play is counted before the unit id is checked, so an enabled network with an empty
        // unit still advances adCounter.
        if (interstitialDue(enabled, showEvery)) {
            loadInterstitialAd(activity, unitId);
        }
    }

    public static void initUnityAds(Activity activity, String enabled, String showEvery, AppContext settings) {
        if (interstitialDue(enabled, showEvery)) {
            // The placement id is read from the settings at show time, and UnityAds.show gets no
            // listener.
            com.unity3d.ads.UnityAds.show(activity, settings.getSettings().getUnityInterstitialPlacementId(), null);
        }
    }

    public static void initIronsourceInterstitial(Integer enabled, String showEvery) {
        if (interstitialDue(enabled, showEvery)) {
            // No placement and no listener are passed to IronSource here.
            com.ironsource.mediationsdk.IronSource.showInterstitial();
        }
    }

    public static void initAppnextInterstitial(String enabled, String showEvery, AppContext settings, Activity activity) {
        if (interstitialDue(enabled, showEvery)) {
            com.appnext.ads.interstitial.Interstitial interstitial =
                    new com.appnext.ads.interstitial.Interstitial(activity, settings.getSettings().getAppnextPlacementId());
            // The loaded callback is set before loadAd so the ad shows as soon as it is ready; a
            // new interstitial is made on each due play.
            interstitial.setOnAdLoadedCallback((placementId, creativeType) -> interstitial.showAd());
            interstitial.loadAd();
        }
    }

    public static void initVungleInterstitial(String enabled, String showEvery, AppContext settings) {
        if (interstitialDue(enabled, showEvery)) {
            // Vungle is asked to play the placement from the settings with a default AdConfig and
            // no listener.
            com.vungle.warren.Vungle.playAd(settings.getSettings().getVungleInterstitialPlacement(),
                    new com.vungle.warren.AdConfig(), null);
        }
    }


    public static void showMaxInterstitial(String enabled, String showEvery, boolean ready, com.applovin.mediation.ads.MaxInterstitialAd ad) {
        // ready is tested first, so when no ad is ready the && skips interstitialDue and the play
        // is not counted.
        if (ready && interstitialDue(enabled, showEvery)) {
            ad.showAd();
        }
    }

    public static void showInterstitial(String enabled, String showEvery, boolean ready, com.applovin.mediation.ads.MaxInterstitialAd ad) {
        showMaxInterstitial(enabled, showEvery, ready, ad);
    }

    public static void showInterstitialIfReady(String enabled, String showEvery, boolean ready, com.applovin.mediation.ads.MaxInterstitialAd ad) {
        showMaxInterstitial(enabled, showEvery, ready, ad);
    }

    /** The Appodeal interstitial (ad type 3), when its setting is on. */
    public static void initAppodeal(Activity activity, String enabled) {
        if (isOn(enabled)) {
            // Appodeal is gated only on the flag: it reads no show-every value and never touches
            // adCounter.
            com.appodeal.ads.Appodeal.show(activity, 3);
        }
    }

    // The details screens set up their ads in the same order (AdMob, Facebook, Appodeal,
    // StartApp, Unity, AdMob native, IronSource, Appnext, Vungle, AppLovin MAX), each screen with
    // its own names for the same steps; the helpers below are those steps under the other names.

    /** AdMob banner (movie details' first ad step: enabled, unit id, show every). */
    public static void setupBannerAds(Activity activity, String enabled, String unitId, String showEvery) {
        // Goes through the counted overload of loadInterstitialAd, so this step counts a play and,
        // when due, loads and shows an AdMob interstitial.
        loadInterstitialAd(activity, enabled, unitId, showEvery);
    }

    /**
     * An Integer flag works like text here, since isOn reads 1 as "1".
     */
    public static void showAdBanner(Activity activity, Integer enabled, String unitId, String showEvery) {
        loadInterstitialAd(activity, enabled, unitId, showEvery);
    }

    public static void showAdNetwork(Activity activity, String enabled, String unitId, String showEvery) {
        loadInterstitialAd(activity, enabled, unitId, showEvery);
    }

    /**
     * The only wrapper here that loads a banner into a container rather than counting a play.
     */
    public static void showFallbackAd(Activity activity, ViewGroup container, String unitId) {
        loadBannerAd(activity, container, unitId);
    }

    /** Unity interstitial step. */
    public static void setupInterstitialAds(Activity activity, String enabled, String showEvery, AppContext settings) {
        // These three names all reach initUnityAds and so share its counter.
        initUnityAds(activity, enabled, showEvery, settings);
    }

    public static void initRewardedAds(Activity activity, String enabled, String showEvery, AppContext settings) {
        initUnityAds(activity, enabled, showEvery, settings);
    }

    public static void showAdUnit(Activity activity, String enabled, String showEvery, AppContext settings) {
        initUnityAds(activity, enabled, showEvery, settings);
    }

    /** IronSource interstitial step. */
    public static void initAppLovin(String enabled, String showEvery) {
        // Same gate and same call as initIronsourceInterstitial, with the enabled flag given as
        // text; logAds below reaches it too.
        if (interstitialDue(enabled, showEvery)) {
            com.ironsource.mediationsdk.IronSource.showInterstitial();
        }
    }

    public static void logAds(String enabled, String showEvery) {
        initAppLovin(enabled, showEvery);
    }

    /** Appnext interstitial step. */
    public static void initVungle(String enabled, String showEvery, AppContext settings, Activity activity) {
        // These three names reach initAppnextInterstitial, whose argument order puts the activity
        // last.
        initAppnextInterstitial(enabled, showEvery, settings, activity);
    }

    public static void initAdNetwork(String enabled, String showEvery, AppContext settings, Activity activity) {
        initAppnextInterstitial(enabled, showEvery, settings, activity);
    }

    public static void showAdFormat(String enabled, String showEvery, AppContext settings, Activity activity) {
        initAppnextInterstitial(enabled, showEvery, settings, activity);
    }

    /** Vungle interstitial step. */
    public static void initInterstitialProvider(String enabled, String showEvery, AppContext settings) {
        // These three names reach initVungleInterstitial, which takes no activity.
        initVungleInterstitial(enabled, showEvery, settings);
    }

    public static void initAdSdk(String enabled, String showEvery, AppContext settings) {
        initVungleInterstitial(enabled, showEvery, settings);
    }

    public static void showVungleAd(String enabled, String showEvery, AppContext settings) {
        initVungleInterstitial(enabled, showEvery, settings);
    }
}
