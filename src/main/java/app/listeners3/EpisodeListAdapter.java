package app.listeners3;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.genres.Genre;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import app.actions.ActionClickListener;
import app.databinding.ItemLatestEpisodeBinding;
import app.factory.AnimeRepository;
import app.factory.CompositeState;
import app.managers.AdConfig;
import app.managers.AppStatus;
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
public final class EpisodeListAdapter extends RecyclerView.Adapter<EpisodeListAdapter.EpisodeListViewHolder> {

    public List<LatestEpisodes> items;
    public Context context;
    public AppContext appContext;
    public CompositeState mediaRepository;
    public AdConfig statusManager;
    public AppStatus sessionManager;
    public AuthRepository authRepository;

    /** The settings the tap checks and the ad loaders read. */
    public final AppContext settingsManager;
    /** The signed-in user, whose subscription decides whether premium episodes play. */
    public final AuthManager sharedPreferences;
    /** Drops the web-view ad countdown when a subscriber's episode starts. */
    public final PlaybackGate premiumHandler;
    public final AnimeRepository animeRepository;

    /** The web-view ad countdown shown before a free episode plays. */
    public CountDownTimer countDownTimer;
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

    // Rewarded ads of the network the settings name, loaded when the user chooses to watch one.
    public MaxRewardedAd maxRewardedAd;
    public RewardedVideo appnextRewardedVideo;
    public StartAppAd startAppAd;
    public RewardedAd rewardedAd;

    public EpisodeListAdapter(AppContext settingsManager, AuthManager sharedPreferences, PlaybackGate premiumHandler,
            AnimeRepository animeRepository) {
        this.settingsManager = settingsManager;
        this.sharedPreferences = sharedPreferences;
        this.premiumHandler = premiumHandler;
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
        Context context = recyclerView.getContext();
        activity = context;
        if (startAppAd == null) {
            startAppAd = new StartAppAd(context);
        }
        if (rewardedAd == null && context.getString(R.string.admob).equals(settingsManager.getSettings().getRewardedNetwork())) {
            loadRewardedAd(context);
        }
    }

    /** Loads the AdMob rewarded ad that a watch-ads-to-unlock tap shows. */
    public void loadRewardedAd(Context context) {
        String unit = settingsManager.getSettings().getAdUnitIdRewarded();
        if (unit == null) {
            return;
        }
        RewardedAd.load(context, unit, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
            }
        });
    }

    @Override
    public EpisodeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeListViewHolder(ItemLatestEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(EpisodeListViewHolder holder, int position) {
        LatestEpisodes episode = items.get(position);
        holder.binding.episodeName.setText(episode.getName());
        String genre = null;
        if (episode.getGenres() != null) {
            for (Genre g : episode.getGenres()) {
                genre = g.getName();
            }
        }
        holder.binding.episodeGenre.setText(genre);
        Integer premium = episode.getPremium();
        holder.binding.premiumBadge.setVisibility(premium != null && premium == 1 ? View.VISIBLE : View.GONE);
        holder.binding.episodeCard.setOnClickListener(new ActionClickListener(holder, episode, 2));
        holder.binding.infoButton.setOnClickListener(new DispatchClickListener(holder, episode, 1));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public final class EpisodeListViewHolder extends WebCastItemListener.EpisodeActionHandler {
        public final EpisodeListAdapter this$0 = EpisodeListAdapter.this;
        public static final int REQUEST_CODE = 0;
        public static final int instanceCount = 0;

        public final ItemLatestEpisodeBinding binding;

        // The adapter, read under each of these names by the click, ad and link listeners (outer,
        // this$0 and host are held by EpisodeActionHandler).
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
