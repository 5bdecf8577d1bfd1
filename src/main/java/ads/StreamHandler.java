package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemMediaBinding;
import app.factory.AnimeRepository;
import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.media.MediaItem2;
import app.playback.PlaybackGate;
import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import cast.CastSessionHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import seasons.SeasonItem;
import servers.ServerItem;
import settings.AppContext;

/**
 * The search tab's result list (PlaybackBinder). A tap on a result loads the title's details by
 * its type; the type observers (TypeZero/One/Two, StreamingMediaObserver) check access and play
 * it through the row's MediaPlaybackController, after an interstitial when the settings ask for
 * ads before play.
 */
public class StreamHandler extends RecyclerView.Adapter<StreamHandler.MediaPlaybackController> {

    public List<Media> items = new ArrayList<>();
    public Context context;
    public SharedPreferences sharedPreferences;
    public CompositeState mediaRepository;
    public AuthManager authManager;
    public AppContext settingsManager;
    /** The settings, as the quality pickers of the rows name them (config, settings). */
    public AppContext config;
    public AppContext settings;
    // The same settings, as the player chooser's option (PlayerChoiceClickListener#6) reads them.
    public AppContext appContext;
    public AppStatus tokenManager;
    /** Drops a pending ad countdown when a subscriber's title starts. */
    public final PlaybackGate accessManager = new PlaybackGate();
    /** The AdMob interstitial being shown before play; cleared when it closes. */
    public InterstitialAd interstitialAd;

    /** Replaces the results and the objects the rows play with. */
    public void addToContent(List<Media> items, Context context, SharedPreferences sharedPreferences, CompositeState mediaRepository,
            AuthManager authManager, AppContext settingsManager, AppStatus tokenManager) {
        this.items = items != null ? items : new ArrayList<>();
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.mediaRepository = mediaRepository;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        this.config = settingsManager;
        this.settings = settingsManager;
        this.appContext = settingsManager;
        this.tokenManager = tokenManager;
        notifyDataSetChanged();
    }

    /** {@link #addToContent} under the name the search tab's latest-titles observer uses. */
    public void addItems(List<Media> items, Context context, SharedPreferences sharedPreferences, CompositeState mediaRepository,
            AuthManager authManager, AppContext settingsManager, AppStatus tokenManager) {
        addToContent(items, context, sharedPreferences, mediaRepository, authManager, settingsManager, tokenManager);
    }

    /**
     * The search tab's suggested titles, in the argument order of its observer; the anime
     * repository is not needed by these rows.
     */
    public void addSuggested(List<Media> items, Context context, CompositeState mediaRepository, AppContext settingsManager,
            AuthManager authManager, AppStatus tokenManager, AnimeRepository animeRepository) {
        addToContent(items, context, sharedPreferences, mediaRepository, authManager, settingsManager, tokenManager);
    }

    @NonNull
    @Override
    public MediaPlaybackController onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaPlaybackController(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaPlaybackController holder, int position) {
        Media media = this.items.get(position);
        ViewUtils.loadPoster(this.context, holder.binding.posterImage, media.getPosterPath());
        holder.binding.mediaContainer.setOnClickListener(v -> holder.open(media));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class MediaPlaybackController extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;
        public final StreamHandler handler;
        public final StreamHandler outer = StreamHandler.this;
        // The list again, as the player chooser's option (PlayerChoiceClickListener#6) reads it.
        public final StreamHandler owner = StreamHandler.this;
        // The row itself, as the player sheet's entries reach the adapter (outerOuter.outer).
        public final MediaPlaybackController outerOuter = this;
        /** The title and ad type waiting for the interstitial to close. */
        public Media pendingMedia;
        public String pendingType;

        public MediaPlaybackController(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.handler = StreamHandler.this;
        }

        /** Loads the details of a result by its type and hands them to the type's observer. */
        public void open(Media media) {
            String key = settingsManager.getSettings().getApiKey();
            String type = media.getType() != null ? media.getType() : "movie";
            switch (type) {
                case "serie":
                    mediaRepository.api.getSerieById(media.getId(), key).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new TypeOneMediaObserver(this));
                    break;
                case "anime":
                    mediaRepository.api.getAnimeById(media.getId(), key).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new TypeTwoMediaObserver(this));
                    break;
                case "streaming":
                    mediaRepository.api.getStreamById(media.getId(), key).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamingMediaObserver(this));
                    break;
                default:
                    mediaRepository.api.getMediaDetails(media.getId(), key).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new TypeZeroMediaObserver(this));
                    break;
            }
        }

        /** A movie: its first video. */
        public void playTypeZero(Media media) {
            MediaItem2 video = media.getVideos().get(0);
            playLink(media, video.getLink(), video.getEmbed(), video.getSupportedHosts(), false);
        }

        /** A series: the first server of its first episode. */
        public void playTypeOne(Media media) {
            ServerItem server = firstServer(media);
            playLink(media, server.getLink(), server.getEmbed(), server.getSupportedHosts(), true);
        }

        /** An anime: the first server of its first episode. */
        public void playTypeTwo(Media media) {
            ServerItem server = firstServer(media);
            playLink(media, server.getLink(), server.getEmbed(), server.getSupportedHosts(), true);
        }

        /** A live stream: its first video, or its stream link when streaming videos are off. */
        public void playStreaming(Media media) {
            if (settingsManager.getSettings().getUseStreamingVideos() == 1) {
                MediaItem2 video = media.getVideos().get(0);
                playLink(media, video.getLink(), video.getEmbed(), video.getSupportedHosts(), false);
            } else {
                playLink(media, media.getStreamLink(), 0, 0, false);
            }
        }

        /** Runs the playback that waited for the interstitial. */
        public void continueAfterAd() {
            Media media = this.pendingMedia;
            String type = this.pendingType;
            this.pendingMedia = null;
            this.pendingType = null;
            if (media == null || type == null) {
                return;
            }
            switch (type) {
                case "0":
                    playTypeZero(media);
                    break;
                case "1":
                    playTypeOne(media);
                    break;
                case "2":
                    playTypeTwo(media);
                    break;
                case "streaming":
                    playStreaming(media);
                    break;
                default:
                    break;
            }
        }

        /** Sends the link to the connected cast device. */
        public void startCasting(Media media, String url) {
            ViewUtils.castLink(context, url, media, media.getPosterPath());
        }

        /** Plays the link in the app's player. */
        public void startPlayer(Media media, String url, String title) {
            ViewUtils.startMediaStream(context, url, media, settingsManager);
        }

        /** {@link #startPlayer} under the name the quality dialog uses (third argument: poster). */
        public void playStream(Media media, String url, String poster) {
            startPlayer(media, url, poster);
        }

        /** {@link #startPlayer} as the player sheet's own-player row names it (third: media type). */
        public void loadStream(Media media, String url, String type) {
            startPlayer(media, url, type);
        }

        /** {@link #startPlayer} as the player sheet's own-player row names it (third: stream type). */
        public void playMedia(Media media, String url, String streamType) {
            startPlayer(media, url, streamType);
        }

        /** {@link #startCasting} under the name the quality dialog uses. */
        public void castStream(Media media, String url) {
            startCasting(media, url);
        }

        /** Plays the first resolved quality in the app's player (hls: the media's HLS flag). */
        public void playFirstQuality(Media media, String url, Integer hls) {
            startPlayer(media, url, media.getTitle());
        }

        /**
         * Plays the picked quality in the app's player; progress (the media's saved position) is
         * not passed on here.
         */
        public void playWithOptions(Media media, String url, Integer progress) {
            startPlayer(media, url, media.getTitle());
        }

        /** Plays the picked quality in the app's player (hls: the media's HLS flag). */
        public void playWithQuality(Media media, String url, Integer hls) {
            startPlayer(media, url, media.getTitle());
        }

        /**
         * The resolver callback of a title's qualities, as the rows of its quality dialog
         * (ads.ChoiceClickListener type 0 and the player rows it opens) reach the row.
         */
        public class QualityCallback extends medialist.MediaListAdapter.MediaViewHolder.MediaLinksCallback {
            public final MediaPlaybackController parent = MediaPlaybackController.this;

            public QualityCallback() {
                super(MediaPlaybackController.this);
            }
        }

        /** The player sheet of a row's picked link, as its player rows (LinkSelectListener) see it. */
        public class SeasonClickHandler {
            public final MediaPlaybackController parent = MediaPlaybackController.this;
        }

        private ServerItem firstServer(Media media) {
            return media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0);
        }

        /**
         * Embed links open in EmbedActivity; links of supported hosts are resolved first (series
         * and anime through QualitySelectionListener); others are cast when a device is connected,
         * else played.
         */
        private void playLink(Media media, String link, Integer embed, Integer supportedHosts, boolean episodes) {
            if (embed != null && embed == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", link);
                context.startActivity(intent);
            } else if (supportedHosts != null && supportedHosts == 1) {
                CastSessionHolder resolver = new CastSessionHolder(context);
                resolver.listener = episodes ? new QualitySelectionListener(this, media) : new MovieQualities(this, media);
                resolver.resolve(link);
            } else {
                playOrCast(media, link);
            }
        }

        private void playOrCast(Media media, String url) {
            CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            if (session != null && session.isConnected()) {
                startCasting(media, url);
            } else {
                startPlayer(media, url, media.getTitle());
            }
        }

        /**
         * Shows the interstitial of the configured network (Unity or AdMob), then plays the title
         * of the given type ("0", "1", "2" or "streaming"). Any other network, or no activity to
         * show it on, plays at once.
         */
        public static void showAdBeforePlay(MediaPlaybackController controller, Media media, String type) {
            StreamHandler handler = controller.handler;
            controller.pendingMedia = media;
            controller.pendingType = type;
            String network = handler.settingsManager.getSettings().getAdNetwork();
            if (!(handler.context instanceof Activity) || network == null) {
                controller.continueAfterAd();
                return;
            }
            Activity activity = (Activity) handler.context;
            if (activity.getString(R.string.unityads).equals(network)) {
                controller.pendingMedia = null;
                controller.pendingType = null;
                UnityAds.show(activity, handler.settingsManager.getSettings().getUnityInterstitialPlacementId(),
                        new UnityAdShowListener(controller, type, media));
            } else if (activity.getString(R.string.admob).equals(network)) {
                InterstitialAd.load(activity, handler.settingsManager.getSettings().getAdmobInterstitialUnitId(),
                        new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd ad) {
                                handler.interstitialAd = ad;
                                ad.setFullScreenContentCallback(new InterstitialAdCallback(controller));
                                ad.show(activity);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                                handler.interstitialAd = null;
                                controller.continueAfterAd();
                            }
                        });
            } else {
                controller.continueAfterAd();
            }
        }
    }

    /** Resolved qualities of a movie or stream: one is played or cast, several are offered. */
    static final class MovieQualities implements CastSessionHolder.QualityListener {
        final MediaPlaybackController controller;
        final Media media;

        MovieQualities(MediaPlaybackController controller, Media media) {
            this.controller = controller;
            this.media = media;
        }

        @Override
        public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
            if (options == null || options.isEmpty()) {
                onError();
                return;
            }
            if (!multipleQualities) {
                controller.playOrCast(media, options.get(0).url);
                return;
            }
            Context context = controller.handler.context;
            QualityPicker.show(context, options, (dialog, which) -> controller.playOrCast(media, options.get(which).url));
        }

        @Override
        public void onError() {
            Toast.makeText(controller.handler.context, "Error", Toast.LENGTH_SHORT).show();
        }
    }
}
