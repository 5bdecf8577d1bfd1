package app.listeners3;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.player.activities.EmbedActivity;

import java.util.List;

import app.databinding.ItemLatestEpisodeBinding;
import app.listeners2.EpisodeClickHandler;
import app.managers.AuthManager;
import app.model.StreamResponse;
import app.playback.PlaybackGate;
import app.util.AppConfig;
import app.util.ViewUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import servers.ServerItem;
import settings.AppContext;

/**
 * The home screen's latest (series) episodes row. The home screen fills items and its data fields
 * before notifyDataSetChanged(); a tap on a card goes through the premium, web-view-ad and
 * watch-ads-to-unlock checks (EpisodeClickHandler) before the episode plays.
 */
public final class EpisodeAdapter extends LatestEpisodeRows<EpisodeAdapter.EpisodeViewHolder> {

    /** The same settings, under the name the ad listeners read. */
    public final AppContext appComponent;
    /** The signed-in user, whose subscription decides whether premium episodes play. */
    public final AuthManager authManager;

    /** Whether the countdown's web view has loaded its page. */
    public boolean webViewLoaded;
    /** The genre of the last episode whose servers were offered (handed to the player). */
    public String mediaGenre;

    public EpisodeAdapter(AppContext settingsManager, AuthManager authManager, PlaybackGate premiumHandler) {
        super(settingsManager, premiumHandler);
        this.appComponent = settingsManager;
        this.authManager = authManager;
    }

    @Override
    String rewardedNetwork() {
        return settingsManager.getSettings().getDefaultRewardedNetworkAds();
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(ItemLatestEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        LatestEpisodes episode = items.get(position);
        bindRow(holder.binding, episode);
        holder.binding.infoButton.setVisibility(View.GONE);
        holder.binding.episodeCard.setOnClickListener(new EpisodeClickHandler(holder, episode, position, 1));
    }

    /**
     * The play and cast steps of a latest-episode row (LatestEpisodesScreen.AdHost) under the name
     * the stream picker calls them by.
     */
    public static final class AdHost {
        private AdHost() {
        }

        /** Plays a picked server's link in the app's player. */
        public static void playStream(LatestEpisodesScreen.AdHost row, LatestEpisodes episode, String url) {
            LatestEpisodesScreen.AdHost.startDirect(row, episode, url);
        }

        /** A direct link plays the same way. */
        public static void playDirect(LatestEpisodesScreen.AdHost row, LatestEpisodes episode, String url) {
            LatestEpisodesScreen.AdHost.startDirect(row, episode, url);
        }

        /** Sends a picked server's link to the connected cast device. */
        public static void castStream(LatestEpisodesScreen.AdHost row, LatestEpisodes episode, String url) {
            LatestEpisodesScreen.AdHost.startCast(row, episode, url);
        }
    }

    public final class EpisodeViewHolder extends LatestEpisodesAdapter.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public static final int REQUEST_CODE = 0;
        public static final int DEFAULT_FLAGS = 0;
        public static final int INIT_TOKEN = 0;
        public static final int adState = 0;

        public final ItemLatestEpisodeBinding binding;

        // The adapter, read under each of these names by the click, ad and cast listeners (host,
        // adapter and outer are held by LatestEpisodesAdapter.AdsHost).
        public final EpisodeAdapter owner;

        public EpisodeViewHolder(ItemLatestEpisodeBinding binding) {
            super(binding.getRoot(), EpisodeAdapter.this);
            this.binding = binding;
            this.owner = EpisodeAdapter.this;
        }

        /**
         * Plays the episode. With server selection on, the episode's servers are loaded and, when
         * there are several, offered in a dialog; otherwise the episode's own link plays.
         */
        public void playEpisode(LatestEpisodes episode, int position) {
            Integer selection = settingsManager.getSettings().getQualitySelection();
            if (selection == null || selection != 1) {
                startStream(episode, episode.getLink(), position);
                return;
            }
            mediaRepository.api.getEpisodeStream(String.valueOf(episode.getId()), settingsManager.getSettings().getApiKey())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> showServers(response, episode, position),
                            error -> startStream(episode, episode.getLink(), position));
        }

        private void showServers(StreamResponse response, LatestEpisodes episode, int position) {
            List<ServerItem> servers = response.getStreams();
            if (servers == null || servers.isEmpty()) {
                startStream(episode, episode.getLink(), position);
                return;
            }
            if (servers.size() == 1) {
                startStream(episode, servers.get(0).getLink(), position);
                return;
            }
            CharSequence[] names = new CharSequence[servers.size()];
            for (int i = 0; i < servers.size(); i++) {
                names[i] = String.valueOf(servers.get(i).getServer());
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.source_quality)
                    .setCancelable(true)
                    .setItems(names, (dialog, which) -> startStream(episode, servers.get(which).getLink(), position))
                    .show();
        }

        /**
         * Plays a link of the episode: in the embed screen for embedded episodes, on the cast
         * device when one is connected, else in the app's player.
         */
        @Override
        public void startStream(LatestEpisodes episode, String link, int position) {
            if (episode.getHeader() != null && !episode.getHeader().isEmpty()) {
                AppConfig.header = episode.getHeader();
            }
            if (episode.getUserAgent() != null && !episode.getUserAgent().isEmpty()) {
                AppConfig.userAgent = episode.getUserAgent();
            }
            if ("1".equals(episode.getEmbed())) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", link);
                context.startActivity(intent);
                return;
            }
            CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            if (session != null && session.isConnected()) {
                ViewUtils.showCastQueuePopup(context, itemView, link, episode, null,
                        (mediaInfo, client) -> new CastQueueMenuListener3(this, mediaInfo, client, 0));
            } else {
                ViewUtils.playLatestEpisode(context, link, episode, settingsManager);
            }
        }

        /** Casts a link of the episode to the connected device. */
        public static void startCast(LatestEpisodesAdapter.AdsHost holder, LatestEpisodes episode, CastSession session, String link) {
            ViewUtils.castEpisode(holder.outer.context, link, episode, holder.outer.settingsManager);
        }

        /** Called when the AdMob ad is dismissed: the next one is loaded. */
        public void loadAd() {
            loadRewardedAd(context);
        }
    }
}
