/*
 * Shows a paged list of Media posters for the player screen, sets up one interstitial network on
 * the first bind, and starts playback when a row is played. onBindViewHolder loads the poster and,
 * while adsLoaded is false, prepares the network named in the settings and then raises the flag so
 * later binds skip the set-up. Detaching a view or the whole list clears the flag and destroys
 * Appodeal. playMedia either offers a quality dialog or takes the first video, then opens an embed
 * screen, casts, or builds a PlaybackRequest in startPlayback for the player activity.
 */
package app.ads2;

import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cast.CastSessionHolder;
import app.databinding.MediaItemBinding;
import app.factory.CompositeState;
import app.listeners2.ActionClickListener3;
import app.playback.PlaybackRequest;
import app.player.QualitySelectListener;
import settings.AppContext;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.util.AppConfig;
import app.util.Tools;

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

import org.jetbrains.annotations.NotNull;

/** Media adapter */
public final class MediaAdapter extends PagedListAdapter {

  /**
   * Items are the same when their ids are equal, found by calling equals on the old id, so a null
   * old id throws. Contents are compared with Media.equals, which decides whether a row with the
   * same id is rebound.
   */
  public static final DiffUtil.ItemCallback DIFF_CALLBACK =
      new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
          Media oldMedia = (Media) oldItem;
          Media newMedia = (Media) newItem;
          return oldMedia.getId().equals(newMedia.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Object oldItem, @NotNull Object newItem) {
          Media oldMedia = (Media) oldItem;
          Media newMedia = (Media) newItem;
          return oldMedia.equals(newMedia);
        }
      };

  /**
   * Cast to EasyPlexMainPlayer in playMedia to reset the player's state.
   */
  public final EasyPlexPlayerActivity playerCallbacks;
  /**
   * Also cast to EasyPlexMainPlayer for ad creation, hiding controls, pausing and play, so the
   * adapter must be built with that activity as its context.
   */
  public final Context context;
  public final AuthManager settingsProvider;
  public final AppContext configProvider;
  public final AppStatus sessionController;
  public final CompositeState mediaStore;
  /**
   * Guards the one-time ad set-up in onBindViewHolder; playMedia and both detach callbacks set it
   * back to false, so the next bind prepares ads again.
   */
  public boolean adsLoaded = false;
  //AppNext Interstitial ad
  public Interstitial appnextInterstitial;
  /**
   * Created and loaded on bind only when the network is applovin; null for every other network.
   */
  public MaxInterstitialAd applovinInterstitial;
  // The same ad, as the watch-ads dialog's click listener reads it (set with applovinInterstitial).
  public MaxInterstitialAd maxInterstitialAd;
  // The player and the settings, as the watch-ads dialog's click listener reads them.
  public final EasyPlexPlayerActivity playerListener;
  public final AppContext settingsManager;
  /**
   * Created only for the startapp network with a non-null app id; it is not loaded here.
   */
  public StartAppAd startAppAd;
  /**
   * playMedia sets it to the name of the last genre in the media's list and leaves it unchanged
   * when that list is empty; startPlayback copies it into the request.
   */
  public String genreName;
  // The same genre, as the quality dialog's click listener reads it.
  public String mediaGenre;
  /**
   * Holds the request from the most recent startPlayback call.
   */
  public PlaybackRequest playbackRequest;

  public MediaAdapter(
      Context context,
      EasyPlexPlayerActivity playerCallbacks,
      AuthManager settingsProvider,
      AppContext configProvider,
      AppStatus sessionController,
      CompositeState mediaStore) {
    super(DIFF_CALLBACK);
    this.context = context;
    this.playerCallbacks = playerCallbacks;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    // playerListener and settingsManager hold the same objects as playerCallbacks and
    // configProvider.
    this.playerListener = playerCallbacks;
    this.settingsManager = configProvider;
    this.sessionController = sessionController;
    this.mediaStore = mediaStore;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    MediaItemBinding mediaBinding = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
    return new MediaViewHolder(mediaBinding);
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    // Any holder that is not a MediaViewHolder throws ClassCastException here.
    super.onViewDetachedFromWindow((MediaViewHolder) holder);
    // Clearing the flag makes the next bind repeat ad set-up; Appodeal.destroy is given the same 3
    // that Appodeal.initialize receives below.
    adsLoaded = false;
    Appodeal.destroy(3);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
    Media media = (Media) getItem(position);
    Tools.loadImage(mediaViewHolder.adapter.context, mediaViewHolder.binding.poster, media.getImageUrl());
    // Each branch compares the settings' network name with a string resource. For example, when
    // the name equals R.string.applovin, a MaxInterstitialAd is built from the unit id and the
    // player activity, loaded, and mirrored into maxInterstitialAd.
    if (!adsLoaded) {
      String adsSource = mediaViewHolder.adapter.configProvider.getSettings().getAdNetwork();
      if (mediaViewHolder.adapter.context.getString(R.string.vungle).equals(adsSource)) {
        // The Vungle app id from the settings is passed as the id to load.
        Vungle.loadAd(
            mediaViewHolder.adapter.configProvider.getSettings().getVungleAppId(),
            new NoOpVungleLoadCallback());
      } else if (mediaViewHolder.adapter.context.getString(R.string.applovin).equals(adsSource)) {
        mediaViewHolder.adapter.applovinInterstitial =
            new MaxInterstitialAd(
                mediaViewHolder.adapter.configProvider.getSettings().getApplovinUnitId(),
                (EasyPlexMainPlayer) mediaViewHolder.adapter.context);
        mediaViewHolder.adapter.applovinInterstitial.loadAd();
        mediaViewHolder.adapter.maxInterstitialAd = mediaViewHolder.adapter.applovinInterstitial;
      } else if (mediaViewHolder.adapter.context.getString(R.string.appnext).equals(adsSource)) {
        // Appnext.init runs before the Interstitial is built from the placement id.
        Appnext.init(mediaViewHolder.adapter.context);
        mediaViewHolder.adapter.appnextInterstitial =
            new Interstitial(
                mediaViewHolder.adapter.context,
                mediaViewHolder.adapter.configProvider.getSettings().getAppnextPlacementId());
        mediaViewHolder.adapter.appnextInterstitial.loadAd();
      } else if (mediaViewHolder.adapter.context.getString(R.string.ironsource).equals(adsSource)
          && mediaViewHolder.adapter.configProvider.getSettings().getIronSourceKey() != null) {
        IronSource.init(
            (EasyPlexMainPlayer) mediaViewHolder.adapter.context,
            mediaViewHolder.adapter.configProvider.getSettings().getIronSourceKey(),
            IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.loadInterstitial();
      } else if (mediaViewHolder.adapter.context.getString(R.string.startapp).equals(adsSource)
          && mediaViewHolder.adapter.configProvider.getSettings().getStartAppId() != null) {
        if (mediaViewHolder.adapter.configProvider.getSettings().getStartAppId() != null) {
          mediaViewHolder.adapter.startAppAd =
              new StartAppAd(mediaViewHolder.adapter.context);
        }
      } else if (mediaViewHolder.adapter.context.getString(R.string.appodeal).equals(adsSource)
          && mediaViewHolder.adapter.configProvider.getSettings().getAppodealKey() != null) {
        Appodeal.initialize(
            (EasyPlexMainPlayer) mediaViewHolder.adapter.context,
            mediaViewHolder.adapter.configProvider.getSettings().getAppodealKey(),
            3);
      }
      // Set even when no branch matched, so an unrecognised network name prevents set-up until the
      // flag is reset.
      mediaViewHolder.adapter.adsLoaded = true;
    }
    // Each bind attaches a new listener carrying this row and its media item.
    mediaViewHolder.binding.playButton.setOnClickListener(
        new ActionClickListener3(mediaViewHolder, media, 11));
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    // Same reset as onViewDetachedFromWindow, applied when the whole list is detached.
    adsLoaded = false;
    Appodeal.destroy(3);
  }

  /**
   * Static entry called from the ad listeners and MediaSubscriber. It first clears adsLoaded and
   * resets, hides and pauses the player, then chooses how to play.
   */
  public static void playMedia(MediaAdapter adapter, Media media) {
    adapter.adsLoaded = false;
    ((EasyPlexMainPlayer) adapter.playerCallbacks).resetPlayerState();
    ((EasyPlexMainPlayer) adapter.context).hideControls();
    ((EasyPlexMainPlayer) adapter.context).pausePlayback();
    // With quality select 1, each video becomes a dialog row "name - quality"; for example,
    // "Server1" with "720p" shows "Server1 - 720p". Any other value uses videos.get(0), which
    // throws on an empty list.
    if (adapter.configProvider.getSettings().getQualitySelect() == 1) {
      String[] qualityListArray = new String[media.getVideos().size()];
      for (int i = 0; i < media.getVideos().size(); i++) {
        qualityListArray[i] =
            media.getVideos().get(i).getName() + " - " + media.getVideos().get(i).getQuality();
      }
      AlertDialog.Builder builder =
          new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
      builder.setTitle(adapter.context.getString(R.string.select_qualities));
      builder.setCancelable(true);
      builder.setItems(qualityListArray, new QualitySelectListener(adapter, media, 1));
      // Keeps the last genre's name; with no genres, both fields keep their earlier values.
      for (Genre genre : media.getGenres()) {
        adapter.genreName = genre.getName();
        adapter.mediaGenre = genre.getName();
      }
      builder.show();
    } else {
      // Referer and cookie from the first video overwrite the AppConfig statics only when
      // non-empty; otherwise earlier values remain.
      if (media.getVideos().get(0).getReferer() != null
          && !media.getVideos().get(0).getReferer().isEmpty()) {
        AppConfig.referer = media.getVideos().get(0).getReferer();
      }
      if (media.getVideos().get(0).getCookie() != null
          && !media.getVideos().get(0).getCookie().isEmpty()) {
        AppConfig.cookie = media.getVideos().get(0).getCookie();
      }
      String videoUrl = media.getVideos().get(0).getLink();
      for (Genre genre : media.getGenres()) {
        adapter.genreName = genre.getName();
        adapter.mediaGenre = genre.getName();
      }

      // Player kind 1 opens EmbedActivity with the link and media extras. Otherwise cast mode 1
      // casts the link, and anything else plays in the player activity.
      if (media.getVideos().get(0).getPlayerKind() == 1) {
        Intent embedVideo = new Intent(adapter.context, EmbedActivity.class);
        embedVideo.putExtra("link", videoUrl);
        embedVideo.putExtra("movie", media);
        adapter.context.startActivity(embedVideo);
      } else {
        if (media.getVideos().get(0).getCastMode() == 1) {
          CastSessionHolder castSessionHolder = new CastSessionHolder(adapter.context);
          // The cast secret is replaced only when the settings hold a non-empty one; appId is
          // always copied from AppConfig into the shared static.
          if (adapter.configProvider.getSettings().getCastSecret() != null
              && !adapter.configProvider.getSettings().getCastSecret().isEmpty()) {
            CastSessionHolder.appSecret = adapter.configProvider.getSettings().getCastSecret();
          }
          CastSessionHolder.appId = AppConfig.appId;
          castSessionHolder.qualityListener = new StreamPickListener(adapter, media);
          castSessionHolder.cast(videoUrl);
        } else {
          adapter.startPlayback(media, videoUrl);
        }
      }
    }
  }

  /** The quality picked in the player list's quality dialog: plays that address of the media. */
  public void onLinkSelected(Media media, String videoUrl) {
    startPlayback(media, videoUrl);
  }

  /**
   * Reads source, server id, subtitle, DRM key and user agent from the media item whose link is
   * videoUrl, or the first item when none matches. genreName is whatever the last playMedia call
   * left.
   */
  public void startPlayback(Media media, String videoUrl) {
    String sku = media.getSlug();
    // Given videos with links A and B, a videoUrl of B gives index 1; a url matching no link gives
    // 0.
    int index = videoIndex(media, videoUrl);
    String source = media.getVideos().get(index).getName();
    int id = media.getVideos().get(index).getSourceId();
    // Arguments are positional. The media's fields, the genre and the chosen video's source, id,
    // subtitle, DRM key and user agent are filled in; the other positions get null or "0".
    playbackRequest =
        PlaybackRequest.create(
            media.getId(),
            null,
            source,
            "0",
            media.getTitle(),
            videoUrl,
            media.getPosterPath(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            media.getAccessType(),
            id,
            null,
            media.getOverview(),
            media.getImageUrl(),
            media.getCategory(),
            media.getRuntime(),
            genreName,
            null,
            media.getTrailerUrl(),
            media.getVideos().get(index).getSubtitleUrl(),
            media.getVideos().get(index).getDrmKey(),
            media.getVideos().get(index).getUserAgent());
    ((EasyPlexMainPlayer) context).play(playbackRequest);
  }

  /**
   * Scans the videos in order and returns the first match, so duplicate links resolve to the
   * earliest one. A null url or an empty list returns 0; with an empty list, the caller's get(0)
   * then throws.
   */
  private static int videoIndex(Media media, String videoUrl) {
    for (int i = 0; i < media.getVideos().size(); i++) {
      if (videoUrl != null && videoUrl.equals(media.getVideos().get(i).getLink())) {
        return i;
      }
    }
    return 0;
  }

  /** A row as the watch-ads dialog's click listener names it; outer is the list. */
  public abstract class ViewHolder extends RecyclerView.ViewHolder {
    public final MediaAdapter outer = MediaAdapter.this;

    protected ViewHolder(View itemView) {
      super(itemView);
    }
  }

  public final class MediaViewHolder extends ViewHolder {
    // Read by the appnext load/open callbacks of this row's ads.
    public static final int adState = 0;
    // Lets other classes of this package reach the owning adapter
    public final MediaAdapter adapter = MediaAdapter.this;
    /**
     * adapter, outer and owner all hold the enclosing adapter; this outer hides ViewHolder.outer,
     * which has the same value.
     */
    public final MediaAdapter outer = MediaAdapter.this;
    public final MediaAdapter owner = MediaAdapter.this;
    public final MediaItemBinding binding;

    public MediaViewHolder(MediaItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
