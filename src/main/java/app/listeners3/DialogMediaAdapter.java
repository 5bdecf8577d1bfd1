package app.listeners3;

import ads.RewardedAdLoader;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.quabevia.R;
import com.quabevia.data.local.entity.Animes;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Series;
import com.quabevia.data.model.featureds.Featured;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.quabevia.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemFeaturedBinding;
import app.factory.CompositeState;
import app.managers.AdConfig;
import app.managers.AppStatus;
import cast.CastSessionHolder;
import com.startapp.sdk.adsbase.StartAppAd;
import app.managers.AuthManager;
import javax.inject.Provider;
import app.playback.PlaybackGate;
import app.playback.PlaybackRequest;
import app.media.MediaItem2;
import app.servers.ServerGroup;
import com.google.android.gms.cast.framework.CastSession;
import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.listeners2.ActionClickListener2;
import app.util.ViewUtils;
import factory.AuthRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.settings.SettingsRepository;
import settings.AppContext;

/**
 * The home screen's featured slider (filled by SeriesFragment from HomeResponse.getFeatured()).
 * Each slide offers play (loads the title's details) and add/remove from the watchlist; the
 * listeners and observers of those actions reach the adapter through the holder's outer field.
 */
public final class DialogMediaAdapter extends DetailScreen {

    // The rewarded ad of the network the settings name, shown by a slide's watch-ads gate
    // (RewardChoiceListener).
    public com.applovin.mediation.ads.MaxRewardedAd maxRewardedAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    /** Loads the rewarded ad of the network that the settings name for rewarded ads, once. */
    void loadRewardedAd(Context context) {
        if (appContext == null || maxRewardedAd != null || rewardedAd != null) {
            return;
        }
        String network = appContext.getSettings().getRewardedAdNetwork();
        if (context.getString(R.string.applovin).equals(network) && context instanceof android.app.Activity) {
            maxRewardedAd = com.applovin.mediation.ads.MaxRewardedAd.getInstance(appContext.getSettings().getApplovinRewardUnitId(), (android.app.Activity) context);
            maxRewardedAd.loadAd();
        } else if ("Admob".equals(network)) {
            RewardedAdLoader.load(context, appContext.getSettings().getAdUnitIdRewarded(), ad -> rewardedAd = ad);
        }
    }

    public List<Featured> items;
    public SharedPreferences preferences;
    public CompositeState mediaRepository;
    /** The history row of the title being played; saved through mediaRepository (CallbackDispatcher2 kind 6). */
    public com.quabevia.data.local.entity.History history;
    /** The anime record of the title whose watchlist button was tapped last (removed from the local list). */
    public Animes anime;
    // The same repository, as the featured play listener loads details through it.
    public CompositeState detailRepository;
    public AdConfig statusManager;
    public AppStatus sessionManager;
    public AuthRepository authRepository;
    public SettingsRepository settingsRepository;

    // Watchlist state of the slide last toggled: queueMode true means the item is listed, so the
    // next click removes it; pendingSeries is the local row written when the server list is off.
    public boolean queueMode;
    public Series pendingSeries;
    public final CompositeDisposable disposables = new CompositeDisposable();

    // More names the slide's listeners read the same objects by (bound in bindServices): the
    // settings, the preferences, the signed-in user, and the watchlist's server and local stores.
    public AppContext configProvider;
    public AppContext appConfig;
    public SharedPreferences sharedPreferences;
    public AuthManager session;
    public AuthRepository watchlistRepository;
    public CompositeState watchlistStore;
    // The request last handed to the player as another launcher names it (DetailScreen holds
    // playbackRequest and its genreName), the media type it names, and the key the extractor
    // calls pass on.
    public PlaybackRequest playRequest;
    public String mediaType;
    public String apiKey;
    // The signed-in user's access token (bound in bindServices), passed on in a request.
    public String userToken;
    // The source key of the title last played (Media.getSourceKey()), passed on in its request.
    public String mediaSource;
    // Resolver of the hosted link being played, and the StartApp ad shown before playback.
    public CastSessionHolder castHolder;
    public StartAppAd startAppAd;
    // Whether the web-view ad countdown has loaded its page (one flag per countdown kind).
    public boolean webViewLoaded;
    public boolean webViewLaunched;
    // The countdown WebViewAdTimer runs (AdPreRollController starts it), kept to cancel it.
    public CountDownTimer adCountdown;

    // The settings, the signed-in user (whose subscription status the play paths check) and the
    // API, under the names the slide's listeners read them; bound from the fields above once the
    // first slide is created.
    public AppContext settingsManager;
    public AppContext settings;
    public AppContext settingsProvider;
    public AuthManager authManager;
    public AuthManager networkState;
    // The repository as the play and watchlist listeners name it: remote loads and the local
    // watchlist check.
    public CompositeState apiService;
    // The signed-in user on demand, the server watchlist and the disposables, under the names the
    // watchlist listeners use.
    public final Provider<AuthManager> userSession = () -> authManager;
    public AuthRepository watchlistFactory;
    public final CompositeDisposable compositeDisposable = disposables;
    // Dropped before a subscriber's playback (one gate, three names).
    public final PlaybackGate playbackHelper = new PlaybackGate();
    public final PlaybackGate adLoader = playbackHelper;
    public final PlaybackGate adManager = playbackHelper;
    // The web-view ad countdown of the free path, kept so it can be cancelled.
    public CountDownTimer countDownTimer;
    public CountDownTimer countdownTimer;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    // The request of the last stream handed to the player, and its category/genre label.
    public PlaybackRequest mediaModel;
    public PlaybackRequest mediaStream;
    public String mediaCategory;
    public String mediaGenre;
    // The genre label handed to the player with the anime episode's request.
    public String streamSource;
    // The settings, as the external-player dialog hands them on.
    public AppContext listener;
    // Whether the slide last checked is in the user's favourites / server watchlist.
    public boolean isFavorite;
    public boolean inWatchlist;

    /** Points the alias fields at the objects the home screen handed over. */
    void bindServices(Context context) {
        settingsManager = appContext;
        settings = appContext;
        settingsProvider = appContext;
        listener = appContext;
        if (authManager == null) {
            authManager = new AuthManager(context);
        }
        networkState = authManager;
        connectivity = authManager;
        adPreRoll = playbackHelper;
        session = authManager;
        userToken = authManager.getUser() != null ? authManager.getUser().getAccessToken() : null;
        configProvider = appContext;
        appConfig = appContext;
        sharedPreferences = preferences;
        watchlistRepository = authRepository;
        watchlistStore = mediaRepository;
        detailRepository = mediaRepository;
        if (apiKey == null && appContext != null) {
            apiKey = appContext.getSettings().getApiKey();
        }
        if (startAppAd == null) {
            startAppAd = new StartAppAd(context);
        }
        loadRewardedAd(context);
        apiService = mediaRepository;
        watchlistFactory = authRepository;
    }

    @Override
    public DialogMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindServices(parent.getContext());
        ItemFeaturedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_featured, parent, false);
        return new DialogMediaViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(DialogMediaViewHolder holder, int position) {
        Featured featured = items.get(position);
        String title = featured.getTitle() != null ? featured.getTitle() : featured.getName();
        holder.binding.title.setText(title);
        holder.binding.image.setContentDescription(title);
        ViewUtils.loadImage(holder.itemView.getContext(), holder.binding.image, featured.getImage());
        // Play loads the title's details and plays it (or gates it behind an ad); the favourite
        // button adds it to or removes it from the watchlist; the trailer button loads the title
        // and opens its trailer preview.
        holder.binding.playButton.setOnClickListener(new FeaturedClickListener2(holder, featured, 0));
        holder.binding.favoriteButton.setOnClickListener(new FeaturedWatchlistClickListener(holder, featured, 1));
        holder.binding.trailerButton.setOnClickListener(new ActionClickListener2(holder, featured, 2));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        disposables.clear();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /** One slide; nested classes are the per-action callbacks that keep the slide as parent. */
    public static final class DialogMediaViewHolder extends DetailScreen.DetailHost {
        public static final int INIT_FLAG = 0;
        public static final int VIEW_TYPE = 0;
        // Read by the web-view ad countdown when it ends; no state is kept in it.
        public static final int adState = 0;
        // Milliseconds between progress updates of the reward countdown.
        public static final int updateInterval = 1000;

        // The adapter, read as outer.
        public final DialogMediaAdapter outer;
        // The same adapter as read by the detail-host listeners.
        public final DialogMediaAdapter screen;
        public final DialogMediaAdapter host;
        public final DialogMediaAdapter detailScreen;
        public final DialogMediaAdapter adapter;
        public final DialogMediaAdapter owner;
        public final ItemFeaturedBinding binding;
        // The title (and its type) waiting for an ad to close before it plays.
        public Media pendingMedia;
        public String pendingType;

        public DialogMediaViewHolder(DialogMediaAdapter outer, ItemFeaturedBinding binding) {
            super(binding.getRoot(), outer);
            this.outer = outer;
            this.screen = outer;
            this.host = outer;
            this.detailScreen = outer;
            this.adapter = outer;
            this.owner = outer;
            this.binding = binding;
        }

        /**
         * Plays the title in the app's player: a movie or stream its first video, a serie or anime
         * the first video of its first episode.
         */
        public void startPlayback(Media media) {
            List<MediaItem2> videos = media.getVideos();
            if (videos != null && !videos.isEmpty()) {
                ViewUtils.startStream(outer.context, videos.get(0).getLink(), media, outer.appContext);
                return;
            }
            ServerGroup episode = media.getSeasons().get(0).getEpisodes().get(0);
            ViewUtils.startEpisodeStream(outer.context, episode.getVideos().get(0).getLink(), episode, outer.appContext);
        }

        // The listeners start playback under the names of the media types.
        public void playMedia(Media media) {
            startPlayback(media);
        }

        @Override
        public void launchPlayer(Media media) {
            startPlayback(media);
        }

        @Override
        public void offerUnlock(Media media, String type) {
            showUnlockOptions(this, media, type);
        }

        public void playStreaming(Media media) {
            startPlayback(media);
        }

        public void playMovie(Media media) {
            startPlayback(media);
        }

        public void playSerie(Media media) {
            startPlayback(media);
        }

        public void playAnime(Media media) {
            startPlayback(media);
        }

        public void openStreaming(Media media) {
            startPlayback(media);
        }

        public void openMovie(Media media) {
            startPlayback(media);
        }

        // The loads that follow a rewarded ad (PlayerCallbacks), one per media type.
        public void loadMovie(Media media) {
            startPlayback(media);
        }

        public void loadSerie(Media media) {
            startPlayback(media);
        }

        public void loadAnime(Media media) {
            startPlayback(media);
        }

        public void loadStreaming(Media media) {
            startPlayback(media);
        }

        public void openSerie(Media media) {
            startPlayback(media);
        }

        public void openAnime(Media media) {
            startPlayback(media);
        }

        public void openMedia(Media media) {
            startPlayback(media);
        }

        public void onMovie(Media media) {
            startPlayback(media);
        }

        public void onSerie(Media media) {
            startPlayback(media);
        }

        public void onAnime(Media media) {
            startPlayback(media);
        }

        public void onStreaming(Media media) {
            startPlayback(media);
        }

        /** Offers a movie's chosen quality to the connected cast device's queue (cast queue menu). */
        public void playStream(Media media, String url) {
            if (!ViewUtils.showCastQueuePopup(outer.context, itemView, url, media, media.getPosterPath(),
                    (mediaInfo, client) -> new CastQueueMenuListener(this, mediaInfo, client, 0))) {
                ViewUtils.castLink(outer.context, url, media, media.getPosterPath());
            }
        }

        public void startCast(Media media, CastSession session, String url) {
            playStream(media, url);
        }

        @Override
        public void castLink(ServerGroup episode, CastSession session, String url, Media media) {
            castStream(episode, session, url, media);
        }

        @Override
        public void castItem(Media media, CastSession session, String url) {
            playStream(media, url);
        }

        @Override
        public void openLink(Media media, int position, String url) {
            startStream(this, media, url, null, position);
        }

        /** A video picked in the slide's server dialog plays (the same as openLink). */
        public void select(Media media, int position, String url) {
            openLink(media, position, url);
        }

        @Override
        public void playItem(Media media, int position, MediaItem2 video) {
            CastSessionHolder resolver = new CastSessionHolder(outer.context);
            resolver.listener = new MediaDetailsHolder(this, media);
            resolver.resolve(video.getLink());
        }

        /**
         * Plays a movie's chosen quality in the app's player (which reads the referer from
         * AppConfig); sourceKey, the media's source key, is not needed by it.
         */
        public void playWithReferer(Media media, String url, String sourceKey) {
            List<MediaItem2> videos = media.getVideos();
            ViewUtils.startStream(outer.context, media, url, videos != null && !videos.isEmpty() ? videos.get(0) : null);
        }

        /** Offers an episode's resolved link to the connected cast device's queue (cast queue menu). */
        public void castStream(ServerGroup episode, CastSession session, String url, Media media) {
            String image = episode.getStillPath() != null ? episode.getStillPath() : media.getPosterPath();
            if (!ViewUtils.showCastQueuePopup(outer.context, itemView, url, episode, image,
                    (mediaInfo, client) -> new SeriesCastQueueMenuListener(this, mediaInfo, client, 0))) {
                ViewUtils.castLink(outer.context, url, episode, image);
            }
        }

        // The quality callbacks name the cast step so too.
        public void startCasting(ServerGroup episode, CastSession session, String url, Media media) {
            castStream(episode, session, url, media);
        }

        public void play(ServerGroup episode, CastSession session, String url, Media media) {
            castStream(episode, session, url, media);
        }

        /** Sends a movie's chosen video to the connected cast device. */
        public void startCasting(Media media, String url) {
            playStream(media, url);
        }

        /** Opens an embedded video's page in the embed screen. */
        public void openEmbed(String link) {
            Intent intent = new Intent(outer.context, EmbedActivity.class);
            intent.putExtra("link", link);
            outer.context.startActivity(intent);
        }

        /**
         * The player chooser (dialog_bottom_stream) for a movie's video: VLC, MX Player, Web Video
         * Caster or the app's own player; hls is the video's stream flag, which the app's player
         * reads from the video itself.
         */
        public void openWithPlayerOptions(Media media, String url, Integer hls, MediaItem2 video) {
            Context context = outer.context;
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.setCancelable(true);
            dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
                ViewUtils.startVlcForMedia(context, url, media, video);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
                ViewUtils.startMxPlayerForMedia(context, url, media, outer.appContext);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
                ViewUtils.streamMediaFromWebcast(context, url, media, video);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
                ViewUtils.startStream(context, media, url, video);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        /** Plays the title that waited for the interstitial, once it is dismissed. */
        public void resumeAfterAd() {
            Media media = pendingMedia;
            pendingMedia = null;
            if (media != null) {
                startPlayback(media);
            }
        }

        /**
         * Shows the Facebook interstitial of the settings; InterstitialAdHandler plays the title by
         * type once it is dismissed.
         */
        public static void showAdThenPlay(DialogMediaViewHolder holder, Media media, String type) {
            holder.pendingMedia = media;
            holder.pendingType = type;
            DialogMediaAdapter outer = holder.outer;
            InterstitialAd ad = new InterstitialAd(outer.context, outer.settingsManager.getSettings().getFacebookInterstitialId());
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdHandler(holder, ad, type, media)).build());
        }

        /**
         * The watch-to-unlock dialog of a free user: go pro opens the settings (plans), watch ads
         * plays the title after an ad, close dismisses.
         */
        public static void showUnlockOptions(DialogMediaViewHolder holder, Media media, String type) {
            Context context = holder.outer.context;
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            dialog.setCancelable(true);
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
            });
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                showAdThenPlay(holder, media, type);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        public static void openPlayer(DialogMediaViewHolder holder, Media media, String type) {
            showUnlockOptions(holder, media, type);
        }

        /** startStream as the quality picker names it. */
        public static void playSelectedQuality(DialogMediaViewHolder holder, Media media, String url, String quality, int position) {
            startStream(holder, media, url, quality, position);
        }

        /** Plays video number position of media (the chosen quality's url) in the app's player. */
        public static void startStream(DialogMediaViewHolder holder, Media media, String url, String quality, int position) {
            List<MediaItem2> videos = media.getVideos();
            MediaItem2 video = videos != null && position >= 0 && position < videos.size() ? videos.get(position) : null;
            ViewUtils.startStream(holder.outer.context, media, url, video);
        }

        /** The slide waiting for a rewarded ad before playback. */
        public static class RewardAdSlot {
            public final DialogMediaViewHolder parent;
            // The same slide, as the player and dialog listeners name it.
            public final DialogMediaViewHolder host;
            public final DialogMediaViewHolder holder;

            public RewardAdSlot(DialogMediaViewHolder parent) {
                this.parent = parent;
                this.holder = parent;
                this.host = parent;
            }
        }

        /**
         * The slide while the hosted link of a title's video is resolved: several qualities are
         * offered in a picker, one is played at once in the app's player.
         */
        public static final class MediaDetailsHolder implements CastSessionHolder.QualityListener {
            public final DialogMediaViewHolder parent;
            // The slide again, as the quality picker's listeners read it.
            public final DialogMediaViewHolder host;
            public Media media;

            public MediaDetailsHolder(DialogMediaViewHolder parent) {
                this.parent = parent;
                this.host = parent;
            }

            public MediaDetailsHolder(DialogMediaViewHolder parent, Media media) {
                this.parent = parent;
                this.host = parent;
                this.media = media;
            }

            @Override
            public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
                Context context = parent.outer.context;
                if (!multipleQualities) {
                    ViewUtils.startStream(context, options.get(0).url, media, parent.outer.appContext);
                    return;
                }
                QualityPicker.show(context, options,
                        (dialog, which) -> ViewUtils.startStream(context, options.get(which).url, media, parent.outer.appContext));
            }

            @Override
            public void onError() {
                Toast.makeText(parent.outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The slide while the hosted link of a movie is resolved for the cast-aware picker: the
         * qualities found are offered (QualityDialogClickListener casts the chosen one to a
         * connected device or plays it), a single one is handled as if picked. It is also the
         * reward slot the built-in player's launcher reads.
         */
        public static final class StreamQualityCallback extends RewardAdSlot implements CastSessionHolder.QualityListener {
            public final DialogMediaViewHolder owner;
            public final CastSession castSession;
            public final Media media;

            public StreamQualityCallback(DialogMediaViewHolder owner, CastSession castSession, Media media) {
                super(owner);
                this.owner = owner;
                this.castSession = castSession;
                this.media = media;
            }

            private QualityDialogClickListener picker(ArrayList<QualityOption> options) {
                float rating = media.getVoteAverage() != null ? media.getVoteAverage() : 0f;
                return new QualityDialogClickListener(this, castSession, media, options, media.getTitle(),
                        media.getPosterPath(), media.getBackdropPath(), null, null, media.getReleaseDate(),
                        media.getGenreName(), media.getOverview(), null, null, null, 0, null, null, null,
                        rating, media.getOverview(), null, 0);
            }

            @Override
            public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
                if (!multipleQualities) {
                    picker(options).onClick(null, 0);
                    return;
                }
                Context context = owner.outer.context;
                QualityPicker.show(context, options, picker(options));
            }

            @Override
            public void onError() {
                Toast.makeText(owner.outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        /** The slide while a movie's stream links are resolved. */
        public static final class MediaHolder extends medialist.MediaListAdapter.MediaViewHolder.SeasonLinksCallback {
            public final DialogMediaViewHolder parent;
            // The slide again, as the quality dialog's listener reads it.
            public final DialogMediaViewHolder host;

            public MediaHolder(DialogMediaViewHolder parent) {
                super(parent);
                this.parent = parent;
                this.host = parent;
            }
        }

        /** The slide while an episode's stream links are resolved. */
        public static final class EpisodeHolder {
            public final DialogMediaViewHolder parent;

            public EpisodeHolder(DialogMediaViewHolder parent) {
                this.parent = parent;
            }
        }
    }
}
