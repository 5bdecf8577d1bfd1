/*
 * Runs an ad from the network named in the app settings before a server group on the details
 * screen is opened. The setting is compared with each network's string resource in turn, and the
 * first match builds or shows that network's ad with a listener carrying adapter, rewarded, item
 * and index. Most networks use a rewarded format, while the Facebook branch uses an interstitial.
 * If no network matches, no ad runs. The dialog is dismissed after whichever branch ran, including
 * the case with no match.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.listeners2.AnimeDetailsHelper.DetailsHolder;
import app.servers.ServerGroup;

public final class RewardedAdClickListener implements View.OnClickListener {

    private final DetailsHolder adapter;

    private final ServerGroup item;

    private final int index;

    private final boolean rewarded;

    private final Dialog dialog;

    public RewardedAdClickListener(DetailsHolder adapter, ServerGroup item, int index, boolean rewarded, Dialog dialog) {
        this.adapter = adapter;
        this.item = item;
        this.index = index;
        this.rewarded = rewarded;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Read once and compared against resource strings; equals is called on the resource
        // string, so a null setting simply matches no branch.
        String adNetwork = adapter.helper.appSettings.getSettings().getAdNetwork();
        if(adapter.helper.activity.getString(R.string.applovin).equals(adNetwork)) {

                // A MaxRewardedAd is fetched for the app id on each click; showAd runs only if
                // isReady is already true right after loadAd, and the listener is attached after
                // both calls.
                adapter.helper.applovinRewardedAd = MaxRewardedAd.getInstance(adapter.helper.appSettings.getSettings().getAppId(), (AnimeDetailsActivity) adapter.helper.activity);
                adapter.helper.applovinRewardedAd.loadAd();

                if (adapter.helper.applovinRewardedAd.isReady()) {
                    adapter.helper.applovinRewardedAd.showAd();
                }

                adapter.helper.applovinRewardedAd.setListener(new RewardedAdListener(adapter, rewarded, item, index));

        }else if(adapter.helper.activity.getString(R.string.vungle).equals(adNetwork)) {

            // The placement passed to playAd is read from getUserId, and the callback receives the
            // click's values.
            Vungle.playAd(adapter.helper.appSettings.getSettings().getUserId(), new AdConfig(),
                    new VunglePlayCallback(adapter, rewarded, item, index));


        }else if(adapter.helper.activity.getString(R.string.appnext).equals(adNetwork)) {
                // Shows the ad the helper already holds, then sets its callbacks; only the closed
                // callback carries this click's values, and the others are shared constants.
                adapter.helper.appnextAd.showAd();
                adapter.helper.appnextAd.setOnAdLoadedCallback(AppnextAdLoadedCallback.LOADED_FROM_SERIES);
                adapter.helper.appnextAd.setOnAdOpenedCallback(AdOpenedListener.noOpInstance);
                adapter.helper.appnextAd.setOnAdClickedCallback(AdClickedListener.ZERO);
                adapter.helper.appnextAd.setOnAdClosedCallback(new AdClosedCallback(adapter,rewarded, item, index));
                adapter.helper.appnextAd.setOnAdErrorCallback(AdErrorHandler.DEFAULT_HANDLER);
                adapter.helper.appnextAd.setOnVideoEndedCallback(SharedCallbacks.INSTALLER_NAME);


        }else if(adapter.helper.activity.getString(R.string.ironsource).equals(adNetwork)) {

                // The app key is passed as the placement to show, and the listener carrying the
                // click's values is set after that call.
                IronSource.showRewardedVideo(adapter.helper.appSettings.getSettings().getAppKey());
                IronSource.setRewardedVideoListener(new IronSourceRewardListener(adapter, rewarded, item, index));


        }else if(adapter.helper.activity.getString(R.string.startapp).equals(adNetwork)) {

                 // A new StartAppAd is built on each click; its video listener is set before
                 // loadAd, and AdShowListener receives the load result.
                 adapter.helper.startAppAd = new StartAppAd(adapter.helper.activity);
                 adapter.helper.startAppAd.setVideoListener(new VideoCompletionListener(adapter, rewarded, item, index));
                adapter.helper.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdShowListener(adapter));


        }else if(adapter.helper.activity.getString(R.string.unityads).equals(adNetwork)) {

                 // The placement id comes from settings, and the show listener is passed directly
                 // with the click's values.
                 UnityAds.show((AnimeDetailsActivity)adapter.helper.activity, adapter.helper.appSettings.getSettings().getPlacementId(), new RewardedAdShowListener(adapter, rewarded, item, index));

        }else if(adapter.helper.activity.getString(R.string.admob).equals(adNetwork)) {

                // Depends on rewardedAd being loaded beforehand by the helper; a null ad only
                // shows a toast and opens nothing.
                if (adapter.helper.rewardedAd == null) {
                    Toast.makeText(adapter.helper.activity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                } else {
                    // RewardedAdCallback clears the held ad on dismissal or show failure, and
                    // reloads it after a dismissal, so each loaded ad is shown once.
                    adapter.helper.rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(adapter));
                    adapter.helper.rewardedAd.show((AnimeDetailsActivity) adapter.helper.activity, new RewardEarnedListener(adapter, rewarded, item, index));
                }

        }else if(adapter.helper.activity.getString(R.string.appodeal).equals(adNetwork)) {

                // Show is requested first and the reward callbacks are registered after it.
                Appodeal.show((AnimeDetailsActivity) adapter.helper.activity, Appodeal.REWARDED_VIDEO);
                Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(adapter, rewarded, item, index));

        }else if(adapter.helper.activity.getString(R.string.facebook).equals(adNetwork)) {

                InterstitialAd interstitialAd;
                // An interstitial replaces the rewarded format here; rewarded becomes
                // navigateAfterDismiss, so true leads to selectGroup with index after dismissal
                // and false leads to openGroup.
                interstitialAd = new InterstitialAd(adapter.helper.activity, adapter.helper.appSettings.getSettings().getInterstitialPlacementId());
                InterstitialAdEventListener interstitialAdEventListener = new InterstitialAdEventListener(adapter, interstitialAd, rewarded, item, index);
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdEventListener)
                                .build());

        }

        // Runs after any branch, even before an asynchronous ad has loaded or shown.
        dialog.dismiss();

    }
}
