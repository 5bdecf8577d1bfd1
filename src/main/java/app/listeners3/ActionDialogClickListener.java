/*
 * Dispatches a dialog click to one of five actions chosen by the integer mode, casting the untyped
 * owner and data to the types that branch needs. Mode 0 opens an episode stream and mode 1 shows a
 * rewarded ad from the network named in settings, handing the episode and index to that network's
 * callback objects. Modes 2 and 3 pass a chosen video or server to a cast target, and any other
 * mode plays a server link from a home response. Each branch hides or dismisses the dialog after
 * starting its action, except the default branch when there are no server groups.
 */
package app.listeners3;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import callbacks.AppnextVideoEndedCallbacks;
import ads.CastHandler;
import app.listeners.DownloadTask;
import app.response.HomeResponse;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.util.ViewUtils;
import app.media.MediaItem2;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

/**
 * All fields are set once in the constructor. owner and data must be the types the chosen mode
 * casts them to, or onClick throws ClassCastException.
 */
public final class ActionDialogClickListener implements View.OnClickListener {
    /**
     * 0 to 3 select their own branches. Any other value falls to the default branch.
     */
    public final int mode;

    public final Object owner;

    public final Object data;

    public final int position;

    public final Dialog dialog;

    public ActionDialogClickListener(Object owner, Object data, int position, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                WebCastItemListener.EpisodeActionHandler episodeActionHandler = (WebCastItemListener.EpisodeActionHandler) this.owner;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.data;
                int index = this.position;
                Dialog dialog = this.dialog;
                // The stream link comes from the episode itself. hide() keeps the dialog object so
                // it can be shown again, unlike the dismiss() used in mode 1.
                episodeActionHandler.openStream(latestEpisodes, latestEpisodes.getLink(), index);
                dialog.hide();
                return;
            }
            case 1: {
                EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) this.owner;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.data;
                int index = this.position;
                Dialog dialog = this.dialog;
                // The settings value is compared with localized network names from string
                // resources. If none matches, no ad is shown and nothing plays from this click,
                // but the dialog is still dismissed below.
                String network = holder.owner.settingsManager.getSettings().getDefaultRewardedNetworkAds();
                if (holder.owner.context.getString(R.string.applovin).equals(network)) {
                    EpisodeAdapter adapter = holder.owner;
                    // A fresh AppLovin instance is stored on the adapter and loaded. showAd runs
                    // only if isReady is already true right after loadAd. The listener that
                    // carries the episode and index is attached after the show attempt.
                    adapter.maxRewardedAd = MaxRewardedAd.getInstance(adapter.settingsManager.getSettings().getApplovinRewardUnitId(), (BaseActivity) holder.owner.context);
                    holder.owner.maxRewardedAd.loadAd();
                    if (holder.owner.maxRewardedAd.isReady()) {
                        holder.owner.maxRewardedAd.showAd();
                    }
                    holder.owner.maxRewardedAd.setListener(new EpisodeRewardedAdListener(holder, latestEpisodes, index));
                } else if (holder.owner.context.getString(R.string.vungle).equals(network)) {
                    // Load and play use the same placement name. VungleRewardCallback receives the
                    // holder, episode and index.
                    Vungle.loadAd(holder.owner.settingsManager.getSettings().getVungleRewardPlacementName(), new VungleRewardedLoadCallback());
                    Vungle.playAd(holder.owner.settingsManager.getSettings().getVungleRewardPlacementName(), new AdConfig(), new VungleRewardCallback(holder, latestEpisodes, index));
                } else if (holder.owner.context.getString(R.string.ironsource).equals(network)) {
                    // IronSource is loaded, then shown with the placement name. The rewarded
                    // listener is registered after the show call.
                    IronSource.loadRewardedVideo();
                    IronSource.showRewardedVideo(holder.owner.settingsManager.getSettings().getIronsourceRewardPlacementName());
                    IronSource.setRewardedVideoListener(new RewardedVideoCallback(holder, latestEpisodes, index));
                } else if (holder.owner.context.getString(R.string.appnext).equals(network)) {
                    EpisodeAdapter adapter = holder.owner;
                    // A new Appnext RewardedVideo is created on each click. Here playback is tied
                    // to the close callback, which plays the episode at this index.
                    RewardedVideo video = new RewardedVideo(adapter.context, adapter.settingsManager.getSettings().getAppnextPlacementId());
                    video.loadAd();
                    video.showAd();
                    video.setOnAdLoadedCallback(AppnextLoadedCallback.INSTANCE);
                    video.setOnAdOpenedCallback(AppnextOpenedCallback.INSTANCE);
                    video.setOnAdClickedCallback(AppnextClickedCallback.INSTANCE);
                    video.setOnAdClosedCallback(() -> holder.playEpisode(latestEpisodes, index));
                    video.setOnAdErrorCallback(new AppnextErrorCallback(holder, 0));
                    video.setOnVideoEndedCallback(AppnextVideoEndedCallbacks.INSTANCE);
                } else if (holder.owner.context.getString(R.string.startapp).equals(network)) {
                    // The adapter's shared StartApp ad is loaded, then shown. Its display listener
                    // carries the episode and index.
                    holder.owner.startAppAd.loadAd();
                    holder.owner.startAppAd.showAd(new StartAppDisplayListener(holder, latestEpisodes, index));
                } else if (holder.owner.context.getString(R.string.unityads).equals(network)) {
                    EpisodeAdapter adapter = holder.owner;
                    // Unity shows directly with the placement ID from settings, with no separate
                    // load step here.
                    UnityAds.show((BaseActivity) adapter.context, adapter.settingsManager.getSettings().getUnityRewardPlacementId(), new UnityRewardListener(holder, latestEpisodes, index));
                } else if (holder.owner.context.getString(R.string.admob).equals(network)) {
                    EpisodeAdapter adapter = holder.owner;
                    RewardedAd rewardedAd = adapter.rewardedAd;
                    // AdMob relies on a rewarded ad already held by the adapter. If it is null, a
                    // short toast is shown and nothing plays.
                    if (rewardedAd == null) {
                        Toast.makeText(adapter.context, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        rewardedAd.setFullScreenContentCallback(new AdmobContentCallback(holder));
                        EpisodeAdapter currentAdapter = holder.owner;
                        currentAdapter.rewardedAd.show((BaseActivity) currentAdapter.context, new AdmobRewardListener(holder, latestEpisodes, index));
                    }
                } else if (holder.owner.context.getString(R.string.facebook).equals(network)) {
                    EpisodeAdapter adapter = holder.owner;
                    // A new Facebook interstitial is built per click. Its listener gets the ad
                    // instance together with the episode and index, and the load is started with
                    // that listener attached.
                    InterstitialAd interstitialAd = new InterstitialAd(adapter.context, adapter.settingsManager.getSettings().getFacebookPlacementId());
                    FacebookRewardListener adListener = new FacebookRewardListener(holder, interstitialAd, latestEpisodes, index);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
                } else if (holder.owner.context.getString(R.string.appodeal).equals(network)) {
                    // Appodeal is asked to show with the given type flag. RewardedEpisodeCallbacks
                    // plays the episode only when the rewarded video reports it has finished.
                    Appodeal.show((BaseActivity) holder.owner.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new RewardedEpisodeCallbacks(holder, latestEpisodes, index));
                }
                // Dismissed whichever network branch ran, even before any ad callback has fired.
                dialog.dismiss();
                return;
            }
            case 2: {
                CastHandler.CastTarget castTarget = (CastHandler.CastTarget) this.owner;
                Media media = (Media) this.data;
                int index = this.position;
                Dialog dialog = this.dialog;
                int itemType = CastHandler.CastTarget.ITEM_TYPE;
                // The video at position index in the media's list is passed along with the media.
                // index must be inside that list.
                castTarget.onVideoSelected(media, index, media.getVideos().get(index));
                dialog.hide();
                return;
            }
            case 3: {
                DownloadTask.CastMenuOwner castMenuOwner = (DownloadTask.CastMenuOwner) this.owner;
                ServerGroup serverGroup = (ServerGroup) this.data;
                int index = this.position;
                Dialog dialog = this.dialog;
                int itemType = DownloadTask.CastMenuOwner.ITEM_TYPE;
                // The first video of the server group is always used, whatever the position. A
                // group with no videos throws IndexOutOfBoundsException.
                castMenuOwner.onServerSelected(serverGroup, index, serverGroup.getVideos().get(0).getLink(), serverGroup.getVideos().get(0));
                dialog.hide();
                return;
            }
            default: {
                SerieDetailsActivity.StreamObserver streamObserver = (SerieDetailsActivity.StreamObserver) this.owner;
                HomeResponse homeResponse = (HomeResponse) this.data;
                int index = this.position;
                Dialog dialog = this.dialog;
                // playServer runs once, for the first server group, with the link at the given
                // position in that group. The dialog is then hidden. With no groups,
                // nothing plays and the dialog stays open.
                for (ServerGroup serverGroup : homeResponse.getEpisodes()) {
                    // The link is read from the first group's video list at index. It throws if
                    // that list has fewer than index + 1 entries.
                    ViewUtils.playServer(streamObserver.host, homeResponse.getEpisodes().get(0).getVideos().get(index).getLink(), serverGroup, streamObserver.host.media);
                    dialog.hide();
                    break;
                }
                return;
            }
        }
    }
}
