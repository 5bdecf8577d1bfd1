package app.listeners2;

import ads.RewardedAdLoader;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.startapp.sdk.adsbase.StartAppAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Objects;

import app.comments.CommentsAdapter;
import app.databinding.RowAnimeEpisodeBinding;
import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import servers.ServerItem;
import settings.AppContext;
import util.DialogUtils;

/**
 * The paged episode list of the season picked in EpisodesFragment (one adapter per season). A row
 * plays its episode through the premium gate; the row's satellites reach the list through
 * DetailsHolder.
 */
public class AnimeDetailsHelper extends PagedListAdapter<ServerGroup, AnimeDetailsHelper.DetailsHolder> {
    public final String animeId;
    public final String seasonId;
    public final String seasonNumber;
    public final String seasonName;
    public final SharedPreferences prefs;
    public final AppStatus tokenManager;
    public final AppContext settingsManager;
    public final AppContext appContext;
    public final CompositeState mediaRepository;
    public final CompositeState repository;
    // The same repository, as the comment post of a row reads it.
    public final CompositeState compositeState;
    public final String animeName;
    public final Integer episodeCount;
    public final AuthManager authManager;
    public final Context context;
    public final String year;
    public final Media media;
    public final String genre;
    public final String slug;
    public StartAppAd startAppAd;
    // The settings and the screen under the names the ad gate's listeners read them.
    public final AppContext appSettings;
    public final Context activity;
    // The rewarded ad of each network the watch-ads gate may show.
    public MaxRewardedAd applovinRewardedAd;
    public RewardedVideo appnextAd;
    public RewardedAd rewardedAd;
    // The comments sheet's adapter; the episode menu replaces it (and commentAdapter with it) for
    // each sheet it opens.
    public CommentsAdapter commentsAdapter = new CommentsAdapter();
    public CommentsAdapter commentAdapter = commentsAdapter;
    // What the comment reload hands the adapter with the list: the settings and the signed-in user.
    public AppContext postId;
    public AuthManager commentsUrl;
    public CompositeState commentsRepository;
    // A finished job's hand-off that CallbackDispatcher (kind 0) runs: the listener gets the result.
    public CompletionListener listener;
    public Object result;
    // The state that app/handlers/CallbackDispatcher (kind 0) hands the listener.
    public Object state;

    private static final DiffUtil.ItemCallback<ServerGroup> DIFF = new DiffUtil.ItemCallback<ServerGroup>() {
        @Override
        public boolean areItemsTheSame(@NonNull ServerGroup a, @NonNull ServerGroup b) {
            return Objects.equals(a.getId(), b.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ServerGroup a, @NonNull ServerGroup b) {
            return Objects.equals(a.getId(), b.getId()) && Objects.equals(a.getName(), b.getName());
        }
    };

    public AnimeDetailsHelper(String animeId, String seasonId, String seasonNumber, String seasonName,
            SharedPreferences prefs, AppStatus tokenManager, AppContext settingsManager, CompositeState repository,
            String animeName, Integer episodeCount, AuthManager authManager, Context context, String year,
            Media media, String genre, String slug) {
        super(DIFF);
        this.animeId = animeId;
        this.seasonId = seasonId;
        this.seasonNumber = seasonNumber;
        this.seasonName = seasonName;
        this.prefs = prefs;
        this.tokenManager = tokenManager;
        this.settingsManager = this.appContext = settingsManager;
        this.mediaRepository = this.repository = this.compositeState = repository;
        this.commentsRepository = repository;
        this.animeName = animeName;
        this.episodeCount = episodeCount;
        this.authManager = authManager;
        this.postId = settingsManager;
        this.commentsUrl = authManager;
        this.context = context;
        this.activity = context;
        this.appSettings = settingsManager;
        this.year = year;
        this.media = media;
        this.genre = genre;
        this.slug = slug;
        this.startAppAd = new StartAppAd(context);
    }

    /** Loads the rewarded ad of the network that the settings name for rewarded ads. */
    public void loadRewardedAd() {
        String network = settingsManager.getSettings().getDefaultRewardedNetworkAds();
        if (context.getString(R.string.applovin).equals(network) && context instanceof Activity) {
            applovinRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), (Activity) context);
            applovinRewardedAd.loadAd();
        } else if (context.getString(R.string.appnext).equals(network)) {
            appnextAd = new RewardedVideo(context, settingsManager.getSettings().getAppNextRewardedPlacementId());
            appnextAd.loadAd();
        } else if (context.getString(R.string.admob).equals(network)) {
            RewardedAdLoader.load(context, settingsManager.getSettings().getAdUnitIdRewarded(), ad -> rewardedAd = ad);
        }
    }

    /** Plays the episode's first link, on the cast device when one is connected. */
    public static void playMedia(AnimeDetailsHelper helper, ServerGroup episode) {
        if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
            DialogUtils.showMessage(helper.context);
            return;
        }
        playLink(helper, episode, episode.getVideos().get(0).getLink());
    }

    /** An ad unlocked the episode: it plays. */
    public static void onEpisodeUnlocked(AnimeDetailsHelper helper, ServerGroup episode) {
        playMedia(helper, episode);
    }

    public static void handleServer(AnimeDetailsHelper helper, ServerGroup episode) {
        playMedia(helper, episode);
    }

    /** The episode opens after an unlock interstitial is closed. */
    public static void openGroup(AnimeDetailsHelper helper, ServerGroup episode) {
        playMedia(helper, episode);
    }

    /** Plays a resolved link of the episode. */
    public final void playStream(ServerGroup episode, String url, ServerItem server) {
        playLink(this, episode, url);
    }

    static void playLink(AnimeDetailsHelper helper, ServerGroup episode, String url) {
        CastSession session = CastContext.getSharedInstance(helper.context).getSessionManager().getCurrentCastSession();
        if (session != null && session.isConnected()) {
            ViewUtils.castLink(helper.context, url, episode, episode.getStillPath());
        } else {
            ViewUtils.startPlayer(helper.context, ViewUtils.buildRequest(url, episode, null,
                    helper.getCurrentList() != null ? helper.getCurrentList().indexOf(episode) : null, "anime"), helper.media);
        }
    }

    @NonNull
    @Override
    public DetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowAnimeEpisodeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_anime_episode, parent, false);
        return new DetailsHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsHolder holder, int position) {
        ServerGroup episode = getItem(position);
        if (episode == null) {
            return;
        }
        holder.binding.episodeTitle.setText(episode.getEpisodeNumber() + " - " + episode.getName());
        holder.binding.episodeOverview.setText(episode.getOverview());
        ViewUtils.loadStillImage(context, holder.binding.episodeImage, episode.getStillPath());
        holder.binding.rootLayout.setOnClickListener(v -> holder.play(episode));
    }

    /** An episode row; the satellites reach the list as outer or helper. */
    public static class DetailsHolder extends RecyclerView.ViewHolder {
        public static final int INIT_FLAG = 0;
        public static final int VIEW_TYPE = 0;
        public static final int OWNER_ID = 0;
        public final AnimeDetailsHelper outer;
        public final AnimeDetailsHelper helper;
        public final AnimeDetailsHelper owner;
        public final RowAnimeEpisodeBinding binding;

        public DetailsHolder(AnimeDetailsHelper adapter, RowAnimeEpisodeBinding binding) {
            super(binding.getRoot());
            this.outer = this.helper = this.owner = adapter;
            this.binding = binding;
        }

        /**
         * A row of DetailsFragment (the same episode list on the anime details screen), which
         * extends this list and binds its own row layout; binding stays null.
         */
        protected DetailsHolder(android.view.View itemView, AnimeDetailsHelper adapter) {
            super(itemView);
            this.outer = this.helper = this.owner = adapter;
            this.binding = null;
        }

        /**
         * The premium gate of a row: a premium anime plays for a subscriber only; the others play
         * at once.
         */
        public void play(ServerGroup episode) {
            boolean premium = helper.media != null && helper.media.getPremium() != null && helper.media.getPremium() == 1;
            if (premium && android.support.v4.media.c_2.b(helper.authManager) != 1) {
                DialogUtils.showPremiumRequired(helper.context);
                return;
            }
            playMedia(helper, episode);
        }

        public void playEpisode(ServerGroup episode, int position) {
            play(episode);
        }

        public void onEpisodeClicked(ServerGroup episode, int position) {
            play(episode);
        }

        /** Plays the episode once its unlock ad is done. */
        public void playServer(ServerGroup episode, int position) {
            playMedia(helper, episode);
        }

        public void onServerSelected(ServerGroup episode, int position) {
            playMedia(helper, episode);
        }

        /** The row's episode, picked after an unlock interstitial, plays. */
        public void selectGroup(ServerGroup episode, int position) {
            playServer(episode, position);
        }

        public void playEpisodeStream(ServerGroup episode, int position, String url, ServerItem server) {
            playLink(helper, episode, url);
        }

        /** Plays the link of the given server of the episode. */
        public void playStream(ServerGroup episode, int position, String url, ServerItem server) {
            playLink(helper, episode, url);
        }

        /** {@link #playStream(ServerGroup, int, String, ServerItem)} as the player sheet calls it. */
        public void startStream(ServerGroup episode, int position, String url, ServerItem server) {
            playStream(episode, position, url, server);
        }

        public void castEpisode(ServerGroup episode, CastSession session, String url) {
            ViewUtils.castLink(helper.context, url, episode, episode.getStillPath());
        }

        /** Hands the episode's first link to the download manager. */
        public void download(ServerGroup episode, int position) {
            if (episode.getVideos() != null && !episode.getVideos().isEmpty()) {
                ViewUtils.download(helper.context, episode.getVideos().get(0).getLink(), episode);
            }
        }

        /** The quality listener of a resolved episode link; it reaches the list through parent. */
        public static final class AnimeLinksCallback {
            public final DetailsHolder parent;

            public AnimeLinksCallback(DetailsHolder holder) {
                this.parent = holder;
            }
        }
    }
}
