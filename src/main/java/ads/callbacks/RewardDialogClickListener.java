/*
 * Click handler for ad and action dialogs whose behaviour depends on kind; target and media are
 * cast to the types that kind expects. Kind 0 plays the rewarded ad of the network named in
 * settings before a media item on the launch activity. Kind 1 starts a download, 2 runs a
 * background action for a movie-list item, and 3 pauses live TV and hands the media to the player
 * ad network named in settings. Any other value opens the first stream of a media item. Network
 * listeners carry the media forward once the ad ends, and the dialog is closed after the branch's
 * work.
 */
package ads.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads2.AdErrorHandler;
import app.ads2.AppodealInterstitialListener;
import app.ads2.FacebookInterstitialListener2;
import app.ads2.InterstitialLoadCallback;
import app.ads2.IronSourceMediaListener;
import app.ads2.LiveTvAdapter;
import app.ads2.MaxMediaAdListener;
import app.ads2.StartAppPlayListener;
import app.ads2.UnityShowListener2;
import app.ads2.VungleLoadListener2;
import app.ads2.VunglePlayListener;
import app.ads2.AdClosedHandler;

import app.appnext.AppnextVideoEndedCallbacks;
import app.browse.MovieListAdapter;
import settings.AppContext;
import app.history.ui.AdConfigs;
import app.listeners3.AdErrorToastListener2;
import app.listeners3.AdClickAction;
import app.listeners3.AdLoadedDispatcher;
import app.listeners3.AdOpenedDispatcher;
import app.media.MediaItem2;
import app.player.PlayerInfo;
import app.ui.DownloadAdapter;
import app.ui.listeners.SwitchMenuListener;
import app.util.ViewUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Completable;

public final class RewardDialogClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 pick a branch in onClick; any other value takes the stream-opening branch.
     */
    public final int kind;
    /**
     * Untyped so one class serves every branch; it must be the activity or holder type its kind
     * casts to, or onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * A Media for every kind except 1, which expects a MediaItem2.
     */
    public final Object media;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        if (i == 0) {
            MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity)target;
            Media media = (Media)this.media;
            Dialog dialog = this.dialog;
            // The name is matched against string resources, so the settings value must equal one
            // of those texts exactly. An unmatched name shows no ad and only dismisses the dialog.
            String name = activity.settingsManager.getSettings().getRewardedAdNetwork();
            if (activity.getString(R.string.applovin).equals(name)) {
                // When the ad is not ready nothing is shown, but the listener is still set and the
                // dialog still dismissed.
                if (activity.maxRewardedAd.isReady()) {
                    activity.maxRewardedAd.showAd();
                }

                activity.maxRewardedAd.setListener(new NotificationRewardedAdListener(activity, media));

            } else if (activity.getString(R.string.vungle).equals(name)) {
                // The load and play calls use the same Vungle placement ID from settings; the play
                // callback receives the activity and media.
                Vungle.loadAd(activity.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadAdNoOpCallback());

                Vungle.playAd(activity.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new NotificationVunglePlayCallback(activity, media));

            } else if (activity.getString(R.string.ironsource).equals(name)) {
                IronSource.showRewardedVideo(activity.settingsManager.getSettings().getIronSourceRewardPlacementId());

                // The listener registered after the show request is IronSourceRewardListener,
                // whose rewarded event requests another video and completes the media on the
                // activity.
                IronSource.setRewardedVideoListener(new IronSourceRewardListener(activity, media));

            } else if (activity.getString(R.string.appnext).equals(name)) {
                // A new RewardedVideo is built on each click from the Appnext placement ID. Of its
                // callbacks, only the close callback, an AdClosedListener of kind 0, leads back to
                // the activity's onAdCompleted with this media.
                RewardedVideo rewardedAd = new RewardedVideo(activity, activity.settingsManager.getSettings().getAppnextPlacementId());
                rewardedAd.loadAd();
                rewardedAd.showAd();
                rewardedAd.setOnAdLoadedCallback(AdLoadedDispatcher.REWARDED);

                rewardedAd.setOnAdOpenedCallback(AdOpenedDispatcher.REWARDED);

                rewardedAd.setOnAdClickedCallback(AdClickAction.REWARDED);

                rewardedAd.setOnAdClosedCallback(new AdClosedListener(activity, media, 0));

                rewardedAd.setOnAdErrorCallback(new AdErrorToastListener2(activity, 1));

                rewardedAd.setOnVideoEndedCallback(AppnextVideoEndedCallbacks.DEFAULT);

            } else if (activity.getString(R.string.startapp).equals(name)) {
                // StartApp rewarded ads are not supported on this screen
                throw null;

            } else if (activity.getString(R.string.unityads).equals(name)) {
                // UnityShowListener completes the media on the activity when the show reports
                // completion, whatever the completion state.
                UnityAds.show(activity, activity.settingsManager.getSettings().getUnityRewardPlacementId(), new UnityShowListener(activity, media));

            } else if (activity.getString(R.string.admob).equals(name)) {

                // RewardedAdLoader fills rewardedAd on a successful load and clears it on failure.
                // Null means no loaded AdMob ad, so the user gets a toast and the dialog still
                // closes.
                if (activity.rewardedAd == null) {
                    Toast.makeText(activity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                } else {

                    activity.rewardedAd.setFullScreenContentCallback(new NotificationAdmobCallback(activity));

                    // The earned-reward listener is SwitchMenuListener of kind 2, given the
                    // activity and media.
                    activity.rewardedAd.show(activity, new SwitchMenuListener(activity, media, 2));
                }

            } else if (activity.getString(R.string.appodeal).equals(name)) {
                Appodeal.show(activity, Appodeal.REWARDED_VIDEO);

                Appodeal.setRewardedVideoCallbacks(new NotificationAppodealCallback(activity, media));

            } else if (activity.getString(R.string.facebook).equals(name)) {
                // The Facebook path loads an interstitial under the interstitial unit ID, not a
                // rewarded ad; what follows the load rests with the listener built from the
                // activity, ad and media.
                final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, activity.settingsManager.getSettings().getFacebookInterstitialUnitId());
                InterstitialAdListener interstitialAdListener = new NotificationInterstitialListener(activity, interstitialAd, media);
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }

            // Runs once the network call has been issued, whatever its outcome; the StartApp
            // branch throws before reaching it.
            this.dialog.dismiss();
        }else if (i == 1) {
            DownloadAdapter.DownloadViewHolder downloadViewHolder = (DownloadAdapter.DownloadViewHolder)target ;
            MediaItem2 item = (MediaItem2)media;
            Dialog dialog = this.dialog;
            // The item's own link is the download source.
            downloadViewHolder.startDownload(item, item.getLink());
            dialog.dismiss();
        }else if (i == 2) {

            MovieListAdapter.MediaViewHolder movieViewHolder = (MovieListAdapter.MediaViewHolder)target;
            Media media = (Media)this.media;
            Dialog dialog = this.dialog;
            // The action runs off the calling thread on the io scheduler. Adding the subscription
            // to the owner's CompositeDisposable lets the owner dispose it together with its other
            // subscriptions.
            CompositeDisposable disposables = movieViewHolder.owner.disposables;
            SwitchMenuListener action = new SwitchMenuListener(movieViewHolder, media, 3);
            disposables.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe());
            // The dialog closes right away, without waiting for the background action to finish.
            dialog.dismiss();
        }else if (i == 3) {
            LiveTvAdapter.LiveTvViewHolder liveTvViewHolder = (LiveTvAdapter.LiveTvViewHolder)target ;
            Media media = (Media)this.media;
            Dialog dialog = this.dialog;
            ((EasyPlexMainPlayer) liveTvViewHolder.owner.playerHost).pausePlayback();
            // The player ad network is read from configProvider settings, a different key from the
            // rewarded network used by kind 0. Playback is already paused above, so branches that
            // pause again only repeat it.
            String name = liveTvViewHolder.owner.configProvider.getSettings().getPlayerAdNetwork();

            if (liveTvViewHolder.owner.context.getString(R.string.applovin).equals(name)) {
                ((EasyPlexMainPlayer) liveTvViewHolder.owner.playerHost).pausePlayback();
                // Shows the ad the owner already holds, then gives MaxMediaAdListener the holder
                // and media.
                liveTvViewHolder.owner.applovinAd.showAd();

                liveTvViewHolder.owner.applovinAd.setListener(new MaxMediaAdListener(liveTvViewHolder,media));

            } else if (liveTvViewHolder.owner.context.getString(R.string.vungle).equals(name)) {
                ((EasyPlexMainPlayer) liveTvViewHolder.owner.playerHost).pausePlayback();

                ((PlayerInfo) ((EasyPlexMainPlayer) liveTvViewHolder.owner.context).getPlayerInfo()).setActive(false);

                // Just before this, the owner's context is cast to EasyPlexMainPlayer to mark its
                // PlayerInfo inactive. Every network branch except AppLovin and Appnext does this,
                // so a context of another type throws ClassCastException there.
                Vungle.loadAd(liveTvViewHolder.owner.configProvider.getSettings().getVunglePlacementId(), new VungleLoadListener2());

                Vungle.playAd(liveTvViewHolder.owner.configProvider.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayListener(liveTvViewHolder,media));

            } else if (liveTvViewHolder.owner.context.getString(R.string.ironsource).equals(name)) {
                ((EasyPlexMainPlayer) liveTvViewHolder.owner.playerHost).pausePlayback();
                ((PlayerInfo) ((EasyPlexMainPlayer) liveTvViewHolder.owner.context).getPlayerInfo()).setActive(false);
                // This path uses an ironSource interstitial, not a rewarded video; the listener
                // registered after the load request gets the holder and media.
                IronSource.loadInterstitial();

                IronSource.setInterstitialListener(new IronSourceMediaListener(liveTvViewHolder,media));

            } else if (liveTvViewHolder.owner.context.getString(R.string.appnext).equals(name)) {
                // Uses the owner's prebuilt Appnext ad, not a new one. Callbacks are set after
                // showAd: AdClosedHandler of kind 0 handles close, and the shared default handler
                // handles errors.
                liveTvViewHolder.owner.appnextAd.showAd();

                liveTvViewHolder.owner.appnextAd.setOnAdLoadedCallback(AppnextAdLoadedListener.PLAYER);
                liveTvViewHolder.owner.appnextAd.setOnAdOpenedCallback(AppnextAdOpenedListener.PLAYER);

                liveTvViewHolder.owner.appnextAd.setOnAdClickedCallback(AdClickListener.playerClick);
                liveTvViewHolder.owner.appnextAd.setOnAdClosedCallback(new AdClosedHandler(liveTvViewHolder,media,0));
                liveTvViewHolder.owner.appnextAd.setOnAdErrorCallback(AdErrorHandler.DEFAULT_HANDLER);

            } else if (liveTvViewHolder.owner.context.getString(R.string.startapp).equals(name)) {

                ((EasyPlexMainPlayer) liveTvViewHolder.owner.playerHost).pausePlayback();

                ((PlayerInfo) ((EasyPlexMainPlayer) liveTvViewHolder.owner.context).getPlayerInfo()).setActive(false);

                // The StartApp ad is shown with a listener built from the owner and media.
                liveTvViewHolder.owner.startAppAd.showAd(new StartAppPlayListener(liveTvViewHolder.owner, media));

            }
            else if (liveTvViewHolder.owner.context.getString(R.string.unityads).equals(name)) {
                ((EasyPlexMainPlayer) liveTvViewHolder.owner.playerHost).pausePlayback();

                ((PlayerInfo) ((EasyPlexMainPlayer) liveTvViewHolder.owner.context).getPlayerInfo()).setActive(false);

                // UnityAds.show needs an activity, so the owner's context is cast to
                // EasyPlexMainPlayer again; the placement is the interstitial one, not the
                // rewarded one.
                UnityAds.show((EasyPlexMainPlayer) liveTvViewHolder.owner.context, liveTvViewHolder.owner.configProvider.getSettings().getUnityInterstitialPlacementId(),new UnityShowListener2(liveTvViewHolder.owner, media));

            }
            else if (liveTvViewHolder.owner.context.getString(R.string.admob).equals(name)) {
                ((EasyPlexMainPlayer) liveTvViewHolder.owner.playerHost).pausePlayback();

                ((PlayerInfo) ((EasyPlexMainPlayer) liveTvViewHolder.owner.context).getPlayerInfo()).setActive(false);

                AdRequest adRequest = new AdRequest.Builder().build();
                // A fresh AdMob interstitial is requested on each click; InterstitialLoadCallback
                // receives the owner and media when loading ends.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(liveTvViewHolder.owner.context,liveTvViewHolder.owner.configProvider.getSettings().getAdmobInterstitialUnitId(), adRequest, new InterstitialLoadCallback(liveTvViewHolder.owner,media));

            }
            else if (liveTvViewHolder.owner.context.getString(R.string.facebook).equals(name)) {
                ((EasyPlexMainPlayer) liveTvViewHolder.owner.playerHost).pausePlayback();

                ((PlayerInfo) ((EasyPlexMainPlayer) liveTvViewHolder.owner.context).getPlayerInfo()).setActive(false);

                // Built on the owner's context with the interstitial unit ID;
                // FacebookInterstitialListener2 gets the owner, this ad and the media.
                final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(liveTvViewHolder.owner.context, liveTvViewHolder.owner.configProvider.getSettings().getFacebookInterstitialUnitId());
                InterstitialAdListener interstitialAdListener = new FacebookInterstitialListener2(liveTvViewHolder.owner, interstitialAd, media);
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }
            else if (liveTvViewHolder.owner.context.getString(R.string.appodeal).equals(name)) {
                ((EasyPlexMainPlayer) liveTvViewHolder.owner.playerHost).pausePlayback();

                ((PlayerInfo) ((EasyPlexMainPlayer) liveTvViewHolder.owner.context).getPlayerInfo()).setActive(false);

                Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(liveTvViewHolder.owner, media));

            }
            // Runs for every network, including an unmatched name.
            dialog.dismiss();
        }else {

            AdConfigs.AdConfigHolder.ActivityHolder activityHolder = (AdConfigs.AdConfigHolder.ActivityHolder)target ;
            Media media = (Media)this.media;
            Dialog dialog = this.dialog;
            // Index 0 means media needs at least one video, or get throws
            // IndexOutOfBoundsException.
            String link = ((MediaItem2) media.getVideos().get(0)).getLink();
            AppContext appContext = activityHolder.owner.owner.appContext;
            // The stream opens with the context of the holder's owner's owner, passing the first
            // video's link and that video itself.
            ViewUtils.openStream(activityHolder.owner.owner.context, link, media, ((MediaItem2) media.getVideos().get(0)));

            // hide keeps the dialog undismissed, so the same instance can be shown again with
            // show.
            dialog.hide();
        }
    }

    public RewardDialogClickListener(Object target, Object media, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.media = media;
        this.dialog = dialog;
    }
}
