/*
 * Shows a paged list of live TV channels inside the player and streams the channel the user taps.
 * Rows count as the same item when their ids match, and as the same content when Media.equals says
 * so. The first bind after a reset prepares the interstitial of the configured ad network, guarded
 * by adsLoaded; detaching resets it and destroys the Appodeal banner, interstitial and rewarded
 * units. playMedia hides the controls and channels panel, then builds a streaming PlaybackRequest.
 * The link comes from the channel itself or, in multi-server mode, from one of its videos, picked
 * in a dialog or taken as the first.
 */
package app.ads2;

import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.vungle.warren.Vungle;

import org.jetbrains.annotations.NotNull;

import ads.callbacks.RewardDialogClickListener;
import app.playback.PlaybackRequest;
import util.DialogUtils;
import app.util.ViewUtils;
import app.media.MediaItem2;
import app.databinding.RowPlayerLivetvBinding;
import app.listeners2.DialogDismissListener2;
import app.listeners2.SwitchActionListener;
import app.actions.ActionClickListener;
import app.managers.AppStatus;
import settings.AppContext;
import app.managers.AuthManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.appcompat.app.AlertDialog;
import androidx.paging.PagedListAdapter;

public final class LiveTvAdapter extends PagedListAdapter {
    /**
     * Items are Media. Identity compares ids and content compares whole objects, so an edited
     * channel with the same id is rebound in place.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(Object oldItem, @NotNull Object newItem) {
            return ((Media) oldItem).equals((Media) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            Media oldMedia = (Media) oldItem;
            Media newMedia = (Media) newItem;
            // The ids are compared with equals, so the old item's id must not be null.
            return oldMedia.getId().equals(newMedia.getId());
        }
    };

    /**
     * True once a bind has run the ad setup; playMedia and both detach callbacks clear it.
     */
    public boolean adsLoaded = false;
    public final AuthManager settings;
    public final AppContext configProvider;
    public final AppStatus adsConfig;
    public final Context context;
    /**
     * Cast to the main player activity to hide its controls and channels panel.
     */
    public final EasyPlexPlayerActivity playerHost;
    public Interstitial appnextAd;
    public StartAppAd startAppAd;
    public MaxInterstitialAd applovinAd;

    public LiveTvAdapter(Context context, EasyPlexPlayerActivity activity, AuthManager settings, AppContext appConfig, AppStatus adsConfig) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.playerHost = activity;
        this.settings = settings;
        this.configProvider = appConfig;
        this.adsConfig = adsConfig;
    }

    /**
     * Clears adsLoaded so the next bind prepares a fresh ad, and hides controls and the channels
     * panel before anything plays.
     */
    public static void playMedia(LiveTvAdapter adapter, Media result) {
        adapter.adsLoaded = false;
        ((EasyPlexMainPlayer) adapter.playerHost).hideControls();
        ((EasyPlexMainPlayer) adapter.playerHost).binding.channelsLayout.setVisibility(View.GONE);
        // Multi-server mode (setting 1) reads links from the channel's videos. A null or empty
        // list shows the stream-unavailable dialog instead of playing.
        if (adapter.configProvider.getSettings().getLiveMultiServer() == 1) {
            if (result.getVideos() != null) {
                if (result.getVideos().isEmpty()) {
                    DialogUtils.showStreamUnavailable(adapter.context);
                } else {
                    String full_title;
                    String video_id = result.getId();
                    full_title = result.getName();

                    // Setting 1 lets the user pick a video from a dialog, and ServerChoiceListener
                    // handles the choice. Otherwise the first video plays.
                    if (adapter.configProvider.getSettings().getServerDialogSelection() == 1) {
                        String[] stream_qualities = new String[result.getVideos().size()];
                        for (int i = 0; i < result.getVideos().size(); i++) {
                            // Each label reads "server - language", one per video in list order,
                            // so the dialog index matches the video index.
                            stream_qualities[i] = ((MediaItem2) result.getVideos().get(i)).getServer() + " - " + ((MediaItem2) result.getVideos().get(i)).getLang();
                        }
                        AlertDialog.Builder alert = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
                        alert.setTitle(adapter.context.getString(R.string.select_qualities));
                        alert.setCancelable(true);
                        alert.setItems(stream_qualities, new ServerChoiceListener(adapter, result));
                        alert.show();
                    } else {
                        // Only the id, the "streaming" type, title, link, poster and the backup
                        // and internal values of the first video are set. Every other argument is
                        // null, 0 or 0.0f.
                        PlaybackRequest playRequest = PlaybackRequest.create(video_id,
                                null,
                                null,
                                "streaming",
                                full_title,
                                ((MediaItem2) result.getVideos().get(0)).getLink(),
                                result.getPosterPath(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0,
                                null,
                                null,
                                null,
                                0,
                                0,
                                null,
                                null,
                                0.0f,
                                ((MediaItem2) result.getVideos().get(0)).getBackupLink(),
                                ((MediaItem2) result.getVideos().get(0)).getBackupLinkType(),
                                ((MediaItem2) result.getVideos().get(0)).getInternal());

                        ((EasyPlexMainPlayer) adapter.context).play(playRequest);
                    }
                }
            } else {
                DialogUtils.showStreamUnavailable(adapter.context);
            }

        } else {
            // Single-server mode plays the channel's own link, passed in the link slot, with the
            // poster path in the image slot. No backup link is set and the internal flag is 0.
            String video_id = result.getId();
            String banner = result.getPosterPath();
            String full_title = result.getName();
            String poster = result.getLink();
            PlaybackRequest playRequest = PlaybackRequest.create(video_id,
                    null,
                    null,
                    "streaming",
                    full_title,
                    poster,
                    banner,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0.0f,
                    null,
                    null,
                    0);

            ((EasyPlexMainPlayer) adapter.context).play(playRequest);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LiveTvViewHolder holder = (LiveTvViewHolder) viewHolder;
        Media result = (Media) getItem(position);
        // Falls back to the backdrop when the channel has no poster.
        if (result.getPosterPath() != null) {
            ViewUtils.loadImage(context, holder.binding.imagePoster, result.getPosterPath());
        } else {
            ViewUtils.loadImage(context, holder.binding.imagePoster, result.getBackdropPath());
        }
        holder.binding.textName.setText(result.getName());
        holder.binding.textOverview.setText(result.getOverview());

        // Runs for whichever row is bound first after a reset, and at most once until adsLoaded is
        // cleared.
        if (!adsLoaded) {
            // Vungle
            String ad = configProvider.getSettings().getAdNetwork();
            if (context.getString(R.string.vungle).equals(ad)) {
                Vungle.loadAd(configProvider.getSettings().getVungleInterstitialId(), new VungleEmptyLoadCallback());
            }

            // Applovin
            else if (context.getString(R.string.applovin).equals(ad)) {
                applovinAd = new MaxInterstitialAd(configProvider.getSettings().getApplovinInterstitialId(), (EasyPlexMainPlayer) context);
                applovinAd.loadAd();
            }

            // Appnext
            else if (context.getString(R.string.appnext).equals(ad)) {
                Appnext.init(context);
                appnextAd = new Interstitial(context, configProvider.getSettings().getAppnextPlacementId());
                appnextAd.loadAd();
            }

            // IronSource
            else if (context.getString(R.string.ironsource).equals(ad) && configProvider.getSettings().getIronsourceAppKey() != null) {
                IronSource.init((EasyPlexMainPlayer) context, configProvider.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                // Unlike the episode list, IronSource also starts loading its interstitial here.
                IronSource.loadInterstitial();
            }

            // StartApp
            else if (context.getString(R.string.startapp).equals(ad) && configProvider.getSettings().getStartAppId() != null) {
                if (configProvider.getSettings().getStartAppId() != null) {
                    startAppAd = new StartAppAd(context);
                }
            }

            // Appodeal
            else if (context.getString(R.string.appodeal).equals(ad) && configProvider.getSettings().getAppodealKey() != null) {
                Appodeal.initialize((EasyPlexMainPlayer) context, configProvider.getSettings().getAppodealKey(), Appodeal.INTERSTITIAL);
            }
            // Set even when no branch matched, so setup waits for the next reset.
            adsLoaded = true;
        }

        // SwitchActionListener kind 10 gets the row and this bind's channel.
        holder.binding.rootLayout.setOnClickListener(new SwitchActionListener(holder, result, 10));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowPlayerLivetvBinding binding = (RowPlayerLivetvBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_player_livetv, parent, false, null);
        return new LiveTvViewHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adsLoaded = false;
        // All three Appodeal ad types are destroyed when the list is detached.
        Appodeal.destroy(Appodeal.BANNER);
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        Appodeal.destroy(Appodeal.REWARDED_VIDEO);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        // This runs for each row scrolled off screen, so every such detach clears adsLoaded and
        // destroys the three Appodeal ad types.
        super.onViewDetachedFromWindow((LiveTvViewHolder) viewHolder);
        adsLoaded = false;
        Appodeal.destroy(Appodeal.BANNER);
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        Appodeal.destroy(Appodeal.REWARDED_VIDEO);
    }

    /** Holds the marker that the Appnext load/open callbacks of this list's ads read. */
    public static final class MediaAdHost {
        public static final int initMarker = 0;

        private MediaAdHost() {
        }
    }

    /**
     * outer, owner and adapter all refer to the enclosing adapter.
     */
    public final class LiveTvViewHolder extends RecyclerView.ViewHolder {
        public static final int REQUEST_CODE = 0;
        public final LiveTvAdapter outer = LiveTvAdapter.this;
        public final LiveTvAdapter owner = LiveTvAdapter.this;
        public final LiveTvAdapter adapter = LiveTvAdapter.this;
        public static final int ITEM_TYPE = 0;
        public final RowPlayerLivetvBinding binding;

        public LiveTvViewHolder(RowPlayerLivetvBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Shows the watch-to-unlock dialog for one channel with three choices: watching an ad
         * (RewardDialogClickListener kind 3), going pro (ActionClickListener kind 9), or closing.
         */
        public void showUnlockDialog(Media media) {
            Dialog dialog = new Dialog(context);
            WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.watch_to_unlock, false));
            // Starts from the window's current attributes, then overrides width and height to wrap
            // the content.
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardDialogClickListener(this, media, dialog, 3));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(this, dialog, 9));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 10));

            dialog.show();
            // The size is applied to the window after the dialog has been shown.
            dialog.getWindow().setAttributes(params);
        }
    }
}
