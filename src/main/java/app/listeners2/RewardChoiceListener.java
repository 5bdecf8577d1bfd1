/*
 * Handles clicks in dialogs that either start playback or a download directly, or first show a
 * rewarded ad from the network named in settings. Kinds 0 and 2 read getRewardedAdNetwork and
 * compare it with fixed names, so an unknown or null value shows no ad, yet the dialog is still
 * dismissed. The chosen network's show or load call gets a callback object holding the item and
 * quality to play, and playback is left to that callback. Kinds 1 and 3 stream at the first
 * quality option, and the default kind starts a download. The types of the owner, extra and
 * payload fields change with the kind.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.listeners.DownloadTask;
import app.listeners3.AdClickTracker;
import app.listeners3.AdClosedDispatcher;
import app.listeners3.AdErrorToastListener;
import app.listeners3.AdLoadedLoggerListener;
import app.listeners3.AdOpenedTracker;
import app.listeners3.AppLovinRewardListener;
import app.listeners3.DialogMediaAdapter;
import app.listeners3.EpisodeQualityCallback;
import app.listeners3.InterstitialAdCallback;
import app.listeners3.InterstitialAdHandler;
import app.listeners3.MediaRewardListener;
import app.listeners3.MultiEventListener;
import app.listeners3.RewardedVideoHandler;
import app.listeners3.StartAppAdListener;
import app.listeners3.UnityAdsTypeShowListener;
import app.listeners3.VungleRewardCallback2;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.base.BaseActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Random;

import app.quality.QualityOption;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import app.util.ViewUtils;

/**
 * A wrong owner, extra or payload type for the kind only shows up as a ClassCastException when the
 * view is clicked.
 */
public final class RewardChoiceListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object payload;
    public final Dialog dialog;

    /**
     * General constructor with kind given last; the constructor at the end of the class fixes kind
     * 2.
     */
    public RewardChoiceListener(Object owner, Object extra, Object payload, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 works on a details activity, with a history entry and a media item handed
                // to whichever ad callback is chosen.
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.owner;
                History historyModel = (History) this.extra;
                Media mediaModel = (Media) this.payload;
                Dialog dialog = this.dialog;
                String adNetworkValue = animeDetailsActivity.settingsManager.getSettings().getRewardedAdNetwork();
                if ("StartApp".equals(adNetworkValue)) {
                    throw null;
                }
                // Unity, Admob and Facebook each get the same history and media pair; Unity reads
                // its reward placement from settings, while Admob and Facebook are delegated to
                // methods on the activity.
                if ("UnityAds".equals(adNetworkValue)) {
                    UnityAds.show(animeDetailsActivity, animeDetailsActivity.settingsManager.getSettings().getUnityRewardPlacementId(), new app.listeners2.UnityAdShowListener(animeDetailsActivity, historyModel, mediaModel));
                } else if ("Admob".equals(adNetworkValue)) {
                    animeDetailsActivity.showAdmobReward(historyModel, mediaModel);
                } else if ("Facebook".equals(adNetworkValue)) {
                    animeDetailsActivity.showFacebookReward(historyModel, mediaModel);
                } else if ("Appodeal".equals(adNetworkValue)) {
                    // Appodeal is shown first and its callbacks registered right after;
                    // RewardVideoCallback starts playback only when the video finishes.
                    Appodeal.show(animeDetailsActivity, 128);
                    Appodeal.setRewardedVideoCallbacks(new app.listeners2.RewardVideoCallback(animeDetailsActivity, historyModel, mediaModel));
                } else if ("Auto".equals(adNetworkValue)) {
                    // nextInt(4) yields 0 to 3. 1 goes to Unity, 3 to Facebook and 0 or 2 to AdMob.
                    int random = new Random().nextInt(4);
                    // Remapping 0 to 2 gives AdMob two of the four outcomes, so it is picked about
                    // half the time and Unity and Facebook about a quarter each.
                    if (random == 0) {
                        random = 2;
                    }
                    if (random != 1) {
                        if (random != 3) {
                            animeDetailsActivity.showAdmobReward(historyModel, mediaModel);
                        } else {
                            animeDetailsActivity.showFacebookReward(historyModel, mediaModel);
                        }
                    } else {
                        UnityAds.show(animeDetailsActivity, animeDetailsActivity.settingsManager.getSettings().getUnityRewardPlacementId(), new app.listeners2.UnityAdShowListener(animeDetailsActivity, historyModel, mediaModel));
                    }
                }
                // Reached after every network branch, including when no name matched, so the
                // dialog closes even if no ad was shown.
                dialog.dismiss();
                return;
            case 1:
                EpisodeQualityCallback callbackClass = (EpisodeQualityCallback) this.owner;
                ArrayList qualityList = (ArrayList) this.extra;
                LatestEpisodes series = (LatestEpisodes) this.payload;
                Dialog download_dialog = this.dialog;
                // Always takes the quality of the first option, so the list must not be empty.
                ViewUtils.streamLatestEpisode(callbackClass.owner.outer.context, ((QualityOption) qualityList.get(0)).quality, series, callbackClass.owner.outer.settingsManager);
                download_dialog.hide();
                return;
            case 2:
                DialogMediaAdapter.DialogMediaViewHolder rewardListener = (DialogMediaAdapter.DialogMediaViewHolder) this.owner;
                Media media = (Media) this.payload;
                String quality = (String) this.extra;
                Dialog qualities = this.dialog;
                // Toast duration 0 is the short length; the message appears before the network
                // setting is even checked.
                Toast.makeText(rewardListener.outer.context, R.string.loading_rewards, 0).show();
                String adNetworkValue_2 = rewardListener.outer.settingsManager.getSettings().getRewardedAdNetwork();
                // AppLovin is matched through a string resource rather than a literal, so editing
                // that resource changes which setting value selects it.
                if (rewardListener.outer.context.getString(R.string.applovin).equals(adNetworkValue_2)) {
                    // If the ad is not ready nothing is shown now, but the listener carrying
                    // quality and media is still installed.
                    if (rewardListener.outer.maxRewardedAd.isReady()) {
                        rewardListener.outer.maxRewardedAd.showAd();
                    }
                    rewardListener.outer.maxRewardedAd.setListener(new AppLovinRewardListener(rewardListener, quality, media));
                } else if ("Vungle".equals(adNetworkValue_2)) {
                    Vungle.playAd(rewardListener.outer.settingsManager.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VungleRewardCallback2(rewardListener, quality, media));
                } else if ("Ironsource".equals(adNetworkValue_2)) {
                    // IronSource shows the video before the listener holding quality and media is
                    // set.
                    IronSource.showRewardedVideo(rewardListener.outer.settingsManager.getSettings().getIronsourceRewardPlacementId());
                    IronSource.setRewardedVideoListener(new MediaRewardListener(rewardListener, quality, media));
                } else if ("AppNext".equals(adNetworkValue_2)) {
                    RewardedVideo rewardedVideo = new RewardedVideo(rewardListener.outer.context, rewardListener.outer.settingsManager.getSettings().getAppNextPlacementId());
                    // The AppNext ad is created, loaded and shown in one go; only the closed
                    // callback carries quality and media, while the video-ended callback does
                    // nothing.
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedLoggerListener.firstListener);
                    rewardedVideo.setOnAdOpenedCallback(AdOpenedTracker.HOME);
                    rewardedVideo.setOnAdClickedCallback(AdClickTracker.FIRST);
                    rewardedVideo.setOnAdClosedCallback(new AdClosedDispatcher(rewardListener, quality, media));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorToastListener(rewardListener, 0));
                    rewardedVideo.setOnVideoEndedCallback(() -> { });
                } else if ("StartApp".equals(adNetworkValue_2)) {
                    // StartApp is only loaded here, not shown; the video listener holding quality
                    // and media is set before the load starts.
                    rewardListener.outer.startAppAd.setVideoListener(new MultiEventListener(rewardListener, quality, media));
                    rewardListener.outer.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAdListener(rewardListener));
                } else if ("UnityAds".equals(adNetworkValue_2)) {
                    DialogMediaAdapter dialogMediaAdapter = rewardListener.outer;
                    // The adapter's context is cast to BaseActivity, so it must be one or this
                    // throws ClassCastException.
                    UnityAds.show((BaseActivity) dialogMediaAdapter.context, dialogMediaAdapter.settingsManager.getSettings().getUnityRewardPlacementId(), new UnityAdsTypeShowListener(rewardListener, quality, media));
                } else if ("Admob".equals(adNetworkValue_2)) {
                    DialogMediaAdapter dialogMediaAdapter2 = rewardListener.outer;
                    RewardedAd rewardedAd = dialogMediaAdapter2.rewardedAd;
                    // A null rewarded ad only produces a toast; no playback starts and the dialog
                    // is still dismissed below.
                    if (rewardedAd == null) {
                        Toast.makeText(dialogMediaAdapter2.context, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        rewardedAd.setFullScreenContentCallback(new InterstitialAdCallback(rewardListener));
                        DialogMediaAdapter dialogMediaAdapter3 = rewardListener.outer;
                        // PlayerCallbacks is built with kind 2 and carries quality and media to
                        // the reward step.
                        dialogMediaAdapter3.rewardedAd.show((BaseActivity) dialogMediaAdapter3.context, new PlayerCallbacks(rewardListener, quality, media, 2));
                    }
                } else if ("Facebook".equals(adNetworkValue_2)) {
                    DialogMediaAdapter dialogMediaAdapter4 = rewardListener.outer;
                    // Facebook uses the interstitial placement id and the ad is only loaded here;
                    // the handler receives the ad object along with quality and media.
                    InterstitialAd interstitialAd2 = new InterstitialAd(dialogMediaAdapter4.context, dialogMediaAdapter4.settingsManager.getSettings().getFacebookInterstitialId());
                    InterstitialAdHandler facebookIntListener = new InterstitialAdHandler(rewardListener, interstitialAd2, quality, media);
                    interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(facebookIntListener).build());
                } else if ("Appodeal".equals(adNetworkValue_2)) {
                    Appodeal.show((BaseActivity) rewardListener.outer.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoHandler(rewardListener, quality, media));
                }
                qualities.dismiss();
                return;
            case 3:
                DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot torrentClickListener = (DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot) this.owner;
                ArrayList qualityList2 = (ArrayList) this.extra;
                Media media2 = (Media) this.payload;
                Dialog download_dialog2 = this.dialog;
                // Like kind 1 it takes the first quality, and the media must have a first season
                // containing a first episode.
                ViewUtils.streamEpisode(torrentClickListener.parent.outer.context, ((QualityOption) qualityList2.get(0)).quality, (ServerGroup) ((SeasonItem) media2.getSeasons().get(0)).getEpisodes().get(0), torrentClickListener.parent.outer.settingsManager);
                download_dialog2.hide();
                return;
            default:
                DownloadTask downloadTask = (DownloadTask) this.owner;
                String quality2 = (String) this.extra;
                ServerGroup torrent = (ServerGroup) this.payload;
                Dialog download_dialog3 = this.dialog;
                // Here the extra holds the quality string itself rather than a QualityOption list,
                // and the dialog is dismissed rather than hidden.
                ViewUtils.startDownload(downloadTask.context, quality2, downloadTask.repository, downloadTask.settingsManager, torrent, true);
                download_dialog3.dismiss();
                return;
        }
    }

    /**
     * Fixes kind 2, the rewarded-ad path, with the media payload placed before the quality string
     * in the argument order.
     */
    public RewardChoiceListener(DialogMediaAdapter.DialogMediaViewHolder owner, Media payload, String extra, Dialog dialog) {
        this.kind = 2;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }
}
