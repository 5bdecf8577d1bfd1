/*
 * Shows a paged list of media posters. On the first bind it prepares an interstitial from the ad
 * network named in settings, then each bind attaches a NavigationClickListener. The holder's
 * loadEpisode requests the stream and then opens an embed page, resolves qualities through
 * CastSessionHolder, or plays the link directly. The adLoaded flag is shared by all holders and is
 * cleared by loadEpisode and by both detach callbacks, so the next bind prepares ads again.
 * context must be an EasyPlexMainPlayer activity.
 */
package app.ads2;

import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.vungle.warren.Vungle;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.databinding.MediaItemBinding;
import app.factory.CompositeState;
import app.factory.LinkRepository;
import app.listeners2.NavigationClickListener;
import app.managers.AuthManager;
import settings.AppContext;
import app.managers.AppStatus;
import app.model.StreamResponse;
import app.playback.PlaybackRequest;
import app.player.PlayerInfo;
import cast.CastSessionHolder;
import app.util.AppConfig;
import app.util.ViewUtils;
import androidx.paging.PagedListAdapter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class MediaAdapter2 extends MediaListAdapter {

    /**
     * Last request built on the direct-play path; it is kept on the adapter and passed to the
     * player.
     */
    public PlaybackRequest playbackInfo;
    public StartAppAd startAppAd;
    /**
     * True once ad set-up has run for the current attach. It is set even when no network name
     * matches.
     */
    public boolean adLoaded = false;
    public Interstitial interstitialAd;
    public MaxInterstitialAd maxInterstitialAd;
    /**
     * Name of the last genre of the media loaded most recently; an empty genre list leaves the
     * earlier value in place.
     */
    public String genre;
    /**
     * Replaced by a new CastSessionHolder each time a resolvable video is loaded.
     */
    public CastSessionHolder downloadHelper;
    /**
     * Used for strings, images, activities and casts to EasyPlexMainPlayer, so it must be that
     * activity.
     */
    public final Context context;
    public final EasyPlexPlayerActivity host;
    public final AuthManager adConfig;
    public final AppContext prefs;
    public final AppStatus session;
    public final CompositeState repository;
    public final LinkRepository linkRepository;

    /**
     * repository2 is stored as linkRepository. DIFF_CALLBACK decides how list updates map onto
     * rows.
     */
    public MediaAdapter2(Context context, EasyPlexPlayerActivity host, AuthManager adConfig, AppContext prefs, AppStatus session, CompositeState repository, LinkRepository repository2) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.host = host;
        this.adConfig = adConfig;
        this.prefs = prefs;
        this.session = session;
        this.repository = repository;
        this.linkRepository = repository2;
    }

    @Override
    @NonNull
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MediaItemBinding binding;
        binding = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MediaViewHolder holder, final int position) {
        // A null item throws NullPointerException here, before any view is touched.
        final Media media = getItem(position);
        Objects.requireNonNull(media);

        ViewUtils.loadImage(holder.outer.context, holder.binding.mediaImage, media.getPosterPath());

        // The interstitial network chosen in the settings is prepared only once until the adapter is detached
        if (!holder.outer.adLoaded) {


            // This name is compared with each network's string resource in turn; when none
            // matches, nothing is loaded.
            String adName = holder.outer.prefs.getSettings().getAdNetwork();

                if (holder.outer.context.getString(R.string.vungle).equals(adName)) {
                    // Only the load of the configured placement is started here; nothing is shown.
                    Vungle.loadAd(holder.outer.prefs.getSettings().getVunglePlacementId(), new VungleLoadListener4());
                } else if (holder.outer.context.getString(R.string.applovin).equals(adName)) {
                    // AppLovin's interstitial takes the activity, so context is cast to
                    // EasyPlexMainPlayer.
                    holder.outer.maxInterstitialAd = new MaxInterstitialAd(holder.outer.prefs.getSettings().getApplovinUnitId(), (EasyPlexMainPlayer) holder.outer.context);
                    holder.outer.maxInterstitialAd.loadAd();
                } else if (holder.outer.context.getString(R.string.appnext).equals(adName)) {
                    // Appnext is initialised before its Interstitial is created and loaded.
                    Appnext.init(holder.outer.context);
                    holder.outer.interstitialAd = new Interstitial(holder.outer.context, holder.outer.prefs.getSettings().getAppnextPlacementId());
                    holder.outer.interstitialAd.loadAd();
                } else if (holder.outer.context.getString(R.string.ironsource).equals(adName)
                        && holder.outer.prefs.getSettings().getIronsourceAppKey() != null) {
                    // IronSource is set up for the interstitial unit only, and then one
                    // interstitial is loaded.
                    IronSource.init((EasyPlexMainPlayer) holder.outer.context, holder.outer.prefs.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                    IronSource.loadInterstitial();
                } else if (holder.outer.context.getString(R.string.startapp).equals(adName)
                        && holder.outer.prefs.getSettings().getStartappId() != null) {
                    if (holder.outer.prefs.getSettings().getStartappId() != null) {
                        // StartApp only gets an ad object here; this method loads nothing for it.
                        holder.outer.startAppAd = new StartAppAd(holder.outer.context);
                    }
                } else if (holder.outer.context.getString(R.string.appodeal).equals(adName)
                        && holder.outer.prefs.getSettings().getAppodealAppKey() != null) {
                    // Appodeal is only initialised here; no load or show call follows in this
                    // method.
                    Appodeal.initialize((EasyPlexMainPlayer) holder.outer.context, holder.outer.prefs.getSettings().getAppodealAppKey(), 3);
                }
                // Set after whichever branch ran, so a missing key or an unknown name also blocks
                // later attempts until a detach clears the flag.
                holder.outer.adLoaded = true;
        }

        // Each bind replaces the click listener, so a recycled row acts on its current item.
        holder.binding.itemLayout.setOnClickListener(new NavigationClickListener(holder, media, 8));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the flag makes the next bind prepare an interstitial again.
        adLoaded = false;
        interstitialAd = null;
        // Appodeal.destroy takes ad-type flags; three are destroyed here one after another.
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MediaViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Runs for each row that leaves the screen, so scrolling alone also resets ad set-up for
        // the next bind.
        holder.outer.adLoaded = false;
        interstitialAd = null;
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
    }

    /**
     * Row holder whose loadEpisode is called by bind and by the Google interstitial callbacks.
     */
    public final class MediaViewHolder extends MediaListAdapter.MediaViewHolder {
        public static final int TYPE_MEDIA = 0;

        // Adapter that created this holder, read by the ad callbacks
        public final MediaAdapter2 outer = MediaAdapter2.this;
        /**
         * The same adapter as outer; either reference can be used.
         */
        public final MediaAdapter2 adapter = MediaAdapter2.this;

        /** Plays the media once the access check or an ad callback allows it. */
        public final void bind(@NonNull final Media media) {
            loadEpisode(media);
        }

        public MediaViewHolder(@NonNull MediaItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;

        }

        public final void loadEpisode(@NonNull final Media media) {

            // Writes the adapter's shared flag, so starting playback from any row lets the next
            // bind prepare ads again. The episode list is then hidden and the current player reset
            // and released before the request, so the old stream stops even if the request fails.
            adLoaded = false;
            ((EasyPlexMainPlayer) host).binding.episodesLayout.setVisibility(View.GONE);
            ((EasyPlexMainPlayer) context).resetPlayerState();
            ((EasyPlexMainPlayer) context).releasePlayer();
            // Fetches the stream by the media's source id and the API key from settings on an I/O
            // thread. The callbacks run on the main thread, where views and activities can be
            // touched.
            repository.apiService.getEpisodeStream(media.getSourceId(), repository.settingsManager.getSettings().getApiKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamRequest(this, media) {
                @Override
                public void onSubscribe(@NotNull Disposable disposable) {

                }

                @Override
                public void onNext(@NotNull StreamResponse linkResponse) {

                    // Every value below comes from the media's first season, first episode and
                    // first video, and linkResponse is not read. An empty season, episode or video
                    // list throws IndexOutOfBoundsException.
                    String seasonNumberedTitle = String.valueOf(media.getSeasons().get(0).getId());
                    Integer episodeId = media.getSeasons().get(0).getEpisodes().get(0).getId();
                    String episodeServerTitle = media.getSeasons().get(0).getEpisodes().get(0).getName();
                    String episodeNumber =String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getTmdbId());
                    // season and encodedSeason hold the same season-number string. episodeNumber
                    // and encodedEpisode both hold the episode's getTmdbId value as text.
                    String season =media.getSeasons().get(0).getSeasonNumber();
                    String encodedSeason =media.getSeasons().get(0).getSeasonNumber();
                    String encodedEpisode =String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getTmdbId());
                    String language = media.getSeasons().get(0).getEpisodes().get(0).getLanguage();
                    // This local host hides the adapter's host field inside onNext, so the later
                    // calls pass this server name.
                    String host =media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getServer();
                    // Single-digit seasons get a "S0" prefix. Season "1", episode 3 and name "Pilot" give "S01E3
                    // : Pilot", and season "12" gives "S12E3 : Pilot".
                    String episodeId2 = (season != null && season.length() >= 2 ? "S" : "S0") + season + "E" + media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + media.getSeasons().get(0).getEpisodes().get(0).getName();
                    // Link of the first video. Below, it is opened as an embed, resolved, or
                    // played directly.
                    String playUrl =media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getLink();
                    // Title from the activity's current PlayerInfo, passed along as the player
                    // name.
                    String playerName =((EasyPlexMainPlayer)context).getPlayerInfo().getTitle();
                    Integer qualityId =media.getSeasons().get(0).getEpisodes().get(0).getQualityId();
                    Integer startTime =media.getSeasons().get(0).getEpisodes().get(0).getStartTime();
                    int linkType =media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getLinkType();
                    // A null or non-numeric vote average gives a rating of 0.
                    float rating;
                    try {
                        rating =Float.parseFloat( media.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
                    } catch (NullPointerException | NumberFormatException e) {
                        rating = 0f;
                    }
                    int quality =media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getQuality();
                    String referer =media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getReferer();
                    String subtitle =media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSubtitle();

                    // Keeps only the last genre's name: genres Action then Drama leave genre as
                    // "Drama".
                    for(Genre genre :media.getGenres()){
                        MediaAdapter2.this.genre =genre.getName();
                    }

                    // Embed links (embed == 1) open in EmbedActivity under the extra "link" and
                    // skip the player.
                    if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
                        Intent intent = new Intent(context, EmbedActivity.class);
                        intent.putExtra("link", playUrl);
                        context.startActivity(intent);
                    } else {

                        // Resolvable links go through a new CastSessionHolder, and
                        // QualityPickCallback receives its result.
                        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getResolvable() == 1) {
                            downloadHelper = new CastSessionHolder(context);
                            // headerConfig is static, so a null or empty resolver option keeps
                            // whatever value it held before.
                            if (prefs.getSettings().getResolverOption() != null)
                                if (!prefs.getSettings().getResolverOption().isEmpty()) {
                                    CastSessionHolder.headerConfig = prefs.getSettings().getResolverOption();
                                }
                            // Also static, so the value is shared by all CastSessionHolder
                            // instances.
                            CastSessionHolder.headerValue = AppConfig.HEADER_VALUE;
                            downloadHelper.listener = new QualityPickCallback(this, host, episodeId2, language, episodeId, season, encodedEpisode, seasonNumberedTitle, episodeServerTitle, encodedSeason, episodeNumber, linkType, playerName, qualityId, startTime, rating, referer, subtitle, quality);
                            // Resolution starts only after the listener is set, so its results
                            // find the listener in place.
                            downloadHelper.resolve(playUrl);
                        } else {
                            // Direct links become an "anime" PlaybackRequest kept in playbackInfo
                            // and then played on the activity. genre is the value the loop above
                            // just set.
                            playbackInfo = PlaybackRequest.create(media.getId(), null, host, "anime", episodeId2, playUrl, language, null, episodeId, season, encodedEpisode, seasonNumberedTitle, episodeServerTitle, encodedSeason, null, episodeNumber, media.getBackdropPath(), linkType, null, null, playerName, qualityId, startTime, genre, media.getReleaseDate(), rating, referer, subtitle, quality);

                            ((EasyPlexMainPlayer) MediaAdapter2.this.context).play(MediaAdapter2.this.playbackInfo);
                        }
                    }
                }

                @Override
                public void onComplete() {

                }

                // A failed request (no episode under the media's source_id) says that no stream is there.
                @Override
                public void onError(Throwable e) {
                    util.DialogUtils.showStreamUnavailable(context);

                }
            });
        }

        public final MediaItemBinding binding;
    }

    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {

        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(Media oldItem, @NotNull Media newItem) {

            // Contents compare by Media.equals, so a row is rebound only for changes that equals
            // detects.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Media oldItem, Media newItem) {

            // Items match by id; a null id on oldItem throws NullPointerException.
            return oldItem.getId().equals(newItem.getId());
        }
    };
}
