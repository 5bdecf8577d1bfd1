/*
 * Handles clicks on stream, download and watch-with-ad options, where mode picks how owner, item
 * and list are cast. Modes 0 and 1 play a latest episode from the first quality option's url. Mode
 * 2 starts a download for a server group. Any other mode shows a rewarded ad from the network
 * named in the app settings, and a network-specific listener carries History and Media for later
 * playback. Each path that completes closes the dialog.
 */
package app.listeners3;

import android.app.Dialog;
import android.view.View;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;

import adcallbacks.VideoEndedCallbacks;
import app.listeners.AdClosedListener;
import app.listeners.AppnextErrorListener;
import app.listeners.AppnextLoadedListener;
import app.listeners.AppnextOpenedListener;
import callbacks.AppodealRewardCallbacks;
import callbacks.ApplovinRewardListener;
import app.listeners.DownloadTask;
import app.listeners.EmptyAdClickListener;
import callbacks.FacebookRewardListener;
import app.listeners.InterstitialCallback;
import callbacks.IronSourceRewardListener;
import app.listeners.UnityHistoryAdShowListener;
import callbacks.VungleLoadListener;
import callbacks.VunglePlayListener;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import app.util.ViewUtils;

public final class RewardedAdClickListener2 implements View.OnClickListener {
    /**
     * 0 means EpisodeQualityCallback, 1 StreamSourceCallback, 2 DownloadTask; any other value
     * means SerieDetailsActivity as owner.
     */
    public final int mode;
    public final Object owner;
    public final Object item;
    public final Object list;
    public final Dialog dialog;

    /**
     * General constructor. The four-argument one below fixes mode to 1.
     */
    public RewardedAdClickListener2(Object owner, Object item, Object list, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                EpisodeQualityCallback callback1 = (EpisodeQualityCallback) owner;
                // list holds QualityOption entries, and only the first one's url is used. An empty
                // list throws IndexOutOfBoundsException.
                WebCastItemListener.EpisodeActionHandler.playEpisode(callback1.owner, (LatestEpisodes) item, ((QualityOption) ((ArrayList) list).get(0)).url);
                dialog.hide();
                return;
            case 1:
                StreamSourceCallback callback = (StreamSourceCallback) owner;
                ViewUtils.playLatestEpisode(callback.owner.outer.context, ((QualityOption) ((ArrayList) list).get(0)).url, (LatestEpisodes) item, callback.owner.outer.settingsManager);
                dialog.hide();
                return;
            case 2:
                DownloadTask task = (DownloadTask) owner;
                // Here item is a String and list is a ServerGroup, unlike the other modes. The
                // dialog is dismissed rather than hidden.
                ViewUtils.startDownload(task.context, (String) item, task.media, task.mediaType, (ServerGroup) list, true);
                dialog.dismiss();
                return;
            default:
                SerieDetailsActivity activity = (SerieDetailsActivity) owner;
                History history = (History) item;
                Media media = (Media) list;
                // The first four names are compared against string resources and the rest against
                // literals. A name matching none shows no ad, but the dialog is still dismissed.
                String rewardedAds = activity.appSettings.getSettings().getRewardedAdNetwork();
                if (activity.getString(R.string.applovin).equals(rewardedAds)) {
                    // showAd runs only when an ad is ready, but the listener is attached after it
                    // and on every click either way.
                    if (activity.applovinRewardedAd.isReady()) {
                        activity.applovinRewardedAd.showAd();
                    }

                    activity.applovinRewardedAd.setListener(new ApplovinRewardListener(activity, history, media));
                } else if (activity.getString(R.string.vungle).equals(rewardedAds)) {
                    // Load and play are requested back to back with the same placement name.
                    Vungle.loadAd(activity.appSettings.getSettings().getVungleRewardPlacementName(), new VungleLoadListener());
                    Vungle.playAd(activity.appSettings.getSettings().getVungleRewardPlacementName(), new AdConfig(), new VunglePlayListener(activity, history, media));
                } else if (activity.getString(R.string.ironsource).equals(rewardedAds)) {
                    IronSource.showRewardedVideo(activity.appSettings.getSettings().getIronsourceRewardPlacementName());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(activity, history, media));
                } else if (activity.getString(R.string.appnext).equals(rewardedAds)) {
                    // A new RewardedVideo is created on each click, and its callbacks are attached
                    // after loadAd and showAd are called. Only the closed callback carries the
                    // history and media.
                    RewardedVideo video = new RewardedVideo(activity, activity.appSettings.getSettings().getAppnextPlacementId());
                    video.loadAd();
                    video.showAd();
                    video.setOnAdLoadedCallback(AppnextLoadedListener.instance);
                    video.setOnAdOpenedCallback(AppnextOpenedListener.instance);
                    video.setOnAdClickedCallback(EmptyAdClickListener.instance);
                    video.setOnAdClosedCallback(new AdClosedListener(activity, history, media));
                    video.setOnAdErrorCallback(AppnextErrorListener.instance);
                    video.setOnVideoEndedCallback(VideoEndedCallbacks.instance);
                } else if ("StartApp".equals(rewardedAds)) {
                    throw null;
                } else if ("UnityAds".equals(rewardedAds)) {
                    UnityAds.show(activity, activity.appSettings.getSettings().getUnityRewardPlacementId(), new UnityHistoryAdShowListener(activity, history, media));
                } else if ("Admob".equals(rewardedAds)) {
                    // A null rewardedAd only shows a toast, so no playback starts on this click.
                    if (activity.rewardedAd == null) {
                        ViewUtils.showToast(activity.getApplicationContext(), "The rewarded ad wasn't ready yet");
                    } else {
                        activity.rewardedAd.setFullScreenContentCallback(new InterstitialCallback(activity));
                        // The reward reaches CastQueueMenuListener3.onUserEarnedReward, which
                        // ignores the mode value and calls startPlayback with history and media.
                        activity.rewardedAd.show(activity, new CastQueueMenuListener3((Object) activity, history, media, 2));
                    }
                } else if ("Facebook".equals(rewardedAds)) {
                    // Only loading is started here, with the listener attached. This class never
                    // calls show on this ad.
                    InterstitialAd facbookRewardedAd = new InterstitialAd(activity, activity.appSettings.getSettings().getFacebookRewardAdUnitId());
                    FacebookRewardListener listener = new FacebookRewardListener(activity, facbookRewardedAd, history, media);
                    facbookRewardedAd.loadAd(facbookRewardedAd.buildLoadAdConfig().withAdListener(listener).build());
                } else if ("Appodeal".equals(rewardedAds)) {
                    Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallbacks(activity, history, media));
                }

                dialog.dismiss();
                return;
        }
    }

    /**
     * Fixes mode to 1. Note the argument order: list comes before item.
     */
    public RewardedAdClickListener2(StreamSourceCallback owner, ArrayList list, LatestEpisodes item, Dialog dialog) {
        mode = 1;
        this.owner = owner;
        this.list = list;
        this.item = item;
        this.dialog = dialog;
    }
}
