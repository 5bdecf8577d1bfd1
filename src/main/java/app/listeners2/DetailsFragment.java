package app.listeners2;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RowSerieEpisodeBinding;
import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import servers.ServerItem;
import cast.CastSessionHolder;
import settings.AppContext;
import util.DialogUtils;

/**
 * The episode list of the season picked on the anime details screen (AnimeSpinnerListener builds
 * one per season). A row plays its episode through the premium gate; the row's satellites reach
 * the list through DetailsHolder / AdsItemOwner, one holder object under two class names.
 */
public class DetailsFragment extends ServerPickerAdapter {
    public List<ServerGroup> episodes = new ArrayList<>();
    public final String animeId;
    public final String seasonNumber;
    public final String seasonId;
    public final String seasonName;
    public final SharedPreferences prefs;
    public final AuthManager authManager;
    public final AuthManager userManager;
    public final AppContext settingsManager;
    public final AppContext appContext;
    public final CompositeState mediaRepository;
    public final CompositeState repository;
    public final String title;
    /** 1 when the anime is a premium title. */
    public final int premium;
    public final AppStatus tokenManager;
    public final AnimeDetailsActivity context;
    public final String poster;
    public final Media media;
    public final String mediaType;
    public final String backdrop;
    /** The details handed to the episode player (the anime's Media). */
    public final Media mediaDetails;
    public MaxRewardedAd rewardedAd;
    /** The resolver of the episode link being played (a new one per pick). */
    public CastSessionHolder sessionHolder;
    public CastSessionHolder castSessionHolder;

    public DetailsFragment(String animeId, String seasonNumber, String seasonId, String seasonName,
            SharedPreferences prefs, AuthManager authManager, AppContext settingsManager,
            CompositeState repository, String title, Integer premium, AppStatus tokenManager,
            AnimeDetailsActivity context, String poster, Media media, String mediaType, String backdrop) {
        // The paged list's half (AnimeDetailsHelper): the season, the services and the title; the
        // episode count, year and genre are not known here.
        super(animeId, seasonId, seasonNumber, seasonName, prefs, tokenManager, settingsManager, repository,
                title, null, authManager, context, null, media, null, media != null ? media.getSlug() : null);
        this.animeId = animeId;
        this.seasonNumber = seasonNumber;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.prefs = prefs;
        this.authManager = this.userManager = authManager;
        this.settingsManager = this.appContext = settingsManager;
        this.mediaRepository = this.repository = repository;
        this.title = title;
        this.premium = premium != null ? premium : 0;
        this.tokenManager = tokenManager;
        this.context = context;
        this.poster = poster;
        this.media = media;
        this.mediaType = mediaType;
        this.backdrop = backdrop;
        this.mediaDetails = media;
        String unit = settingsManager.getSettings().getApplovinRewardUnitId();
        if (unit != null && !unit.isEmpty()) {
            this.rewardedAd = MaxRewardedAd.getInstance(unit, context);
        }
    }

    /** Plays a link picked for the episode: on the cast device when connected, else in-app. */
    public final void startStreaming(ServerGroup episode, String url, ServerItem server) {
        context.castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        if (context.castSession != null && context.castSession.isConnected()) {
            ViewUtils.castLink(context, url, episode, episode.getStillPath());
        } else {
            ViewUtils.startPlayer(context, ViewUtils.buildRequest(url, episode, null, episodes.indexOf(episode), mediaType), media);
        }
    }

    public final void onStreamSelected(ServerGroup episode, String url, ServerItem server) {
        startStreaming(episode, url, server);
    }

    /** The quality picker's choice, under the name EpisodeChoiceListener uses. */
    public final void playServer(ServerGroup episode, String url, ServerItem server) {
        onStreamSelected(episode, url, server);
    }

    public final void onStreamSelectedDefault(ServerGroup episode, String url, ServerItem server) {
        startStreaming(episode, url, server);
    }

    /** Plays a quality picked for the episode (MxPlayerClickListener2's picker). */
    public final void playQuality(ServerGroup episode, String url, ServerItem server) {
        startStreaming(episode, url, server);
    }

    /** Plays a server picked for the episode (ServerChoiceClickListener). */
    public final void playEpisode(ServerGroup episode, String url, ServerItem server) {
        startStreaming(episode, url, server);
    }

    /** Shows the episodes of the season. */
    public final void setEpisodes(List<ServerGroup> list) {
        episodes = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Plays the episode's first link, on the cast device when one is connected. */
    public static void startEpisode(DetailsFragment fragment, ServerGroup episode) {
        if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
            DialogUtils.showMessage(fragment.context);
            return;
        }
        ServerItem video = episode.getVideos().get(0);
        fragment.context.castSession = CastContext.getSharedInstance(fragment.context).getSessionManager().getCurrentCastSession();
        if (fragment.context.castSession != null && fragment.context.castSession.isConnected()) {
            ViewUtils.castLink(fragment.context, video.getLink(), episode, episode.getStillPath());
        } else {
            ViewUtils.startPlayer(fragment.context, ViewUtils.buildRequest(video.getLink(), episode, null, fragment.episodes.indexOf(episode), fragment.mediaType), fragment.media);
        }
    }

    public static void showEpisode(DetailsFragment fragment, ServerGroup episode) {
        startEpisode(fragment, episode);
    }

    public static void showServers(DetailsFragment fragment, ServerGroup episode) {
        startEpisode(fragment, episode);
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public AdsItemOwner onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSerieEpisodeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_serie_episode, parent, false);
        return new AdsItemOwner(binding);
    }

    @Override
    public void onBindViewHolder(AnimeDetailsHelper.DetailsHolder row, int position) {
        // Every row of this list is an AdsItemOwner (onCreateViewHolder).
        AdsItemOwner holder = (AdsItemOwner) row;
        ServerGroup episode = episodes.get(position);
        holder.binding.episodeTitle.setText(episode.getEpisodeNumber() + " - " + episode.getName());
        holder.binding.episodeOverview.setText(episode.getOverview());
        ViewUtils.loadStillImage(context, holder.binding.episodeImage, episode.getStillPath());
        holder.binding.rootLayout.setOnClickListener(v -> holder.playEpisode(episode, position));
        holder.binding.downloadButton.setOnClickListener(v -> holder.onEpisodeClicked(episode, position));
        // The row's menu: comments, mini-player and report (AnimeMenuItemClickListener).
        holder.binding.menuButton.setOnClickListener(new EpisodeClickHandler(holder, episode, position, 0));
    }

    /** An episode row. */
    public class DetailsHolder extends ServerPickerAdapter.AdsItemOwner {
        public static final int VIEW_TYPE = 0;
        public static final int state = 0;
        public final DetailsFragment outer = DetailsFragment.this;
        public final DetailsFragment helper = DetailsFragment.this;
        public final RowSerieEpisodeBinding binding;

        public DetailsHolder(RowSerieEpisodeBinding binding) {
            super(binding.getRoot(), DetailsFragment.this);
            this.binding = binding;
        }
    }

    public final class AdsItemOwner extends DetailsHolder {
        public final DetailsFragment owner = DetailsFragment.this;
        public final DetailsFragment fragment = DetailsFragment.this;

        public AdsItemOwner(RowSerieEpisodeBinding binding) {
            super(binding);
        }

        /**
         * The premium gate of a row: a premium episode plays for a subscriber only; the others
         * play at once.
         */
        public final void playEpisode(ServerGroup episode, int position) {
            boolean subscribed = android.support.v4.media.c_2.b(authManager) == 1;
            if (premium == 1 && !subscribed) {
                DialogUtils.showPremiumRequired(context);
                return;
            }
            if (subscribed) {
                context.playerHelper.prepare();
            }
            startEpisode(DetailsFragment.this, episode);
        }

        public final void playEpisodeAt(ServerGroup episode, int position) {
            startEpisode(DetailsFragment.this, episode);
        }

        public final void loadServer(ServerGroup episode, int position) {
            startEpisode(DetailsFragment.this, episode);
        }

        public final void startServer(ServerGroup episode, int position, String url, ServerItem server) {
            startStreaming(episode, url, server);
        }

        public final void startPlayer(ServerGroup episode, int position, String url, ServerItem server) {
            ViewUtils.startPlayer(context, ViewUtils.buildRequest(url, episode, null, episodes.indexOf(episode), mediaType), media);
        }

        public final void startCasting(ServerGroup episode, CastSession session, String url) {
            ViewUtils.castLink(context, url, episode, episode.getStillPath());
        }

        /** {@link #startPlayer} under the names the quality listeners call it by. */
        public final void startPlayback(ServerGroup episode, int position, String url, ServerItem server) {
            startPlayer(episode, position, url, server);
        }

        public final void startStream(ServerGroup episode, int position, String url, ServerItem server) {
            startPlayer(episode, position, url, server);
        }

        /** {@link #startCasting} under the name the quality listeners call it by. */
        public final void castStream(ServerGroup episode, CastSession session, String url) {
            startCasting(episode, session, url);
        }

        /** The row's download button: the episode's first link goes to the download manager. */
        public final void onEpisodeClicked(ServerGroup episode, int position) {
            if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
                return;
            }
            ViewUtils.download(context, episode.getVideos().get(0).getLink(), episode);
        }
    }
}
