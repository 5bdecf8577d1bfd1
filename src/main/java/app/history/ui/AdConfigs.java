package app.history.ui;

import ads.RewardedAdLoader;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import app.factory.AnimeRepository;
import app.factory.CompositeState;
import app.listeners3.SeriesCastQueueMenuListener;
import app.managers.AuthManager;
import app.media.MediaItem2;
import app.playback.PlaybackGate;
import app.playback.PlaybackRequest;
import app.quality.QualityPicker;
import app.response.HomeResponse;
import app.servers.ServerGroup;
import app.util.AppConfig;
import app.util.ViewUtils;
import cast.CastSessionHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import servers.ServerItem;
import settings.AppContext;

/**
 * The "continue watching" row: one card per History entry, with the resume bar of the entry and
 * the rewarded ad that the watch-ads-to-play gate shows. Playing a movie entry fetches the movie
 * and plays its video; playing a serie or anime entry fetches the episode's servers and plays the
 * chosen one in the in-app player.
 */
public class AdConfigs extends adapter.MediaAdapter {

    public final List<History> items = new ArrayList<>();
    public final Context context;
    /** The app settings; the listeners read them under three names. */
    public final AppContext settingsManager;
    public final AppContext settings;
    public final AppContext appContext;
    public final AppContext config;
    // The settings, as the download entry of a card reads them.
    public final AppContext prefs;
    /** The signed-in user; the premium check reads it as sharedPreferences. */
    public final AuthManager authManager;
    public final AuthManager sharedPreferences;
    public final CompositeState mediaRepository;
    public final AnimeRepository animeRepository;
    /** Drops the web-view ad countdown when a subscriber's entry starts. */
    public final PlaybackGate premiumHandler;
    /** History removals run here. */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The web-view ad countdown shown before a free entry plays. */
    public CountDownTimer countDownTimer;
    /** Resolves supported-host links to their qualities. */
    public CastSessionHolder castSessionHolder;
    /**
     * The episode a card's resume bar is checked against (UiObserver kind 8 compares its id with
     * the saved resume's episode id).
     */
    public CurrentMedia currentMedia;

    /** The media now shown by a card, by its episode. */
    public static final class CurrentMedia {
        public final ServerGroup episode;

        public CurrentMedia(ServerGroup episode) {
            this.episode = episode;
        }

        public ServerGroup getEpisode() {
            return episode;
        }
    }

    // The rewarded ad of the network the settings name, shown by the watch-ads gate.
    public MaxRewardedAd appLovinAd;
    public RewardedVideo appnextAd;
    public StartAppAd startAppAd;
    public RewardedAd rewardedAd;

    public AdConfigs(Context context, AppContext settingsManager, AuthManager authManager, CompositeState mediaRepository,
                     AnimeRepository animeRepository, PlaybackGate premiumHandler) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.settings = settingsManager;
        this.appContext = settingsManager;
        this.config = settingsManager;
        this.prefs = settingsManager;
        this.authManager = authManager;
        this.sharedPreferences = authManager;
        this.mediaRepository = mediaRepository;
        this.animeRepository = animeRepository;
        this.premiumHandler = premiumHandler;
    }

    /** Shows the given entries, newest first as the caller orders them. */
    public void setHistory(List<History> history) {
        items.clear();
        if (history != null) {
            items.addAll(history);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        loadRewardedAd();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        compositeDisposable.clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** Loads the rewarded ad of the network that the settings name for rewarded ads. */
    public void loadRewardedAd() {
        String network = settingsManager.getSettings().getDefaultRewardedNetworkAds();
        if (context.getString(R.string.applovin).equals(network) && context instanceof Activity) {
            appLovinAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), (Activity) context);
            appLovinAd.loadAd();
        } else if (context.getString(R.string.appnext).equals(network)) {
            appnextAd = new RewardedVideo(context, settingsManager.getSettings().getAppNextRewardedPlacementId());
            appnextAd.loadAd();
        } else if (context.getString(R.string.startapp).equals(network)) {
            startAppAd = new StartAppAd(context);
        } else if (context.getString(R.string.admob).equals(network)) {
            RewardedAdLoader.load(context, settingsManager.getSettings().getAdUnitIdRewarded(), ad -> rewardedAd = ad);
        }
    }

    @NonNull
    @Override
    public AdConfigHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdConfigHolder(this, HistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull AdConfigHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return AdConfigHolder.ITEM_TYPE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One history card. The listeners reach the adapter under five names. */
    /**
     * Casts the link of a history entry's episode to the connected device, named after the
     * episode of the response. The anchor is the card the cast was started from.
     */
    public static void castToDevice(AdConfigs adapter, HomeResponse response, String link, CastSession session, View anchor, History history) {
        Object episode = response != null && response.getEpisodes() != null && !response.getEpisodes().isEmpty()
                ? response.getEpisodes().get(0) : history;
        String image = history != null ? history.stillPath : null;
        // The card's holder, whose cast queue menu (SeriesCastQueueMenuListener) takes the link.
        RecyclerView.ViewHolder card = anchor != null && anchor.getParent() instanceof RecyclerView
                ? ((RecyclerView) anchor.getParent()).findContainingViewHolder(anchor) : null;
        if (card instanceof AdConfigHolder && ViewUtils.showCastQueuePopup(adapter.context, anchor, link, episode, image,
                (mediaInfo, client) -> new SeriesCastQueueMenuListener(
                        new AdConfigHolder.CastObserver((AdConfigHolder) card, history), mediaInfo, client, 1))) {
            return;
        }
        ViewUtils.castLink(adapter.context, link, episode, image);
    }

    public static class AdConfigHolder extends adapter.MediaAdapter.ItemHolder {
        public static final int ITEM_TYPE = 0;
        public static final int VIEW_TYPE = ITEM_TYPE;
        public static final int viewType = ITEM_TYPE;
        public static final int initMarker = ITEM_TYPE;
        public static final int REQUEST_CODE = 1;

        public final AdConfigs owner;
        public final AdConfigs adapter;
        public final AdConfigs adConfigs;
        public final AdConfigs screen;
        public final AdConfigs host;
        public final AdConfigs configs;
        public final HistoryItemBinding binding;
        /** The card as the cast paths read it; castView anchors the cast queue popup. */
        public final AdConfigHolder activityHolder = this;
        public final View castView;
        /** The entry bound last. */
        public History history;
        /** The resume data the card observes now, and its observer. */
        private LiveData<?> resumeData;
        private androidx.lifecycle.Observer<?> resumeObserver;

        public AdConfigHolder(AdConfigs adapter, HistoryItemBinding binding) {
            super(binding.root, adapter);
            this.adConfigs = adapter;
            this.owner = adapter;
            this.adapter = adapter;
            this.screen = adapter;
            this.host = adapter;
            this.configs = adapter;
            this.binding = binding;
            this.castView = binding.root;
        }

        public void bind(History history) {
            this.history = history;
            binding.title.setText(history.getTitle());
            boolean episode = "1".equals(history.type) || "anime".equals(history.type);
            binding.episodeTitle.setText(episode ? history.episodeLabel : null);
            binding.episodeTitle.setVisibility(episode ? View.VISIBLE : View.GONE);
            ViewUtils.loadPosterImage(outer.context, binding.poster,
                    history.getBackdropPath() != null ? history.getBackdropPath() : history.getPosterPath());
            binding.resumeLayout.setVisibility(View.GONE);
            binding.rootLayout.setOnClickListener(v -> playHistory(history));
            binding.rootLayout.setOnLongClickListener(v -> {
                Toast.makeText(outer.context, history.getTitle(), Toast.LENGTH_SHORT).show();
                return true;
            });
            Integer resumeId = resumeId(history);
            clearResumeObserver();
            if (resumeId != null && outer.context instanceof LifecycleOwner) {
                observeResume((LifecycleOwner) outer.context, outer.mediaRepository.getResumeById(resumeId), resume -> {
                    if (resume != null && resume.getPosition() != null && resume.getDuration() != null
                            && resume.getDuration() > 0
                            && resume.getDeviceId() != null
                            && resume.getDeviceId().equals(ViewUtils.getDeviceId(outer.context))) {
                        binding.resumeLayout.setVisibility(View.VISIBLE);
                        binding.resumeProgressBar.setProgress((int) (resume.getPosition() * 100.0 / resume.getDuration()));
                        binding.timeRemaining.setText(ViewUtils.formatTime(resume.getDuration() - resume.getPosition(), true));
                    } else {
                        binding.resumeLayout.setVisibility(View.GONE);
                    }
                });
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void clearResumeObserver() {
            if (resumeData != null && resumeObserver != null) {
                ((LiveData) resumeData).removeObserver((androidx.lifecycle.Observer) resumeObserver);
            }
            resumeData = null;
            resumeObserver = null;
        }

        private <T> void observeResume(LifecycleOwner owner, LiveData<T> data, androidx.lifecycle.Observer<T> observer) {
            resumeData = data;
            resumeObserver = observer;
            data.observe(owner, observer);
        }

        /** Episodes resume by episode id, movies by their id. */
        private static Integer resumeId(History history) {
            String id = history.episodeId != null ? history.episodeId : history.getId();
            try {
                return id == null ? null : Integer.valueOf(id);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** The reward was earned: the entry plays. */
        public void playAfterReward(History history) {
            playHistory(history);
        }

        /**
         * Plays the entry: a movie ("0") is fetched and its video plays; a serie ("1") or anime
         * episode has its servers fetched and the chosen server plays.
         */
        public void playHistory(History history) {
            String apiKey = outer.settingsManager.getSettings().apiKey;
            if ("1".equals(history.type) || "anime".equals(history.type)) {
                if (history.episodeId == null) {
                    Toast.makeText(outer.context, R.string.error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The leaf class, so each server listener can read it under its own name.
                Observer observer = new ServerChoiceCallback(this, history);
                outer.mediaRepository.api.getEpisodes(Integer.parseInt(history.episodeId), apiKey)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            } else {
                outer.mediaRepository.getMovie(history.getId(), apiKey)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActivityHolder(this, history));
            }
        }

        // ---- an episode: one of its servers' links in the in-app player ----

        public static void playHistory(AdConfigHolder holder, HomeResponse response, History history, int index, String link) {
            playEpisodeLink(holder, response, history, index, link);
        }

        public static void startStream(AdConfigHolder holder, HomeResponse response, History history, int index, String link) {
            playEpisodeLink(holder, response, history, index, link);
        }

        public static void playEpisode(AdConfigHolder holder, HomeResponse response, History history, int index, String link) {
            playEpisodeLink(holder, response, history, index, link);
        }

        public static void startEpisode(AdConfigHolder holder, HomeResponse response, History history, int index, String link) {
            playEpisodeLink(holder, response, history, index, link);
        }

        public static void playServer(AdConfigHolder holder, HomeResponse response, History history, int index, String link) {
            playEpisodeLink(holder, response, history, index, link);
        }

        public static void playStream(AdConfigHolder holder, HomeResponse response, History history, int index, String link) {
            playEpisodeLink(holder, response, history, index, link);
        }

        public static void playDirect(AdConfigHolder holder, HomeResponse response, History history, int index, String link) {
            playEpisodeLink(holder, response, history, index, link);
        }

        /**
         * Starts the player on the link of server index of the response's first episode, with the
         * entry's serie, season and episode.
         */
        private static void playEpisodeLink(AdConfigHolder holder, HomeResponse response, History history, int index, String link) {
            ServerGroup episode = response.getEpisodes().get(0);
            ServerItem server = episode.getVideos().get(index);
            Float voteAverage = null;
            try {
                voteAverage = episode.getVoteAverage() == null ? null : Float.valueOf(episode.getVoteAverage());
            } catch (NumberFormatException ignored) {
                // no rating shown
            }
            PlaybackRequest request = PlaybackRequest.create(history.tmdbId, null, server.getServer(), "1", history.getTitle(),
                    link, episode.getStillPath(), server.getSubtitleUrl(), episode.getId(), history.seasonNumber,
                    String.valueOf(episode.getId()), history.serieId, episode.getName(), history.seasonId,
                    history.episodeNumber, String.valueOf(episode.getId()), history.getPremium(), null, null,
                    history.getBackdropPath(), history.getPosterPath(), episode.getHasRecap(), episode.getSkipRecapStartIn(),
                    null, history.getTitle(), voteAverage, server.getReferer(), server.getUserAgent(), server.getHeader());
            Intent intent = new Intent(holder.outer.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", request);
            intent.putExtra("movie", history);
            holder.outer.context.startActivity(intent);
        }

        /** An embedded server opens in the web player. */
        public static void playEmbed(AdConfigHolder holder, String link) {
            // Named rather than imported: EmbedActivity does not compile yet (its app.ads.AdUtils).
            Intent intent = new Intent().setClassName(holder.outer.context, "com.quabevia.ui.player.activities.EmbedActivity");
            intent.putExtra("link", link);
            holder.outer.context.startActivity(intent);
        }

        /** Offers the link to the connected cast device's queue (cast queue menu). */
        public static void castStream(AdConfigHolder holder, CastSession session, String link, Media media) {
            if (!ViewUtils.showCastQueuePopup(holder.outer.context, holder.castView, link, media, media.getPosterPath(),
                    (mediaInfo, client) -> new CastMenuItemClickListener(holder, mediaInfo, client, link, media))) {
                ViewUtils.playOnCast(holder.outer.context, link, media, holder.outer.settings);
            }
        }

        // ---- a movie: one of its videos in the in-app player ----

        public static void streamInternal(AdConfigHolder holder, Media media, int index, History history, String link) {
            playMovieLink(holder, media, index, link);
        }

        public static void resumePlayback(AdConfigHolder holder, Media media, int index, History history, String link) {
            playMovieLink(holder, media, index, link);
        }


        /**
         * Base of the helpers that act for one card once its episode servers arrive. The
         * listeners read the card as holder or host.
         */
        public static class ConfigHolder {
            public final AdConfigHolder holder;
            public final AdConfigHolder host;
            public final AdConfigHolder parent;
            public final AdConfigHolder adConfigHolder;
            public final AdConfigHolder middle;
            public final AdConfigs outer;
            // The card, as the player sheet's entries read it.
            public final AdConfigHolder parentHolder;
            public final AdConfigHolder outerOuter;
            public final History history;

            public ConfigHolder(AdConfigHolder holder, History history) {
                this.middle = holder;
                this.outer = holder.outer;
                this.holder = holder;
                this.host = holder;
                this.parent = holder;
                this.adConfigHolder = holder;
                this.parentHolder = holder;
                this.outerOuter = holder;
                this.history = history;
            }
        }

        /** The episode-servers receiver of a card, as the resolver callbacks of its links read it. */
        public static class StreamHolder extends ConfigHolder {
            public StreamHolder(AdConfigHolder holder, History history) {
                super(holder, history);
            }
        }

        /**
         * Receives the episode's servers. With the server dialog on, each server is offered; an
         * embedded server opens in the web player, a supported host is resolved to its qualities,
         * and any other link plays.
         */
        /** The servers receiver of a card as the player sheet's entries read it (outer: the card). */
        public static class ServerHolder extends StreamHolder {
            public final AdConfigHolder outer;

            public ServerHolder(AdConfigHolder holder, History history) {
                super(holder, history);
                this.outer = holder;
            }
        }

        public static class Observer extends ActivityHolderThird implements io.reactivex.rxjava3.core.Observer<HomeResponse> {
            public Observer(AdConfigHolder holder, History history) {
                super(holder, history);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                host.outer.compositeDisposable.add(d);
            }

            @Override
            public void onNext(@NonNull HomeResponse response) {
                if (response.getEpisodes() == null || response.getEpisodes().isEmpty()
                        || response.getEpisodes().get(0).getVideos() == null
                        || response.getEpisodes().get(0).getVideos().isEmpty()) {
                    Toast.makeText(host.outer.context, R.string.error, Toast.LENGTH_SHORT).show();
                    return;
                }
                List<ServerItem> servers = response.getEpisodes().get(0).getVideos();
                if (host.outer.settingsManager.getSettings().getServerDialogSelection() != null
                        && host.outer.settingsManager.getSettings().getServerDialogSelection() == 1) {
                    String[] labels = new String[servers.size()];
                    for (int i = 0; i < servers.size(); i++) {
                        labels[i] = String.valueOf(servers.get(i).getServer());
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(host.outer.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(R.string.source_quality);
                    builder.setCancelable(true);
                    builder.setItems(labels, (dialog, which) -> play(response, which));
                    builder.show();
                } else {
                    play(response, 0);
                }
            }

            /** Plays server index of the first episode. */
            public void play(HomeResponse response, int index) {
                ServerItem server = response.getEpisodes().get(0).getVideos().get(index);
                if (server.getHeader() != null && !server.getHeader().isEmpty()) {
                    AppConfig.header = server.getHeader();
                }
                if (server.getUserAgent() != null && !server.getUserAgent().isEmpty()) {
                    AppConfig.userAgent = server.getUserAgent();
                }
                if (Integer.valueOf(1).equals(server.getEmbed())) {
                    playEmbed(host, server.getLink());
                } else if (Integer.valueOf(1).equals(server.getSupportedHosts())) {
                    host.outer.castSessionHolder = new CastSessionHolder(host.outer.context);
                    host.outer.castSessionHolder.listener = new CastSessionHolder.QualityListener() {
                        @Override
                        public void onSuccess(ArrayList<app.quality.QualityOption> qualities, boolean several) {
                            if (qualities == null || qualities.isEmpty()) {
                                onError();
                            } else if (several) {
                                QualityPicker.show(host.outer.context, qualities, (dialog, which) ->
                                        playEpisodeLink(host, response, history, index, qualities.get(which).url));
                            } else {
                                playEpisodeLink(host, response, history, index, qualities.get(0).url);
                            }
                        }

                        @Override
                        public void onError() {
                            Toast.makeText(host.outer.context, R.string.error, Toast.LENGTH_SHORT).show();
                        }
                    };
                    host.outer.castSessionHolder.resolve(server.getLink());
                } else {
                    playEpisodeLink(host, response, history, index, server.getLink());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(host.outer.context, R.string.error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }

        /** The same episode-servers receiver, as the server menu's listeners read it. */
        public static class ServerChoiceObserver extends Observer {
            public ServerChoiceObserver(AdConfigHolder holder, History history) {
                super(holder, history);
            }
        }

        /** The same episode-servers receiver, as the single-server listeners read it. */
        public static class SingleServerObserver extends ServerChoiceObserver {
            public SingleServerObserver(AdConfigHolder holder, History history) {
                super(holder, history);
            }
        }

        /** The same episode-servers receiver, as the cast-queue popup of an entry reads it. */
        public static class CastObserver extends Observer {
            public CastObserver(AdConfigHolder holder, History history) {
                super(holder, history);
            }
        }

        /** The same episode-servers receiver, as the rewarded-ad dialog of an entry reads it. */
        public static class LatestEpisodeHolder extends Observer {
            public LatestEpisodeHolder(AdConfigHolder holder, History history) {
                super(holder, history);
            }
        }

        /** The same episode-servers receiver, as the server picker reads it. */
        public static class ServerChoiceCallback extends ActivityHolderSecond {
            public ServerChoiceCallback(AdConfigHolder holder, History history) {
                super(holder, history);
            }
        }

        /**
         * Receives the movie of a movie entry and plays its first video, or the chosen one when
         * the server dialog is on. The listeners read the card as parent, holder, owner or
         * adConfigHolder.
         */
        public static class ActivityHolder extends app.history.ui.ActivityHolder implements io.reactivex.rxjava3.core.Observer<Media> {
            public final AdConfigHolder parent;
            public final AdConfigHolder host;
            public final AdConfigHolder holder;
            public final AdConfigHolder owner;
            public final AdConfigHolder adConfigHolder;
            public final AdConfigHolder viewHolder;
            public final AdConfigHolder middle;
            public final History history;

            // The card, as the player sheet's entries read it.
            public final AdConfigHolder outer;
            public final AdConfigHolder parentHolder;
            public final AdConfigHolder outerOwner;

            public ActivityHolder(AdConfigHolder holder, History history) {
                super(holder);
                this.parentHolder = holder;
                this.outerOwner = holder;
                this.outer = holder;
                this.middle = holder;
                this.viewHolder = holder;
                this.parent = holder;
                this.host = holder;
                this.holder = holder;
                this.owner = holder;
                this.adConfigHolder = holder;
                this.history = history;
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                holder.outer.compositeDisposable.add(d);
            }

            @Override
            public void onNext(@NonNull Media media) {
                List<MediaItem2> videos = media.getVideos();
                if (videos == null || videos.isEmpty()) {
                    Toast.makeText(holder.outer.context, R.string.error, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (holder.outer.settingsManager.getSettings().getServerDialogSelection() != null
                        && holder.outer.settingsManager.getSettings().getServerDialogSelection() == 1) {
                    String[] labels = new String[videos.size()];
                    for (int i = 0; i < videos.size(); i++) {
                        labels[i] = String.valueOf(videos.get(i).getServer());
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(R.string.source_quality);
                    builder.setCancelable(true);
                    builder.setItems(labels, (dialog, which) -> play(media, which));
                    builder.show();
                } else {
                    play(media, 0);
                }
            }

            public void play(Media media, int index) {
                MediaItem2 video = media.getVideos().get(index);
                if (Integer.valueOf(1).equals(video.getEmbed())) {
                    playEmbed(holder, video.getLink());
                } else {
                    playFromHistory(holder, media, index, history, video.getLink());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(holder.outer.context, R.string.error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }
    }
}
