/*
 * Shows media posters in a RecyclerView and starts playback of a chosen item inside
 * EasyPlexMainPlayer. The first bind after a reset requests an interstitial from the ad network
 * named in the settings. adRequested stops later binds from repeating that request, and detaching
 * the list or a row, or calling playMedia, clears it again. Ad listeners call playMedia after
 * their ad closes. playMedia then shows a server picker, opens an embed page, resolves the link
 * through CastSessionHolder, or plays the first video's link directly. selectedStream and genre
 * keep the last values built for the player.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.databinding.MediaItemBinding;
import app.factory.CompositeState;
import app.listeners2.DetailsClickListener;
import ads.callbacks.QualityDialogListener;
import settings.AppContext;
import app.managers.AuthManager;
import app.managers.AppStatus;
import cast.CastSessionHolder;
import androidx.paging.PagedListAdapter;
import app.playback.PlaybackRequest;
import app.quality.QualityOption;
import app.util.AppConfig;
import app.util.ViewUtils;

public final class MediaAdsAdapter extends AdHost {
    public final CompositeState accessChecker;
    public final EasyPlexPlayerActivity host;
    public final AuthManager prefs;
    public final AppContext settings;
    public final Context context;
    public final AppStatus sessionHelper;
    /**
     * Name of the last genre of the media being played. playMedia and playVideo write it before
     * they build a request.
     */
    public String genre;
    /**
     * Set after the first bind tries an ad request, so later binds skip it. It is cleared by
     * playMedia and on detach, so the next bind requests again.
     */
    public boolean adRequested = false;
    /**
     * Ad objects created in onBindViewHolder for the Appnext, StartApp and AppLovin networks. Of
     * these, only appnextAd is cleared on detach.
     */
    public Interstitial appnextAd;
    public StartAppAd startAppAd;
    public MaxInterstitialAd applovinAd;
    /**
     * Replaced on each resolve in playMedia. Its listener turns the extracted qualities into a
     * request.
     */
    public CastSessionHolder qualityDialogHelper;
    /**
     * Most recent request built here for the player.
     */
    public PlaybackRequest selectedStream;

    public MediaAdsAdapter(Context context, EasyPlexPlayerActivity host, AuthManager prefs, AppContext settings, AppStatus sessionHelper, CompositeState accessChecker) {
        super(mediaDiffCallback);
        this.context = context;
        this.host = host;
        this.prefs = prefs;
        this.settings = settings;
        this.sessionHelper = sessionHelper;
        this.accessChecker = accessChecker;
    }

    /**
     * Rows count as the same item when their ids are equal by equals, and as unchanged when
     * Media.equals holds.
     */
    public static final DiffUtil.ItemCallback<Media> mediaDiffCallback = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(Media oldItem, Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Media oldItem, @NotNull Media newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Holds the inflated MediaItemBinding, whose root view becomes the item view.
     */
    public final class MediaViewHolder extends NetworkAdOwner {
        public final MediaAdsAdapter outer = MediaAdsAdapter.this;
        public static final int VIEW_TYPE_TITLE = 0;
        public static final int VIEW_TYPE_MEDIA = 0;
        public final MediaItemBinding binding;
        public final MediaAdsAdapter owner = MediaAdsAdapter.this;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MediaItemBinding binding = MediaItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent
        );
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        // A null item stops the bind at requireNonNull, before the poster loads.
        Media media = getItem(position);

        ViewUtils.loadImage(
                context,
                holder.binding.itemImage,
                Objects.requireNonNull(media).getPosterPath()
        );

        // Requests happen at most once between resets. The settings name one network, and each
        // branch compares that name with a string resource. The flag is set even when no branch
        // matched, for example an unknown name or a missing app key.
        if (!adRequested) {
            final String adType = settings.getSettings().getAdNetwork();
            if (context.getString(R.string.vungle).equals(adType)) {
                Vungle.loadAd(settings.getSettings().getVungleInterstitialPlacement(), new VungleLoadListener());
            } else if (context.getString(R.string.applovin).equals(adType)) {
                // The AppLovin, IronSource and Appodeal branches cast the context to
                // EasyPlexMainPlayer, so a different context fails the cast.
                applovinAd = new MaxInterstitialAd(settings.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                applovinAd.loadAd();
            } else if (context.getString(R.string.appnext).equals(adType)) {
                Appnext.init(context);
                appnextAd = new Interstitial(context, settings.getSettings().getAppnextPlacementId());
                appnextAd.loadAd();
            } else if (context.getString(R.string.ironsource).equals(adType) && settings.getSettings().getIronsourceAppKey() != null) {
                IronSource.init((EasyPlexMainPlayer) context, settings.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();
            } else if (context.getString(R.string.startapp).equals(adType) && settings.getSettings().getStartappId() != null) {
                if (settings.getSettings().getStartappId() != null) {
                    startAppAd = new StartAppAd(context);
                }
            } else if (context.getString(R.string.appodeal).equals(adType) && settings.getSettings().getAppodealAppKey() != null) {
                Appodeal.initialize((EasyPlexMainPlayer) context, settings.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL);
            }
            adRequested = true;
        }
        if (media.getPremium() == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.premiumBadge.setVisibility(View.GONE);
        }
        // A tap hands the holder and the media to DetailsClickListener with code 7.
        holder.binding.rootLayout.setOnClickListener(new DetailsClickListener(holder, media, 7));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the flag lets the next bind request a fresh ad, and the Appodeal interstitial
        // is destroyed.
        adRequested = false;
        appnextAd = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MediaViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Runs each time any row leaves the window. Scrolling therefore re-arms the ad request for
        // the next bind.
        adRequested = false;
        appnextAd = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    public void playMedia(Media media) {
        // The flag is cleared so the next bind requests a new ad. The media list is hidden and the
        // player is reset and released before a new source is chosen.
        adRequested = false;
        ((EasyPlexMainPlayer) host).binding.mediaListLayout.setVisibility(View.GONE);
        ((EasyPlexMainPlayer) context).resetPlayerState();
        ((EasyPlexMainPlayer) context).releasePlayer();

        // With server selection on, each video of the first episode of the first season becomes a
        // dialog row "server - language", for example "Alpha - EN". The picked index goes to
        // QualityDialogListener, which plays it through playVideo.
        if (settings.getSettings().getServerDialogSelection() == 1) {
            String[] qualList = new String[media.getSeasons().get(0).getEpisodes().get(0).getVideos().size()];
            for (int i = 0; i < media.getSeasons().get(0).getEpisodes().get(0).getVideos().size(); i++) {
                qualList[i] = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getServer() + " - " + media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getLanguage();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            builder.setTitle(context.getString(R.string.select_qualities));

            builder.setCancelable(true);
            builder.setItems(qualList, new QualityDialogListener(this, media, 1));
            builder.show();
        } else {
            // Header and user agent of video 0 replace the static AppConfig values only when
            // non-empty, so an empty value keeps the previous one.
            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader() != null && !media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader().isEmpty()) {
                AppConfig.playerHeader = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader();
            }
            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUserAgent() != null && !media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUserAgent().isEmpty()) {
                AppConfig.playerUserAgent = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUserAgent();
            }
            // The remaining values describe the first episode of the first season and its video 0.
            // Some slots reuse one value: the season number is both sourceSeasonTitle and
            // sourceSeasonDescription, and the episode id fills selectedServerType, sourceSeasonId
            // and sourceEpisodeId.
            final String season = String.valueOf(media.getSeasons().get(0).getId());
            final Integer selectedServerType = media.getSeasons().get(0).getEpisodes().get(0).getId();
            final String sourceWatch = media.getSeasons().get(0).getEpisodes().get(0).getName();
            final String sourceSeasonId = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
            final String sourceSeasonTitle = media.getSeasons().get(0).getSeasonNumber();
            final String sourceSeasonDescription = media.getSeasons().get(0).getSeasonNumber();
            final String sourceEpisodeId = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
            final String sourceEpisodeTitle = media.getSeasons().get(0).getEpisodes().get(0).getStillPath();
            // The vote average is a string: null or non-numeric text gives a rating of 0.
            float parsedRating;
            try {
                parsedRating = Float.parseFloat(media.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
            } catch (NullPointerException | NumberFormatException e) {
                parsedRating = 0f;
            }
            final float solvedRating = parsedRating;
            final String qualityName = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getServer();
            // Single-digit seasons get a "S0" prefix. Season "1", episode 3, name "Pilot" gives
            // "S01E3 : Pilot"; season "12" gives "S12E3 : Pilot".
            final String subEpisodeTitle = (sourceSeasonTitle != null && sourceSeasonTitle.length() >= 2 ? "S" : "S0") + sourceSeasonTitle + "E" + media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + media.getSeasons().get(0).getEpisodes().get(0).getName();
            final String embedUrl = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getLink();
            final String emby_title = media.getPosterPath();
            final Integer quality = media.getSeasons().get(0).getEpisodes().get(0).getQuality();
            final Integer trailer = media.getSeasons().get(0).getEpisodes().get(0).getTrailer();
            final int showType = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getShowType();
            final int downloadable = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDownloadable();
            final String fileFormat = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getFileFormat();
            final String videoQuality = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getVideoQuality();

            // The last genre of the list is kept
            for (com.quabevia.data.model.genres.Genre gen : media.getGenres()) {
                genre = gen.getName();
            }
            // Video 0 decides the route: an embed flag of 1 opens EmbedActivity with the link
            // under the extra "link". A supported-hosts flag of 1 resolves the link first. Any
            // other link is played as is.
            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", embedUrl);
                context.startActivity(intent);
            } else if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSupportedHosts() == 1) {
                // A new CastSessionHolder is made on every call. The extractor key from the
                // settings overwrites the static apiKey only when non-empty. The static user agent
                // is always set from AppConfig.
                qualityDialogHelper = new CastSessionHolder(context);
                if (settings.getSettings().getExtractorApiKey() != null && !settings.getSettings().getExtractorApiKey().isEmpty()) {
                    CastSessionHolder.apiKey = settings.getSettings().getExtractorApiKey();
                }
                CastSessionHolder.userAgent = AppConfig.extractorUserAgent;
                // With showDialog true, each resolved quality becomes a dialog label and
                // QualityClickListener2 builds the request for the picked one. Otherwise the url
                // of the first quality is played at once.
                this.qualityDialogHelper.listener = new QualityResolveListener() {
                    @Override
                    public void onSuccess(ArrayList<QualityOption> qualities, boolean showDialog) {
                        if (showDialog) {
                            if (qualities != null) {
                                CharSequence[] qualityLabels = new CharSequence[qualities.size()];
                                for (int i = 0; i < qualities.size(); i++) {
                                    qualityLabels[i] = qualities.get(i).quality;
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                                builder.setTitle(context.getString(R.string.select_qualities));
                                builder.setCancelable(true);

                                // Here "this" is the anonymous listener, not the adapter. The
                                // listener receives every value computed above plus the quality
                                // list.
                                builder.setItems(qualityLabels, new QualityClickListener2(this, media, qualityName, "1", subEpisodeTitle, qualities, sourceEpisodeTitle, selectedServerType, sourceSeasonTitle, sourceEpisodeId,
                                    season, sourceWatch, sourceSeasonDescription, sourceSeasonId, showType, emby_title, quality, trailer, solvedRating, fileFormat, videoQuality, downloadable));
                                builder.show();
                            } else
                                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
                        } else {
                            // The request carries the media id, the episode values computed above,
                            // the genre and the parsed rating, with "1" and null in the remaining
                            // slots. It is kept in selectedStream before playing.
                            selectedStream = PlaybackRequest.create(media.getId(), null, qualityName, "1", subEpisodeTitle, qualities.get(0).url, sourceEpisodeTitle, null, selectedServerType, sourceSeasonTitle, sourceEpisodeId, season, sourceWatch, sourceSeasonDescription, null, sourceSeasonId, media.getPremium(), showType, null, media.getBackdropPath(), emby_title, quality, trailer, genre, media.getTmdbId(), solvedRating, fileFormat, videoQuality, downloadable);

                            ((EasyPlexMainPlayer) context).play(selectedStream);
                        }
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                    }
                };
                // The listener is assigned before extract because the results are reported through
                // it.
                qualityDialogHelper.extract(embedUrl);
            } else {
                // Assigns the same request to the local variable and to selectedStream. The link
                // is handed to the player without resolving.
                PlaybackRequest request = selectedStream = PlaybackRequest.create(media.getId(), null, qualityName, "1", subEpisodeTitle, embedUrl, sourceEpisodeTitle, null, selectedServerType, sourceSeasonTitle, sourceEpisodeId, season, sourceWatch, sourceSeasonDescription, null, sourceSeasonId, media.getPremium(), showType, null, media.getBackdropPath(), emby_title, quality, trailer, genre, media.getTmdbId(), solvedRating, fileFormat, videoQuality, downloadable);

                ((EasyPlexMainPlayer) context).play(request);
            }
        }
    }

    /**
     * Plays url for video index of the first episode of the first season, with the request fields
     * the direct path of playMedia builds for video 0. Used when a server was picked from the
     * dialog (ads.callbacks.QualityDialogListener).
     */
    public void playVideo(Media media, int index, String url) {
        app.servers.ServerGroup episode = media.getSeasons().get(0).getEpisodes().get(0);
        final String season = String.valueOf(media.getSeasons().get(0).getId());
        final String seasonNumber = media.getSeasons().get(0).getSeasonNumber();
        final String episodeId = String.valueOf(episode.getId());
        // Builds the title in the same format as playMedia, for example "S01E3 : Pilot".
        final String subEpisodeTitle = (seasonNumber != null && seasonNumber.length() >= 2 ? "S" : "S0") + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        for (Genre gen : media.getGenres()) {
            genre = gen.getName();
        }
        // Unlike the direct path of playMedia, the server, show type, file format, video quality
        // and downloadable values come from the picked index. The poster path fills the slot that
        // playMedia fills with emby_title.
        selectedStream = PlaybackRequest.create(media.getId(), null, episode.getVideos().get(index).getServer(), "1", subEpisodeTitle, url,
                episode.getStillPath(), null, episode.getId(), seasonNumber, episodeId, season, episode.getName(), seasonNumber, null,
                episodeId, media.getPremium(), episode.getVideos().get(index).getShowType(), null, media.getBackdropPath(),
                media.getPosterPath(), episode.getQuality(), episode.getTrailer(), genre, media.getTmdbId(),
                Float.parseFloat(episode.getVoteAverage()), episode.getVideos().get(index).getFileFormat(),
                episode.getVideos().get(index).getVideoQuality(), episode.getVideos().get(index).getDownloadable());
        ((EasyPlexMainPlayer) context).play(selectedStream);
    }
}
