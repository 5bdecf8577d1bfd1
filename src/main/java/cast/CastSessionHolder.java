package cast;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.quality.QualityOption;
import app.video.sources.DailymotionResolver;
import app.video.sources.DataArrayCallback;
import app.video.sources.DownloadLinkCallback;
import app.video.sources.DutragResolver;
import app.video.sources.IplhdLoader;
import app.video.sources.MdCoreCallback;
import app.video.sources.Mp4SourceCallback;
import app.video.sources.Mp4UploadUrlBuilder;
import app.video.sources.SourceParser;
import app.video.sources.SrcTagCallback;
import app.video.sources.VimeoLoader;
import app.video.sources.ZapurlResolver;

/**
 * Resolves the link of a hosted video (a page on a video host, not a media file) into the
 * playable addresses it offers. A screen makes one per pick, sets {@link #listener}, and calls
 * {@link #resolve(String)}; the host's page or API is read in the background through the resolvers
 * of app.video.sources, and the listener hears the qualities found, or onError.
 * Not related to Chromecast despite the name.
 */
public class CastSessionHolder {

    /** What a resolve reports, on the main thread. */
    /**
     * A row's resolver callbacks as the player chooser's options (app.listeners2
     * PlayerChoiceClickListener#6, #7) name them; parent is the row, whose owner is its list
     * (context and settings).
     */
    public static final class ItemHolder {

        private ItemHolder() {
        }

        /**
         * The callback of a title's qualities (ads.StreamHandler's
         * MediaPlaybackController.QualityCallback, through
         * medialist.MediaListAdapter.MediaViewHolder.MediaLinksCallback).
         */
        public abstract static class QualityListener {
            public final ads.StreamHandler.MediaPlaybackController parent;

            protected QualityListener(ads.StreamHandler.MediaPlaybackController parent) {
                this.parent = parent;
            }
        }

        /**
         * The callback of a slide's first-episode qualities
         * (DialogMediaAdapter.DialogMediaViewHolder.MediaHolder, through
         * medialist.MediaListAdapter.MediaViewHolder.SeasonLinksCallback).
         */
        public abstract static class VlcQualityListener {
            public final app.listeners3.DialogMediaAdapter.DialogMediaViewHolder parent;

            protected VlcQualityListener(app.listeners3.DialogMediaAdapter.DialogMediaViewHolder parent) {
                this.parent = parent;
            }
        }
    }

    public interface QualityListener extends app.tasks.StreamTask.Listener {
        /**
         * The addresses found, each with its quality name. multipleQualities is true when the
         * host offers several qualities to choose from, false when there is one address to play.
         */
        void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities);

        /** The link could not be resolved (unknown page, network error, nothing found). */
        void onError();
    }

    // Extractor settings the screens pass before resolving: values from the server's settings,
    // then values from AppConfig. The resolvers of this build send no key or header, so nothing
    // here reads them yet.
    public static String apiKey;
    public static String settingsKey;
    public static String extractorKey;
    public static String resolverToken;
    public static String apiToken;
    public static String appSecret;
    public static String hostsConfig;
    public static String headerConfig;
    public static String customConfig;
    public static String castContext;
    public static String castCallback;
    public static String adUrl;
    public static String userAgent;
    public static String hostsKey;
    public static String resolverKey;
    public static String defaultToken;
    public static String headerValue;
    public static String appId;
    public static String token;
    public static String baseUrl;
    public static String castUrl;
    public static String config;

    public final Context context;
    public QualityListener listener;
    /** The listener as some screens set it; used when {@link #listener} is not set. */
    public QualityListener qualityCallback;
    /** The listener under a third name; used when neither of the above is set. */
    public QualityListener callback;
    /** The listener under a fourth name; used when none of the above is set. */
    public QualityListener qualityListener;
    /** The listener as the featured series' server pick sets it; used when none of the above is set. */
    public QualityListener playbackTask;

    public CastSessionHolder(Context context) {
        this.context = context;
    }

    /**
     * Picks the resolver by the link's host. A link that already names a media file is reported
     * as it is; a link of a host no resolver knows ends in onError.
     */
    public void resolve(String url) {
        final QualityListener target = listener != null ? listener : qualityCallback != null ? qualityCallback : callback != null ? callback : qualityListener != null ? qualityListener : playbackTask;
        if (target == null) {
            return;
        }
        if (url == null || url.trim().isEmpty()) {
            target.onError();
            return;
        }
        final String link = url.toLowerCase(Locale.ROOT);
        if (link.contains("dailymotion.com")) {
            DailymotionResolver.resolveDailymotion(url, target, context);
        } else if (link.contains("vimeo.com")) {
            VimeoLoader.loadVimeo(url, target);
        } else if (link.contains("iplhd.")) {
            IplhdLoader.loadSources(url, target);
        } else if (link.contains("dutrag.")) {
            DutragResolver.resolveDutrag(url, target);
        } else if (link.contains("zapurl.")) {
            ZapurlResolver.resolveZapurl(url, target);
        } else if (link.contains("fembed.") || link.contains("feurl.") || link.contains("fcdn.")) {
            final String api = sourceApiUrl(url);
            if (api == null) {
                target.onError();
            } else {
                new ANRequest<>(new ANRequest.PostRequestBuilder<>(api)).getAsString(new DataArrayCallback(target));
            }
        } else if (link.contains("mp4upload.com")) {
            get(Mp4UploadUrlBuilder.toEmbedUrl(url), new Mp4SourceCallback(target));
        } else if (link.contains("mixdrop.")) {
            get(url, new MdCoreCallback(target));
        } else if (link.contains("mediafire.com")) {
            get(url, new DownloadLinkCallback(target));
        } else if (link.contains("vidoza.")) {
            get(url, new SrcTagCallback(target));
        } else if (isMediaFile(link)) {
            final ArrayList<QualityOption> options = new ArrayList<>();
            final QualityOption option = new QualityOption();
            option.quality = "Normal";
            option.url = url;
            options.add(option);
            target.onSuccess(options, false);
        } else if (link.contains("faselhd") || link.contains("putmovies.com")
                || link.contains("easyplayer") || link.contains("xkanga") || link.contains("bostream")) {
            SourceParser.routeByHost(url, target);
        } else {
            target.onError();
        }
    }

    /** {@link #resolve(String)} under the name some screens call it by. */
    public void load(String url) {
        resolve(url);
    }

    /** {@link #resolve(String)} as the series server picker calls it. */
    public void start(String url) {
        resolve(url);
    }

    /** {@link #resolve(String)} under another name some screens call it by. */
    public void find(String url) {
        resolve(url);
    }

    /** {@link #resolve(String)} as the in-player lists call it before playing or casting a link. */
    public void extract(String url) {
        resolve(url);
    }

    /** {@link #resolve(String)} under the name the in-player episode list calls it by. */
    public void cast(String url) {
        resolve(url);
    }

    private static void get(String url, com.androidnetworking.interfaces.StringRequestListener callback) {
        new ANRequest<>(new ANRequest.GetRequestBuilder<>(url)).getAsString(callback);
    }

    /** The /api/source/&lt;id&gt; address of a player page (".../v/&lt;id&gt;" or ".../f/&lt;id&gt;"). */
    private static String sourceApiUrl(String url) {
        final Matcher matcher = Pattern.compile("^(https?://[^/]+)/(?:v|f)/([^/?#&]+)").matcher(url);
        return matcher.find() ? matcher.group(1) + "/api/source/" + matcher.group(2) : null;
    }

    private static boolean isMediaFile(String link) {
        String path = link;
        final int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.endsWith(".mp4") || path.endsWith(".m3u8") || path.endsWith(".mkv")
                || path.endsWith(".webm");
    }
}
