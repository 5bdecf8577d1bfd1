package app.listeners3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.actions.ActionClickListener;
import app.databinding.ItemLatestEpisodeBinding;
import app.factory.AnimeRepository;
import app.managers.AuthManager;
import app.playback.PlaybackGate;
import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.ui.listeners2.DispatchClickListener;
import app.util.ViewUtils;
import cast.CastSessionHolder;
import factory.AuthRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import settings.AppContext;

/**
 * The home screen's latest (anime) episodes row. The home screen fills items and its data fields
 * before notifyDataSetChanged(); a tap on a card goes through the premium, web-view-ad and
 * watch-ads-to-unlock checks (ActionClickListener kind 2) before the episode's links are loaded.
 */
public final class EpisodeListAdapter extends LatestEpisodeRows<EpisodeListAdapter.EpisodeListViewHolder> {

    public AuthRepository authRepository;

    /** The signed-in user, whose subscription decides whether premium episodes play. */
    public final AuthManager sharedPreferences;
    public final AnimeRepository animeRepository;

    /** Whether the web-view ad of the countdown has been opened. */
    public boolean webViewLaunched;
    /** The genre of the last episode whose links were loaded. */
    public String currentGenre;
    /** The genre of the last episode a server was picked for (the stream picker writes it). */
    public String genreName;
    // The same settings, user and gate, and the screen, under the names the row listeners read.
    public final AppContext settingsProvider;
    public final AppContext settings;
    // The same settings, as the stream picker reads them.
    public final AppContext streamSettingsProvider;
    public final AuthManager networkState;
    public final PlaybackGate adManager;
    public Context activity;

    // The Appnext rewarded ad, beside the networks' ads of LatestEpisodeRows.
    public RewardedVideo appnextRewardedVideo;

    public EpisodeListAdapter(AppContext settingsManager, AuthManager sharedPreferences, PlaybackGate premiumHandler,
            AnimeRepository animeRepository) {
        super(settingsManager, premiumHandler);
        this.sharedPreferences = sharedPreferences;
        this.animeRepository = animeRepository;
        this.settingsProvider = settingsManager;
        this.settings = settingsManager;
        this.streamSettingsProvider = settingsManager;
        this.networkState = sharedPreferences;
        this.adManager = premiumHandler;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        activity = recyclerView.getContext();
    }

    @Override
    String rewardedNetwork() {
        return settingsManager.getSettings().getRewardedNetwork();
    }

    @Override
    public EpisodeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeListViewHolder(ItemLatestEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(EpisodeListViewHolder holder, int position) {
        LatestEpisodes episode = items.get(position);
        bindRow(holder.binding, episode);
        holder.binding.episodeCard.setOnClickListener(new ActionClickListener(holder, episode, 2));
        holder.binding.infoButton.setOnClickListener(new DispatchClickListener(holder, episode, 1));
    }

    public final class EpisodeListViewHolder extends WebCastItemListener.EpisodeActionHandler {
        public static final int REQUEST_CODE = 0;
        public static final int instanceCount = 0;

        public final ItemLatestEpisodeBinding binding;

        // The adapter, read under each of these names by the click, ad and link listeners (outer
        // and host are held by EpisodeActionHandler).
        public final EpisodeListAdapter parent;
        public final EpisodeListAdapter owner;

        public EpisodeListViewHolder(ItemLatestEpisodeBinding binding) {
            super(binding.getRoot(), EpisodeListAdapter.this);
            this.binding = binding;
            this.parent = EpisodeListAdapter.this;
            this.owner = EpisodeListAdapter.this;
        }

        /**
         * Loads the episode's servers; EpisodeLinkObserver then offers a quality choice, an embed,
         * a cast or an external player, or plays the link.
         */
        @Override
        public void playEpisode(LatestEpisodes episode) {
            mediaRepository.api.getEpisodes(episode.getId(), settingsManager.getSettings().getApiKey())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EpisodeLinkObserver(this, episode));
        }

        /** Called when the AdMob rewarded ad is dismissed: the next one is loaded. */
        public void continueAfterAd() {
            loadRewardedAd(context);
        }

        /** Plays the link in the app's player. */
        public static void playEpisode(EpisodeListViewHolder holder, LatestEpisodes episode, String link) {
            ViewUtils.playLatestEpisode(holder.outer.context, link, episode, holder.outer.settingsManager);
        }

        /** Offers the link to the connected device's queue (cast queue menu). */
        public static void castEpisode(EpisodeListViewHolder holder, LatestEpisodes episode, String link) {
            if (!ViewUtils.showCastQueuePopup(holder.outer.context, holder.itemView, link, episode, null,
                    (mediaInfo, client) -> new CastMenuEventHandler(holder, mediaInfo, client, 0))) {
                ViewUtils.castEpisode(holder.outer.context, link, episode, holder.outer.settingsManager);
            }
        }

        /**
         * Resolves a link of a supported host into its stream addresses: one address is cast or
         * played, several are offered in a quality dialog first.
         */
        public static void playWithSupportedHosts(EpisodeListViewHolder holder, LatestEpisodes episode, String link) {
            Context context = holder.outer.context;
            CastSessionHolder resolver = new CastSessionHolder(context);
            resolver.listener = new CastSessionHolder.QualityListener() {
                @Override
                public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
                    if (!multipleQualities) {
                        playResolved(holder, episode, options.get(0).url);
                        return;
                    }
                    QualityPicker.show(context, options, (dialog, which) -> playResolved(holder, episode, options.get(which).url));
                }

                @Override
                public void onError() {
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                }
            };
            resolver.resolve(link);
        }

        private static void playResolved(EpisodeListViewHolder holder, LatestEpisodes episode, String url) {
            CastSession session = CastContext.getSharedInstance(holder.outer.context).getSessionManager()
                    .getCurrentCastSession();
            if (session != null && session.isConnected()) {
                ViewUtils.showCastQueuePopup(holder.outer.context, holder.itemView, url, episode, null,
                        (mediaInfo, client) -> new CastQueueMenuListener2(holder, mediaInfo, client));
            } else {
                playEpisode(holder, episode, url);
            }
        }
    }
}
