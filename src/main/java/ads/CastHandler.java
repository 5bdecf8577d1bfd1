package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemMediaBinding;
import app.factory.AnimeRepository;
import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.media.MediaItem2;
import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.listeners3.CastQueueMenuListener3;
import app.util.ViewUtils;
import cast.CastSessionHolder;
import settings.AppContext;

/**
 * The search tab's result list as its listeners see it: StreamHandler's rows (tap, type observers,
 * ad before play) plus the server choice, player chooser, cast and rewarded-ad unlock that the
 * dialog listeners reach through CastTarget. settingsManager, appContext and settings are one
 * object; the row reaches the adapter as handler, outer and owner.
 */
public class CastHandler extends StreamHandler {

    // The adapter itself, as the player sheet's entries reach its context (parent.outerOuter.outer).
    public final CastHandler parent = this;
    public final CastHandler outerOuter = this;
    public final CastHandler outer = this;

    public AppContext appContext;
    public AppContext settings;
    /** Loads anime details for a tap (DetailsClickListener); set by the host with the results. */
    public AnimeRepository animeRepository;

    // Rewarded ads of the network the settings name, shown by the watch-ads-to-unlock dialog.
    public MaxRewardedAd appLovinRewardedAd;
    public StartAppAd startAppAd;
    public RewardedAd rewardedAd;

    @Override
    public void addToContent(List<Media> items, Context context, SharedPreferences sharedPreferences, CompositeState mediaRepository,
            AuthManager authManager, AppContext settingsManager, AppStatus tokenManager) {
        this.appContext = settingsManager;
        this.settings = settingsManager;
        super.addToContent(items, context, sharedPreferences, mediaRepository, authManager, settingsManager, tokenManager);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Context context = recyclerView.getContext();
        if (startAppAd == null) {
            startAppAd = new StartAppAd(context);
        }
        if (settingsManager == null) {
            return;
        }
        String network = settingsManager.getSettings().getRewardedNetwork();
        if (rewardedAd == null && context.getString(R.string.admob).equals(network)) {
            loadRewardedAd(context);
        } else if (appLovinRewardedAd == null && context.getString(R.string.applovin).equals(network) && context instanceof Activity) {
            appLovinRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), (Activity) context);
            appLovinRewardedAd.loadAd();
        }
    }

    /** Loads the AdMob rewarded ad that the unlock dialog shows. */
    public void loadRewardedAd(Context context) {
        RewardedAdLoader.load(context, settingsManager.getSettings().getAdUnitIdRewarded(), ad -> rewardedAd = ad);
    }

    @NonNull
    @Override
    public CastTarget onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CastTarget(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    public class CastTarget extends MediaPlaybackController {
        // Read by the dialog and ad listeners; they carry no state.
        public static final int TARGET_TYPE = 0;
        public static final int ITEM_TYPE = 0;
        public static final int VIEW_TYPE = 0;
        public static final int INIT_FLAG = 0;
        public static final int REQUEST_CODE = 0;
        public static final int state = 0;
        public static final int updateInterval = 0;

        // The adapter, read under each of these names by the listeners.
        public final CastHandler handler;
        public final CastHandler outer;
        public final CastHandler owner;

        public CastTarget(ItemMediaBinding binding) {
            super(binding);
            this.handler = CastHandler.this;
            this.outer = CastHandler.this;
            this.owner = CastHandler.this;
        }

        /** A movie with several videos offers them by server; the chosen one goes to onVideoSelected. */
        @Override
        public void playTypeZero(Media media) {
            List<MediaItem2> videos = media.getVideos();
            if (videos == null || videos.size() < 2) {
                super.playTypeZero(media);
                return;
            }
            CharSequence[] names = new CharSequence[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                names[i] = videos.get(i).getServer();
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.source_quality)
                    .setCancelable(true)
                    .setItems(names, (dialog, which) -> onVideoSelected(media, which, videos.get(which)))
                    .show();
        }

        // Play a title that the rewarded ad unlocked, by the type code of the unlock dialog.
        public void loadMovie(Media media) {
            playTypeZero(media);
        }

        public void loadSerie(Media media) {
            playTypeOne(media);
        }

        public void loadAnime(Media media) {
            playTypeTwo(media);
        }

        public void loadStreaming(Media media) {
            playStreaming(media);
        }

        // The same steps as the AdMob reward listener names them ("0" movie, "1" serie, "2" anime,
        // anything else a live stream).
        public void onPrimary(Media media) {
            playTypeZero(media);
        }

        public void onSecondary(Media media) {
            playTypeOne(media);
        }

        public void onTertiary(Media media) {
            playTypeTwo(media);
        }

        public void onFallback(Media media) {
            playStreaming(media);
        }

        /** A rewarded ad was watched to the end: the title plays by its type ("0".."2", else live). */
        public void onRewarded(String type, Media media) {
            if ("0".equals(type)) {
                onPrimary(media);
            } else if ("1".equals(type)) {
                onSecondary(media);
            } else if ("2".equals(type)) {
                onTertiary(media);
            } else {
                onFallback(media);
            }
        }

        /** An embedded video: its page opens in EmbedActivity. */
        public void openLink(String link) {
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", link);
            context.startActivity(intent);
        }

        public void startCast(Media media, String url) {
            startCasting(media, url);
        }

        /** Offers the link to the connected cast device's queue (cast queue menu). */
        @Override
        public void startCasting(Media media, String url) {
            if (!ViewUtils.showCastQueuePopup(context, itemView, url, media, media.getPosterPath(),
                    (mediaInfo, client) -> new CastQueueMenuListener3(this, mediaInfo, client, 1))) {
                super.startCasting(media, url);
            }
        }

        /**
         * A video picked from a list: embeds open, supported hosts are resolved first
         * (SeasonClickHandler), others are cast when a device is connected, else played.
         */
        public void onVideoSelected(Media media, int index, MediaItem2 video) {
            if (video.getEmbed() != null && video.getEmbed() == 1) {
                openLink(video.getLink());
            } else if (video.getSupportedHosts() != null && video.getSupportedHosts() == 1) {
                CastSessionHolder resolver = new CastSessionHolder(context);
                resolver.listener = new SeasonClickHandler(this, media, video, index);
                resolver.resolve(video.getLink());
            } else {
                CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
                if (session != null && session.isConnected()) {
                    startCast(media, video.getLink());
                } else {
                    startPlayer(this, media, video.getLink(), video.getServerInfo());
                }
            }
        }

        /**
         * The player chooser: the app's player, or VLC, MX Player
         * or Web Video Cast, whose store page opens when it is not installed.
         */
        public void showPlayerChooser(Media media, String link, String server, MediaItem2 video) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
                ViewUtils.playStreamLink(context, link, media, video);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.vlc).setOnClickListener(v -> openExternal(link, "org.videolan.vlc", dialog));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> openExternal(link, "com.mxtech.videoplayer.ad", dialog));
            dialog.findViewById(R.id.webCast).setOnClickListener(v -> openExternal(link, "com.instantbits.cast.webvideo", dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.gravity = android.view.Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
        }

        private void openExternal(String link, String packageName, Dialog dialog) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(link), "video/*");
            intent.setPackage(packageName);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }
            dialog.dismiss();
        }

        /** Plays a resolved quality in the app's player; the last argument names the server. */
        public static void startPlayer(CastTarget target, Media media, String url, String serverInfo) {
            target.startPlayer(media, url, serverInfo);
        }

        /** The player chooser's own-player button for a resolved quality. */
        public static void handleSeason(CastTarget target, Media media, String url, String label) {
            target.startPlayer(media, url, label);
        }

        /** Plays the first resolved quality of a video. */
        public static void startStream(CastTarget target, Media media, String url, String link) {
            target.startPlayer(media, url, link);
        }

        /** {@link #startStream(CastTarget, Media, String, String)} for this row (the player sheet's built-in entry). */
        public void startStream(Media media, String url, String link) {
            startPlayer(media, url, link);
        }

        /**
         * Receives the qualities resolved for one video of a movie: several are offered, one is
         * played. The chosen quality is cast when a device is connected, else offered in the
         * player chooser (chooser status 1) or played, as StreamChoiceListener does for it.
         */
        public static final class SeasonClickHandler implements CastSessionHolder.QualityListener {
            // The row, read under each of these names by the quality and chooser listeners.
            public final CastTarget castTarget;
            public final CastTarget target;
            public final CastTarget holder;
            public final CastTarget parent;
            public final CastTarget host;
            public final Media media;
            public final MediaItem2 video;
            public final int videoIndex;

            public SeasonClickHandler(CastTarget castTarget, Media media, MediaItem2 video, int videoIndex) {
                this.castTarget = castTarget;
                this.target = castTarget;
                this.holder = castTarget;
                this.parent = castTarget;
                this.host = castTarget;
                this.media = media;
                this.video = video;
                this.videoIndex = videoIndex;
            }

            @Override
            public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
                if (options == null || options.isEmpty()) {
                    onError();
                    return;
                }
                if (!multipleQualities) {
                    play(options.get(0).url);
                    return;
                }
                Context context = castTarget.handler.context;
                QualityPicker.show(context, options, (dialog, which) -> play(options.get(which).url));
            }

            private void play(String url) {
                Context context = castTarget.handler.context;
                CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
                if (session != null && session.isConnected()) {
                    castTarget.startCast(media, url);
                } else if (Integer.valueOf(1).equals(castTarget.handler.settingsManager.getSettings().getPlayerChooserStatus())) {
                    castTarget.showPlayerChooser(media, url, video.getServer(), video);
                } else {
                    startPlayer(castTarget, media, url, media.getVideos().get(videoIndex).getServerInfo());
                }
            }

            @Override
            public void onError() {
                Toast.makeText(castTarget.handler.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        /** A row as seen by the series-episode quality dialog. */
        public static final class TargetHolder {
            public final CastTarget parent;

            public TargetHolder(CastTarget parent) {
                this.parent = parent;
            }
        }

        /** A row as seen by the anime-episode server dialog. */
        public static final class QualityChoice {
            public final CastTarget middle;

            public QualityChoice(CastTarget middle) {
                this.middle = middle;
            }
        }
    }
}
