package app.listeners;

import ads.RewardedAdLoader;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quabevia.data.local.entity.Media;
import com.startapp.sdk.adsbase.StartAppAd;
import com.quabevia.R;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RowSerieEpisodeBinding;
import app.factory.CompositeState;
import app.listeners2.DownloadClickListener;
import app.listeners2.ItemMenuClickListener;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.playback.PlaybackGate;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import util.DialogUtils;
import app.util.ViewUtils;
import servers.ServerItem;
import cast.CastSessionHolder;
import com.google.android.gms.cast.framework.CastSession;
import settings.AppContext;

/**
 * The episode list of the season picked on the series details screen (SerieSelectionListener
 * builds one per season). A row plays its episode through the premium gate, and its download
 * button goes through DownloadClickListener; the row's satellites reach the list through
 * CastMenuOwner. SeasonAdapter is the list itself, with the row holders its satellites take.
 */
public abstract class DownloadTask extends RecyclerView.Adapter<DownloadTask.CastMenuOwner> {
    public List<ServerGroup> episodes = new ArrayList<>();
    // A finished job's hand-off that CallbackDispatcher (its default kind) runs: the listener gets
    // the result.
    public app.listeners2.CompletionListener listener;
    public Object result;
    public final String serieId;
    public final String seasonId;
    public final String seasonName;
    public final String seasonPoster;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;
    public final AppStatus tokenManager;
    public final AppContext settingsManager;
    public final AppContext settings;
    public final AppContext appContext;
    public final CompositeState mediaRepository;
    public final CompositeState repository;
    public final String title;
    public final String backdrop;
    public final AuthManager authManager;
    public final SerieDetailsActivity context;
    public final String poster;
    public final String mediaKey;
    public final String serieTitle;
    public final Object playbackOptions;
    /** 1 when the series is a premium title. */
    public int premium;
    public final String mediaType = "1";
    /** Cancels an ad countdown before a subscriber's download or playback. */
    public final PlaybackGate downloadTracker = new PlaybackGate();
    public final PlaybackGate premiumHandler = downloadTracker;
    public RewardedAd rewardedAd;
    /** The link resolver of the server picked last (ItemClickListener's server picker). */
    public CastSessionHolder sessionHolder;
    public final Media media;
    public StartAppAd startAppAd;

    public DownloadTask(String serieId, String seasonId, String seasonName, String seasonPoster,
            SharedPreferences preferences, AppStatus tokenManager, AppContext settingsManager,
            CompositeState repository, String title, String backdrop, AuthManager authManager,
            SerieDetailsActivity context, String poster, String mediaKey, String serieTitle,
            Object playbackOptions) {
        this.serieId = serieId;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.seasonPoster = seasonPoster;
        this.sharedPreferences = this.prefs = preferences;
        this.tokenManager = tokenManager;
        this.settingsManager = this.settings = this.appContext = settingsManager;
        this.mediaRepository = this.repository = repository;
        this.title = title;
        this.backdrop = backdrop;
        this.authManager = authManager;
        this.context = context;
        this.poster = poster;
        this.mediaKey = mediaKey;
        this.serieTitle = serieTitle;
        this.playbackOptions = playbackOptions;
        this.media = context.media;
        this.startAppAd = new StartAppAd(context);
        if (context.media != null && context.media.getPremium() != null) {
            this.premium = context.media.getPremium();
        }
    }

    /**
     * Plays the episode's first link: a hosted link is resolved first; the address goes to the
     * cast device when one is connected (loadLink).
     */
    public static void startStream(DownloadTask task, ServerGroup episode) {
        if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
            DialogUtils.showMessage(task.context, task.context.getString(R.string.dialog_no_stream_message));
            return;
        }
        ServerItem video = episode.getVideos().get(0);
        if (video.getSupportedHosts() != null && video.getSupportedHosts() == 1) {
            CastSessionHolder resolver = new CastSessionHolder(task.context);
            resolver.listener = new ViewHolder.DetailsItemHolder(task, episode, video);
            resolver.resolve(video.getLink());
        } else {
            task.loadLink(episode, video.getLink(), video);
        }
    }

    /** The episode's download option: its links, each downloaded in the app, by ADM or by 1DM. */
    public static void startDownload(DownloadTask task, ServerGroup episode) {
        if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
            return;
        }
        app.ui.DownloadLinksDialog.showEpisode(task.context, task.media != null ? task.media : task.context.media,
                task.title, task.seasonName, episode, task.settingsManager, task.repository);
    }

    /** Plays a link resolved for the episode. */
    public final void loadLink(ServerGroup episode, String url, ServerItem server) {
        if (context.castSession != null && context.castSession.isConnected()) {
            ViewUtils.castLink(context, url, episode, episode.getStillPath());
        } else {
            ViewUtils.startPlayer(context, ViewUtils.buildRequest(url, episode, null, episodes.indexOf(episode)), media);
        }
    }

    public final void loadAltLink(ServerGroup episode, String url, ServerItem server) {
        loadLink(episode, url, server);
    }

    /** The quality picker's choice, under the name EpisodeChoiceListener uses. */
    public final void loadServer(ServerGroup episode, String url, ServerItem server) {
        loadAltLink(episode, url, server);
    }

    /** Loads the AdMob rewarded ad that unlocks a row, once at a time. */
    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            RewardedAdLoader.load(context, settingsManager.getSettings().getAdUnitIdRewarded(), ad -> rewardedAd = ad);
        }
    }

    /** Listeners of a row's resolved links. */
    public static final class ViewHolder {
        private ViewHolder() {
        }

        /**
         * What the resolver of an episode's hosted link reports: several qualities are offered
         * in a dialog, one plays at once.
         */
        public static class DetailsItemHolder extends app.listeners.DetailsItemHolder {
            public final DownloadTask task;
            public final ServerGroup episode;
            public final ServerItem server;
            // The player-sheet listeners read the list as parent.outer or host.outer (the listener
            // stands for the row that started the resolve).
            public final DetailsItemHolder parent = this;
            public final DetailsItemHolder host = this;

            public DetailsItemHolder(DownloadTask task, ServerGroup episode, ServerItem server) {
                super(task);
                this.task = task;
                this.episode = episode;
                this.server = server;
            }

            @Override
            public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
                if (!multipleQualities || options.size() == 1) {
                    task.loadLink(episode, options.get(0).url, server);
                    return;
                }
                String[] qualities = new String[options.size()];
                for (int i = 0; i < qualities.length; i++) {
                    qualities[i] = options.get(i).quality;
                }
                new AlertDialog.Builder(task.context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.source_quality)
                        .setItems(qualities, (dialog, which) -> task.loadLink(episode, options.get(which).url, server))
                        .show();
            }

            @Override
            public void onError() {
                DialogUtils.showMessage(task.context, task.context.getString(R.string.dialog_no_stream_message));
            }
        }
    }

    /** Markers the ad callbacks read. */
    public static final class Defaults {
        public static final int state = 0;
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public CastMenuOwner onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSerieEpisodeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_serie_episode, parent, false);
        return new CastMenuOwner(binding);
    }

    @Override
    public void onBindViewHolder(CastMenuOwner holder, int position) {
        ServerGroup episode = episodes.get(position);
        holder.currentEpisode = episode;
        holder.binding.episodeTitle.setText(episode.getEpisodeNumber() + " - " + episode.getName());
        holder.binding.episodeOverview.setText(episode.getOverview());
        ViewUtils.loadStillImage(context, holder.binding.episodeImage, episode.getStillPath());
        holder.binding.rootLayout.setOnClickListener(v -> holder.play(episode));
        holder.binding.downloadButton.setOnClickListener(new DownloadClickListener(holder, episode, position, 1));
        // The row's menu: comments, mini-player and report (EpisodeMenuItemClickListener).
        holder.binding.menuButton.setOnClickListener(new ItemMenuClickListener(holder, episode, position, 1));
    }

    /** One episode row. */
    public class CastMenuOwner extends ServerListAdapter.CastMenuOwner {
        public static final int INIT_FLAG = 0;
        public static final int TYPE_CAST = 0;
        public static final int REQUEST_CODE = 0;
        public static final int ITEM_TYPE = 0;
        public final DownloadTask outer = DownloadTask.this;
        public final DownloadTask task = DownloadTask.this;
        public final DownloadTask downloadTask = DownloadTask.this;
        public final RowSerieEpisodeBinding binding;
        public ServerGroup currentEpisode;

        public CastMenuOwner(RowSerieEpisodeBinding binding) {
            super(binding.getRoot(), DownloadTask.this);
            this.binding = binding;
        }

        /**
         * The premium gate of a row: a premium episode plays for a subscriber only; the others
         * play at once.
         */
        public final void play(ServerGroup episode) {
            boolean subscribed = android.support.v4.media.c_2.b(authManager) == 1;
            if (premium == 1 && !subscribed) {
                DialogUtils.showPremiumRequired(context);
                return;
            }
            if (subscribed) {
                premiumHandler.prepare();
            }
            startStream(DownloadTask.this, episode);
        }

        /** Plays the episode after its unlock ad. */
        public final void playGroup(ServerGroup episode, int position) {
            startStream(DownloadTask.this, episode);
        }

        public final void onServerClick(ServerGroup episode, int position) {
            play(episode);
        }

        public final void onServerSelected(ServerGroup episode, int position) {
            play(episode);
        }

        /** Plays the server link picked for the episode. */
        public final void onServerSelected(ServerGroup episode, int position, String url, ServerItem server) {
            loadLink(episode, url, server);
        }

        public final void playLink(ServerGroup episode, int position, String url, ServerItem server) {
            loadLink(episode, url, server);
        }

        @Override
        public final void castTo(ServerGroup episode, CastSession session, String link) {
            ViewUtils.castLink(context, link, episode, episode.getStillPath());
        }

        @Override
        public final void showLinkMenu(ServerGroup episode, int position, String link, ServerItem server) {
            loadLink(episode, link, server);
        }

        /** Downloads that need an ad first: the episode downloads once the ad has been watched. */
        public final void showUnlockAd(ServerGroup episode, int position, boolean play) {
            if (rewardedAd == null) {
                DialogUtils.showPremiumRequired(context);
                return;
            }
            rewardedAd.show(context, reward -> {
                if (play) {
                    startStream(DownloadTask.this, episode);
                } else {
                    startDownload(DownloadTask.this, episode);
                }
            });
            rewardedAd = null;
        }
    }
}
