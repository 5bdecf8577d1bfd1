/*
 * Shows a season's episodes as rows inside the player and starts playback of the episode the user
 * taps. Binding a row loads its still image, texts and resume progress. The first bind after a
 * reset also prepares the interstitial of whichever ad network the settings name, and adsLoaded
 * guards that step. A tap reaches a row's play methods, all of which lead to playEpisode.
 * playEpisode hides the episode panel, releases the current player and picks a source, then either
 * opens an embed page, resolves the link through CastSessionHolder, or calls startPlayback
 * directly. startPlayback hands a PlaybackRequest to the host player activity, then fills a
 * History row and saves it on an io thread.
 */
package app.ads2;

import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.model.media.Resume;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.List;

import app.servers.ServerGroup;
import servers.ServerItem;
import app.playback.PlaybackRequest;
import app.player.PlayerInfo;
import app.util.AppConfig;
import app.util.ViewUtils;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import app.factory.CompositeState;
import app.databinding.RowPlayerEpisodesBinding;
import app.download2.CallbackDispatcher;
import app.listeners2.EpisodeSourceClickListener;
import app.listeners2.SwitchObserver;
import app.listeners3.ItemClickListener2;
import app.managers.AppStatus;
import settings.AppContext;
import app.managers.AuthManager;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

/**
 * Many fields are aliases of one object. The constructor copies each shared AuthManager,
 * AppContext, AppStatus and CompositeState into several names, and the AppLovin branch of
 * onBindViewHolder points four interstitial fields at one ad. Code written against any of these
 * names sees the same instance.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter {

    /**
     * True once a bind has run the ad setup. playEpisode and both detach callbacks set it back to
     * false, so the next bind prepares an ad again.
     */
    public boolean adsLoaded = false;
    public final AppContext configProvider;
    // The same settings, as the episode-source picker reads them.
    public final AppContext settingsManager;
    /**
     * Same AppStatus as adManager.
     */
    public final AppStatus adsConfig;
    public final AuthManager settings;
    // The same user, settings and premium step, as the episode-row click listener names them.
    public final AuthManager networkState;
    public final AppContext settingsProvider;
    public final AppStatus adManager;
    /**
     * Cast to the main player activity for ad setup, resume observing and playback, so it must be
     * that activity.
     */
    public final Context context;
    // The signed-in user's preferences file (AuthManager's), read by the resume observer.
    public final android.content.SharedPreferences preferences;
    /**
     * Cast to the main player activity only to hide its episodes panel when an episode starts.
     */
    public final EasyPlexPlayerActivity playerHost;
    /**
     * mediaKey, userToken, season and mediaId are copied into every PlaybackRequest and History
     * row built by startPlayback.
     */
    public final String mediaKey;
    public final String userToken;
    /**
     * Season number as text. A value shorter than two characters gets a 0 in the title, so "3"
     * gives "S03".
     */
    public final String season;
    public final String mediaId;
    /**
     * Set only when the Appnext branch of the ad setup runs; appnextInterstitial is the same
     * object.
     */
    public Interstitial appnextAd;
    public StartAppAd startAppAd;
    /**
     * Set only when the AppLovin branch runs; each run replaces the earlier ad in all four
     * AppLovin fields.
     */
    public MaxInterstitialAd applovinAd;
    // The same interstitial, as the rewarded choice of the episode rows shows it.
    public MaxInterstitialAd appLovinAd;
    // The same interstitial, as the AppLovin retry listener reloads it.
    public MaxInterstitialAd interstitial;
    // The same two interstitials, as the rewarded choice of the episode rows shows them.
    public MaxInterstitialAd maxInterstitialAd;
    public Interstitial appnextInterstitial;
    /**
     * Source of resume progress, either as LiveData from local storage or as a one-shot server
     * request, and the store behind the history-saving action.
     */
    public final CompositeState episodeRepository;
    /** The same repository, as the history-saving action (app.download2.CallbackDispatcher) reads it. */
    public final CompositeState repository;
    /** The same repository, as the row's history-saving action (SingleArgCallback kind 6) reads it. */
    public final CompositeState viewModel;
    /** The history row of the episode played last, saved by that action. */
    public History item;
    /**
     * Collects the history-saving subscriptions started by startPlayback.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last request handed to the player; each startPlayback overwrites it.
     */
    public PlaybackRequest playRequest;
    /**
     * After startPlayback this is the same object as item.
     */
    public History history;
    /**
     * The season's episodes in display order, indexed by adapter position.
     */
    public List<ServerGroup> episodes;

    /**
     * Stores the arguments, fanning each shared dependency out to its alias fields. It then opens
     * the preferences file named by AuthManager.PREFS_NAME in private mode.
     */
    public EpisodeAdapter(String userToken, String season, String mediaId, String mediaKey, EasyPlexPlayerActivity activity, AuthManager settings, AppContext appConfig, AppStatus adsConfig, CompositeState episodeRepository, Context context) {
        this.userToken = userToken;
        this.season = season;
        this.mediaId = mediaId;
        this.mediaKey = mediaKey;
        this.playerHost = activity;
        this.settings = settings;
        this.networkState = settings;
        this.adManager = adsConfig;
        this.configProvider = appConfig;
        this.settingsManager = appConfig;
        this.settingsProvider = appConfig;
        this.adsConfig = adsConfig;
        this.episodeRepository = episodeRepository;
        this.repository = episodeRepository;
        this.viewModel = episodeRepository;
        this.context = context;
        this.preferences = context.getSharedPreferences(AuthManager.PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        // A null list, before episodes are set, shows zero rows.
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        ServerGroup episode = episodes.get(position);

        ViewUtils.loadStillImage(context, holder.binding.imageStill, episode.getStillPath());
        // Runs for whichever row is bound first after a reset, at most once until adsLoaded is
        // cleared again.
        if (!adsLoaded) {
            // Vungle
            String ad = configProvider.getSettings().getAdNetwork();
            if (context.getString(R.string.vungle).equals(ad)) {
                Vungle.loadAd(configProvider.getSettings().getVungleInterstitialId(), new VungleEmptyLoadCallback());
            }

            // Applovin
            else if (context.getString(R.string.applovin).equals(ad)) {
                // The AppLovin interstitial is created with the player activity, hence the cast.
                applovinAd = new MaxInterstitialAd(configProvider.getSettings().getApplovinInterstitialId(), (EasyPlexMainPlayer) context);
                // The retry listener and the rewarded choice read these alias fields, so all of
                // them must point at the new ad.
                interstitial = applovinAd;
                maxInterstitialAd = applovinAd;
                appLovinAd = applovinAd;
                applovinAd.loadAd();
            }

            // Appnext
            else if (context.getString(R.string.appnext).equals(ad)) {
                // Appnext is initialised before its interstitial is created and loaded.
                Appnext.init(context);
                appnextAd = new Interstitial(context, configProvider.getSettings().getAppnextPlacementId());
                appnextInterstitial = appnextAd;
                appnextAd.loadAd();
            }

            // IronSource
            else if (context.getString(R.string.ironsource).equals(ad) &&
                    configProvider.getSettings().getIronsourceAppKey() != null) {
                // IronSource is only initialised here; with a null app key this branch is skipped
                // and no later branch matches.
                IronSource.init((EasyPlexMainPlayer) context, configProvider.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
            }

            // StartApp
            else if (context.getString(R.string.startapp).equals(ad) &&
                    configProvider.getSettings().getStartAppId() != null) {
                if (configProvider.getSettings().getStartAppId() != null) {
                    // The StartApp ad is only created here and is not loaded in this class.
                    startAppAd = new StartAppAd(context);
                }
            }

            // Appodeal
            else if (context.getString(R.string.appodeal).equals(ad) &&
                    configProvider.getSettings().getAppodealKey() != null){
                Appodeal.initialize((EasyPlexMainPlayer) context, configProvider.getSettings().getAppodealKey(), Appodeal.INTERSTITIAL);
            }
            // Set even when no branch matched or setup failed, so setup is not retried until a
            // reset.
            adsLoaded = true;
        }

        holder.binding.textName.setText(episode.getName());
        // For episode 4 this shows "4 -" ahead of the name.
        holder.binding.textNumber.setText(episode.getEpisodeNumber() + " -");
        holder.binding.textOverview.setText(episode.getOverview());
        // A row bound again stops following the resume entry of the episode it showed before.
        if (holder.resumeLiveData != null) {
            holder.resumeLiveData.removeObserver(holder.resumeObserver);
        }
        // Setting 1 reads progress from local storage as LiveData tied to the activity's
        // lifecycle. Any other value asks the server once per bind.
        if (configProvider.getSettings().getResumeOffline() == 1) {
            holder.resumeLiveData = episodeRepository.getResumeById(episode.getId());
            // Kept on the holder so the next bind of this row can remove it before observing
            // another episode.
            holder.resumeObserver = new SwitchObserver(holder, episode, 5);
            holder.resumeLiveData.observe((EasyPlexMainPlayer) context, holder.resumeObserver);
        } else {
            // The request runs on an io thread and delivers on the main thread. doOnSubscribe puts
            // its disposable into the row's request slot, so each bind replaces the request of the
            // bind before.
            episodeRepository.fetchResume(String.valueOf(episode.getId()), configProvider.getSettings().apiKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(holder.resumeRequest::set)
                    .subscribe(new ResumeProgressObserver2(holder, episode));
        }

        // A new listener on each bind carries this bind's row, episode and position.
        holder.binding.rootLayout.setOnClickListener(new ItemClickListener2(holder, episode, position, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates row_player_episodes through data binding, not attached to parent, as
        // RecyclerView requires.
        RowPlayerEpisodesBinding binding = (RowPlayerEpisodesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_player_episodes, parent, false, null);
        return new EpisodeViewHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Detaching the whole list clears adsLoaded and destroys the Appodeal interstitial.
        adsLoaded = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow((EpisodeViewHolder) viewHolder);
        // This runs for each row that scrolls off screen, so every such detach clears adsLoaded
        // and destroys the Appodeal interstitial.
        adsLoaded = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    /** An episode row as ResumeProgressObserver names it; adapter is the list it belongs to. */
    public abstract static class AdCompletionListener extends MediaDetailsAdapter.AdCompletionListener {
        public final EpisodeAdapter adapter;

        protected AdCompletionListener(EpisodeAdapter adapter, RowPlayerEpisodesBinding binding) {
            super(adapter, binding);
            this.adapter = adapter;
        }
    }

    /**
     * One episode row: its binding, the state of its resume subscription, and the playback path
     * shared by all the ways an episode gets chosen.
     */
    public final class EpisodeViewHolder extends MediaDetailsAdapter.AdCompletionListener {
        /**
         * outer and adapter both refer to the enclosing adapter.
         */
        public final EpisodeAdapter outer = EpisodeAdapter.this;
        public final EpisodeAdapter adapter = EpisodeAdapter.this;
        public static final int ITEM_TYPE = 0;
        public final RowPlayerEpisodesBinding binding;
        // The resume entry the row follows for its episode (local, or the request to the server);
        // setting another request disposes the one before.
        LiveData<Resume> resumeLiveData;
        /**
         * The observer attached to resumeLiveData, kept so a rebind can detach it.
         */
        SwitchObserver resumeObserver;
        final SerialDisposable resumeRequest = new SerialDisposable();

        public EpisodeViewHolder(RowPlayerEpisodesBinding binding) {
            super(EpisodeAdapter.this, binding);
            this.binding = binding;
        }

        // The ad callbacks of the episode list continue with the episode they were opened for
        // once the ad has been closed or finished; these names all lead to playEpisode.
        public void onAdCompleted(ServerGroup episode, int position, Context context) {
            playEpisode(episode, position, context);
        }

        @Override
        public void play(ServerGroup episode, int position, Context context) {
            playEpisode(episode, position, context);
        }

        public void onAdFinished(ServerGroup episode, int position, Context context) {
            playEpisode(episode, position, context);
        }

        public void playAfterAd(ServerGroup episode, int position, Context context) {
            playEpisode(episode, position, context);
        }

        public void loadServer(ServerGroup episode, int position, Context context) {
            playEpisode(episode, position, context);
        }

        // A quality picked from the resolved links of one source plays that link.
        public void selectQuality(ServerGroup episode, String link, int position, ServerItem source) {
            startPlayback(episode, link, position, source);
        }

        @SuppressLint("StaticFieldLeak")
        public void playEpisode(ServerGroup episode, int position, Context context) {
            adsLoaded = false;
            ((EasyPlexMainPlayer) playerHost).binding.episodesLayout.setVisibility(View.GONE);

            EasyPlexMainPlayer easyPlexMainPlayer;
            easyPlexMainPlayer = (EasyPlexMainPlayer) context;
            // The player is released before the source dialog appears, so cancelling the dialog
            // leaves nothing playing.
            easyPlexMainPlayer.releasePlayer();
            easyPlexMainPlayer.resetPlayerState();

            // Setting 1 lets the user choose among the episode's sources. Otherwise the first
            // source is used, so the episode needs at least one video.
            if (configProvider.getSettings().getServerDialogSelection() == 1) {
                String[] episodeSources = new String[episode.getVideos().size()];
                for (int i = 0; i < episode.getVideos().size(); i++) {
                    // Each label reads "server - language", one per video in list order, so the
                    // chosen index matches the video index.
                    episodeSources[i] = episode.getVideos().get(i).getServer() + " - " + episode.getVideos().get(i).getLanguage();
                }

                AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                alert.setTitle(context.getString(R.string.select_qualities));
                alert.setCancelable(true);
                // EpisodeSourceClickListener kind 1 receives the chosen index along with the
                // episode and position.
                alert.setItems(episodeSources, new EpisodeSourceClickListener(this, episode, context, position, 1));
                alert.show();
            } else {
                String link = ((ServerItem) episode.getVideos().get(0)).getLink();
                // An embed source (flag 1) opens in EmbedActivity instead of the player.
                if (((ServerItem) episode.getVideos().get(0)).getEmbed() == 1) {
                    openEmbedPlayer(link);
                } else {
                    // A supported-host source (flag 1) has its link resolved into stream URLs
                    // first, and linksCallback continues once CastSessionHolder reports back.
                    if (((ServerItem) episode.getVideos().get(0)).getSupportedHosts() == 1) {
                        CastSessionHolder castSessionHolder = new CastSessionHolder(context);
                        // userAgent and apiKey are static on CastSessionHolder, so they apply to
                        // every resolver. A null or empty setting leaves the earlier user agent in
                        // place.
                        if ((configProvider.getSettings().getUserAgent() != null) && !configProvider.getSettings().getUserAgent().isEmpty()) {
                            CastSessionHolder.userAgent = configProvider.getSettings().getUserAgent();
                        }
                        CastSessionHolder.apiKey = AppConfig.API_KEY;
                        castSessionHolder.listener = linksCallback(this, episode, position, context);
                        castSessionHolder.resolve(((ServerItem) episode.getVideos().get(0)).getLink());
                    } else {
                        String serverLink = ((ServerItem) episode.getVideos().get(0)).getLink();
                        ServerItem serverItem = (ServerItem) episode.getVideos().get(0);
                        // Any other source plays its stored link as it is.
                        startPlayback(episode, serverLink, position, serverItem);
                    }
                }
            }
        }

        public void openEmbed(String url) {
            openEmbedPlayer(url);
        }

        /**
         * Starts EmbedActivity from the adapter's context, passing the link in the "link" extra.
         */
        public void openEmbedPlayer(String url) {
            Intent embedIntent = new Intent(context, EmbedActivity.class);
            embedIntent.putExtra("link", url);
            context.startActivity(embedIntent);
        }

        // A quality picked for the source at index (QualityChoiceListener) plays that link.
        public void playServer(ServerGroup episode, String link, int index) {
            startPlayback(episode, link, index, episode.getVideos().get(index));
        }

        /**
         * Plays the given link with the source and index the caller supplies.
         */
        public void playStream(ServerGroup episode, String link, int index, ServerItem selectedSource) {
            startPlayback(episode, link, index, selectedSource);
        }

        /**
         * The link resolver's callback for one of this row's sources; the quality picker reaches
         * the row through its row field.
         */
        public abstract static class EpisodeLinksCallback implements CastSessionHolder.QualityListener {
            // The row the callback belongs to, passed in.
            public final EpisodeViewHolder row;

            public EpisodeLinksCallback(EpisodeViewHolder row) {
                this.row = row;
            }
        }

        /**
         * The episode, link, index and source feed both the player request and the history row, so
         * the two stay consistent.
         */
        public void startPlayback(ServerGroup episode, String link, int index, ServerItem selectedSource) {
            Integer tmdbId = episode.getId();
            String subtitle = episode.getName();
            String thumbnailPath = episode.getStillPath();
            // Server name, source id, internal flag, backup link and the two unique ids all come
            // from selectedSource.
            String videoTitle = selectedSource.getServer();
            // The season is zero-padded when shorter than two characters. Season "3", episode 5,
            // name "Pilot" gives "S03E5 : Pilot"; season "12" gives "S12E5 : Pilot".
            StringBuilder titleBuilder = new StringBuilder(season != null && season.length() >= 2 ? "S" : "S0");
            titleBuilder.append(season);
            titleBuilder.append("E");
            titleBuilder.append(episode.getEpisodeNumber());
            titleBuilder.append(" : ");
            titleBuilder.append(episode.getName());
            String full_title = titleBuilder.toString();
            int src_id = selectedSource.getSourceId();
            int internal = selectedSource.getInternal();
            String backup_link = selectedSource.getBackupLink();
            String backup_link_type = selectedSource.getBackupLinkType();

            // A null or non-numeric vote average gives a rating of 0.
            float history_audio_track;
            try {
                history_audio_track = Float.parseFloat(episode.getVoteAverage());
            } catch (NullPointerException | NumberFormatException e) {
                history_audio_track = 0f;
            }
            // PlaybackRequest.create reads its arguments by position. The series name, season id,
            // poster, IMDb id and backdrop come from the player's current PlayerInfo, and index
            // goes in as the position.
            playRequest = PlaybackRequest.create(userToken,
                    null,
                    videoTitle, "1",
                    full_title,
                    link,
                    thumbnailPath,
                    null,
                    tmdbId,
                    season,
                    String.valueOf(tmdbId),
                    mediaId,
                    subtitle,
                    mediaKey,
                    index,
                    selectedSource.getUniqueId(),
                    ((PlayerInfo) ((EasyPlexMainPlayer) context).getPlayerController()).getSerieName(),
                    src_id,
                    null,
                    ((PlayerInfo) ((EasyPlexMainPlayer) context).getPlayerController()).getSeasonId(),
                    ((PlayerInfo) ((EasyPlexMainPlayer) context).getPlayerController()).getPosterPath(),
                    episode.getAirDate(),
                    episode.getRuntime(),
                    ((PlayerInfo) ((EasyPlexMainPlayer) context).getPlayerController()).getImdbId(),
                    ((PlayerInfo) ((EasyPlexMainPlayer) context).getPlayerController()).getBackdropPath(),
                    history_audio_track,
                    backup_link,
                    backup_link_type,
                    internal);

            ((EasyPlexMainPlayer) context).play(playRequest);

            // for history
            history = new History(userToken, userToken, thumbnailPath, full_title, "", "");
            history.setVoteAverage(Float.parseFloat(episode.getVoteAverage()));
            history.backdropPath = ((PlayerInfo) ((EasyPlexMainPlayer) context).getPlayerController()).getBackdropPath();
            history.setPosterPath(((PlayerInfo) ((EasyPlexMainPlayer) context).getPlayerController()).getPosterPath());
            history.setTitle(full_title);
            history.setStillPath(episode.getStillPath());
            history.episodeNumber = episode.getEpisodeNumber();
            history.mediaId = mediaId;
            // The same "1" is passed as the request type above.
            history.type = "1";
            history.episodeId = String.valueOf(tmdbId);
            history.setPremium(((PlayerInfo) ((EasyPlexMainPlayer) context).getPlayerController()).getLocked());
            history.setUserToken(userToken);
            // The index of the chosen source is stored as the history position.
            history.position = index;
            history.episodeUniqueId = selectedSource.getUniqueId();
            history.episodeName = episode.getName();
            history.uniqueId = selectedSource.getUniqueId();
            history.seasonsCount = ((PlayerInfo) ((EasyPlexMainPlayer) context).getPlayerController()).getSeasonsCount();
            history.seasonNumber = season;
            history.mediaKey = mediaKey;
            history.setSeasonId(((PlayerInfo) ((EasyPlexMainPlayer) context).getPlayerController()).getSeasonId());
            history.setSerieName(((PlayerInfo) ((EasyPlexMainPlayer) context).getPlayerController()).getSerieName());
            // item is what the history-saving action reads, so it is set before that action is
            // scheduled.
            item = history;
            // CallbackDispatcher kind 6 runs on an io thread, and its subscription is kept in
            // disposables.
            disposables.add(Completable.fromAction(new CallbackDispatcher(this, 6)).subscribeOn(Schedulers.io()).subscribe());
        }
    }
    /**
     * The link resolver's callback for one source of an episode row, with no enclosing instance
     * (the row is passed in).
     */
    static EpisodeViewHolder.EpisodeLinksCallback linksCallback(EpisodeViewHolder row, ServerGroup episode, int position, Context context) {
        return new EpisodeViewHolder.EpisodeLinksCallback(row) {
            @Override
            public void onSuccess(ArrayList<QualityOption> arrayList, boolean multipleQualities) {
                // With several qualities, a dialog lists each quality label in list order, and
                // EpisodeSourceClickListener kind 2 receives the chosen index with the whole list.
                if (multipleQualities) {
                    if (arrayList != null) {
                        CharSequence[] streamQualities = new CharSequence[arrayList.size()];
                        for (int i = 0; i < arrayList.size(); i++) {
                            streamQualities[i] = arrayList.get(i).quality;
                        }

                        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                        alert.setTitle(context.getString(R.string.select_qualities));
                        alert.setCancelable(true);
                        alert.setItems(streamQualities, new EpisodeSourceClickListener(this, episode, arrayList, position, 2));
                        alert.show();
                    } else {
                        // A null list with several qualities only shows a toast.
                        Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With one quality, the first resolved URL plays with the episode's first
                    // source, which is the source playEpisode resolved.
                    String resolvedLink = arrayList.get(0).url;
                    ServerItem serverItem = (ServerItem) episode.getVideos().get(0);
                    row.startPlayback(episode, resolvedLink, position, serverItem);
                }
            }

            @Override
            public void onError() {
                // A failed resolution only shows a toast, and the player released by playEpisode
                // stays released.
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            }
        };
    }
}
