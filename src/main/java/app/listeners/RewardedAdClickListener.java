/*
 * Shows a rewarded ad from whichever network the settings name as default, then dismisses the
 * dialog it was tapped in. Each branch hands the row, the play-or-download choice, the episode and
 * its position to a network-specific listener that acts when the ad reports its outcome. Ad
 * objects that outlive the click live on the row's owning SeasonAdapter.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import appnextcallbacks.AdClickedHandler;
import app.player.AdErrorHandler;
import app.player.AdLoadedHandler;
import app.player.AdOpenedHandler;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import app.servers.ServerGroup;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final SeasonAdapter.AdRequest2 holder;
    public final ServerGroup media;
    public final int position;
    /**
     * Passed unchanged to every network listener; AppnextAdClosedListener plays the episode when
     * it is true and downloads it when false.
     */
    public final boolean playAfterAd;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        SeasonAdapter.AdRequest2 adRequest = this.holder;
        ServerGroup episodeItem = this.media;
        int position = this.position;
        boolean playAfterAd = this.playAfterAd;
        Dialog dialog = this.dialog;
        // The network name is compared with string resources for AppLovin, StartApp, Unity, AdMob,
        // Appodeal and Facebook and with literals for Vungle, AppNext and Ironsource; a name
        // matching none shows no ad, and the dialog is still dismissed.
        String adchoice = adRequest.owner.settingsManager.getSettings().getDefaultRewardedNetworkAds();
        if (adRequest.owner.context.getString(R.string.applovin).equals(adchoice)) {
            SeasonAdapter seasonAdapter = adRequest.owner;
            // A MaxRewardedAd for the unit id from settings is fetched and stored on the adapter
            // on every click, with the activity as its host.
            seasonAdapter.maxRewardedAd = MaxRewardedAd.getInstance(seasonAdapter.settingsManager.getSettings().getApplovinRewardUnitId(), (SerieDetailsActivity) adRequest.owner.context);
            adRequest.owner.maxRewardedAd.loadAd();
            // showAd() is called only if the ad reports ready straight after loadAd(); the
            // listener that resumes the action is attached after both calls.
            if (adRequest.owner.maxRewardedAd.isReady()) {
                adRequest.owner.maxRewardedAd.showAd();
            }
            adRequest.owner.maxRewardedAd.setListener(new MaxRewardedListener(adRequest, playAfterAd, episodeItem, position));
        } else if ("Vungle".equals(adchoice)) {
            VungleListener vungleListener = new VungleListener(adRequest, playAfterAd, episodeItem, position);
            Vungle.playAd(adRequest.owner.settingsManager.getSettings().getVungleRewardPlacementName(), new AdConfig(), vungleListener);
        } else if ("AppNext".equals(adchoice)) {
            // AppNext reuses the adapter's existing rewarded video; the close callback set below
            // is the one that plays or downloads, while the ended callback does nothing.
            adRequest.owner.appnextRewardedVideo.showAd();
            adRequest.owner.appnextRewardedVideo.setOnAdLoadedCallback(AdLoadedHandler.SECOND);
            adRequest.owner.appnextRewardedVideo.setOnAdOpenedCallback(AdOpenedHandler.SECOND);
            adRequest.owner.appnextRewardedVideo.setOnAdClickedCallback(AdClickedHandler.INSTANCE);
            adRequest.owner.appnextRewardedVideo.setOnAdClosedCallback(new AppnextAdClosedListener(adRequest, playAfterAd, episodeItem, position));
            adRequest.owner.appnextRewardedVideo.setOnAdErrorCallback(AdErrorHandler.QUIET);
            adRequest.owner.appnextRewardedVideo.setOnVideoEndedCallback(() -> { });
        } else if ("Ironsource".equals(adchoice)) {
            IronSource.showRewardedVideo(adRequest.owner.settingsManager.getSettings().getIronsourceRewardPlacementName());
            IronSource.setRewardedVideoListener(new IronSourceRewardedListener(adRequest, playAfterAd, episodeItem, position));
        } else if (adRequest.owner.context.getString(R.string.startapp).equals(adchoice)) {
            // A fresh StartAppAd is created per click and its video listener set before loadAd,
            // whose StartAppAdListener gets only the row.
            adRequest.owner.startAppAd = new StartAppAd(adRequest.owner.context);
            adRequest.owner.startAppAd.setVideoListener(new VideoCompletionListener(adRequest, playAfterAd, episodeItem, position));
            adRequest.owner.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAdListener(adRequest));
        } else if (adRequest.owner.context.getString(R.string.unityads).equals(adchoice)) {
            UnityAds.show((SerieDetailsActivity) adRequest.owner.context, adRequest.owner.settingsManager.getSettings().getUnityRewardPlacementId(), new UnityAdsShowListener(adRequest, playAfterAd, episodeItem, position));
        } else if (adRequest.owner.context.getString(R.string.admob).equals(adchoice)) {
            // AdMob needs a rewarded ad already loaded into the adapter; when it is missing only a
            // toast appears.
            if (adRequest.owner.rewardedAd == null) {
                Toast.makeText(adRequest.owner.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                // The full-screen callback is set before show(), and the reward listener passed to
                // show() carries out the choice.
                adRequest.owner.rewardedAd.setFullScreenContentCallback(new AdFullScreenCallback(adRequest));
                adRequest.owner.rewardedAd.show((SerieDetailsActivity) adRequest.owner.context, new RewardEarnedListener(adRequest, playAfterAd, episodeItem, position));
            }
        } else if (adRequest.owner.context.getString(R.string.appodeal).equals(adchoice)) {
            Appodeal.show((SerieDetailsActivity) adRequest.owner.context, 128);
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(adRequest, playAfterAd, episodeItem, position));
        } else if (adRequest.owner.context.getString(R.string.facebook).equals(adchoice)) {
            // A new Facebook interstitial is built per click from the id in settings; its listener
            // also receives the ad instance, and loading starts with that listener attached.
            InterstitialAd interstitialAd = new InterstitialAd(adRequest.owner.context, adRequest.owner.settingsManager.getSettings().getFacebookInterstitialId());
            InterstitialRewardListener interstitialRewardListener = new InterstitialRewardListener(adRequest, interstitialAd, playAfterAd, episodeItem, position);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialRewardListener).build());
        }
        // Reached after every branch, including the toast and no-match cases, so the dialog always
        // closes.
        dialog.dismiss();
    }

    public RewardedAdClickListener(SeasonAdapter.AdRequest2 adRequest, ServerGroup episodeItem, int position, boolean playAfterAd, Dialog dialog) {
        this.holder = adRequest;
        this.media = episodeItem;
        this.position = position;
        this.playAfterAd = playAfterAd;
        this.dialog = dialog;
    }
}
