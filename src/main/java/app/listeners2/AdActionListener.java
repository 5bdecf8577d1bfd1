/*
 * Routes one click to one of nine actions chosen by kind: sending a report typed into a text
 * field, starting playback of a media item, episode or stream, or showing a rewarded ad for an
 * episode. The four Object fields hold different types depending on kind, and each case casts them
 * back, so a listener built with a mismatched combination fails with ClassCastException only when
 * clicked. Apart from the report case, each action closes the dialog once its work has started: by
 * hide() for playback and by dismiss() for the ad case.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.response.HomeResponse;
import app.listeners.NoOpVungleLoadAdCallback;
import app.listeners.VunglePlayEpisodeCallback;
import app.listeners.IronSourceEpisodeRewardListener;
import app.listeners.AppNextEpisodeCloseListener;
import app.listeners.StartAppAdDisplayListener;
import app.listeners.UnityAdShowListener;
import app.listeners.EpisodeFullScreenCallback;
import app.listeners.EpisodeInterstitialListener;
import app.listeners.AppodealEpisodeRewardedListener;
import app.listeners.AdErrorToast;
import app.callbacks.AdmobShowListener;
import app.player.AdLoadedHandler;
import app.player.AdOpenedHandler;
import app.player.AdClickedHandler;
import app.listeners3.QualitySelectionCallback;
import app.listeners3.DialogMediaAdapter;
import app.history.ui.CastQualityFallback;
import app.history.ui.StreamSourceCallback;
import app.history.ui.HistoryStreamPickCallback;
import app.history.ui.QualityPickerCallback;
import app.quality.QualityOption;
import app.media.MediaItem2;
import app.util.ViewUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import settings.AppContext;

import java.util.ArrayList;

public final class AdActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 7 have their own cases, and any other value, including a
     * negative one, takes the default quality-picker branch.
     */
    public final int kind;
    public final Object target;
    /**
     * An EditText for 0, a Media for 1, a LatestEpisodes for 3, or a list of QualityOption for 2,
     * for 5 to 7 and for the default; kind 4 does not read it.
     */
    public final Object data;
    /**
     * A String for 0, 1 and 4, a Media for 2 and 5, or a HomeResponse for 6, 7 and the default;
     * kind 3 does not read it.
     */
    public final Object extra;
    public final Dialog dialog;

    /**
     * The argument order here is data, then extra, which is the reverse of the String overload
     * below.
     */
    public AdActionListener(Object target, Object data, Object extra, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Java picks this overload whenever the second argument is statically a String, and here that
     * String goes into extra, so the same argument list reaching a different overload fills
     * different fields.
     */
    public AdActionListener(Object target, String extra, Object data, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.data = data;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AnimeDetailsHelper.DetailsHolder holder = (AnimeDetailsHelper.DetailsHolder) this.target;
                EditText editText = (EditText) this.data;
                String str = (String) this.extra;
                Dialog dialog = this.dialog;
                // getClass() throws NullPointerException here if the holder is null, before the
                // text field or the repository is touched.
                holder.getClass();
                // The report is sent only when the field's text is non-null, otherwise the click
                // does nothing and the dialog stays open; empty text is still sent.
                if (editText.getText() != null && editText.getText() != null) {
                    AnimeDetailsHelper helper = holder.helper;
                    // The request uses the current access token, the String extra and the typed
                    // text, runs on the IO scheduler, and delivers its result on the main thread
                    // to ReportObserver, which receives the holder and the dialog.
                    helper.mediaRepository.submitReport(helper.tokenManager.getToken().accessToken, str, editText.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportObserver(holder, dialog));
                    return;
                } else {
                    return;
                }
            case 1:
                DialogMediaAdapter.DialogMediaViewHolder viewHolder = (DialogMediaAdapter.DialogMediaViewHolder) this.target;
                String link = (String) this.extra;
                Media media = (Media) this.data;
                Dialog dialog1 = this.dialog;
                // Plays the first episode of the first season with the String extra as link;
                // missing seasons or episodes throw IndexOutOfBoundsException before the dialog is
                // hidden.
                ViewUtils.playEpisode(viewHolder.outer.context, link, media.getSeasons().get(0).getEpisodes().get(0), viewHolder.outer.appContext);
                dialog1.hide();
                return;
            case 2:
                QualitySelectionCallback selectionCallback = (QualitySelectionCallback) this.target;
                ArrayList<QualityOption> options = (ArrayList) this.data;
                Media seasonMedia = (Media) this.extra;
                Dialog dialog2 = this.dialog;
                // Only the first quality option's url is used, so the list must be non-empty.
                ViewUtils.playSeasonEpisode(selectionCallback.host.outer.context, options.get(0).url, seasonMedia.getSeasons().get(0).getEpisodes().get(0), selectionCallback.host.outer.appContext);
                dialog2.hide();
                return;
            case 3:
                EpisodeDetailsActivity episodeActivity = (EpisodeDetailsActivity) this.target;
                LatestEpisodes latestEpisode = (LatestEpisodes) this.data;
                Dialog dialog3 = this.dialog;
                // Shows a rewarded ad of the network picked in the settings
                String rewardedNetwork = episodeActivity.settingsManager.getSettings().getDefaultRewardedNetworkAds();
                if ("Vungle".equals(rewardedNetwork)) {
                    // The load callback ignores load events, and play is requested right away for
                    // the same placement, with a callback that carries the activity and the
                    // episode.
                    Vungle.loadAd(episodeActivity.settingsManager.getSettings().getVungleRewardPlacementName(), new NoOpVungleLoadAdCallback());
                    Vungle.playAd(episodeActivity.settingsManager.getSettings().getVungleRewardPlacementName(), new AdConfig(), new VunglePlayEpisodeCallback(episodeActivity, latestEpisode));
                } else if ("Ironsource".equals(rewardedNetwork)) {
                    IronSource.showRewardedVideo(episodeActivity.settingsManager.getSettings().getIronsourceRewardPlacementName());
                    IronSource.setRewardedVideoListener(new IronSourceEpisodeRewardListener(episodeActivity, latestEpisode));
                } else if ("AppNext".equals(rewardedNetwork)) {
                    // Each click creates, loads and shows a new rewarded video and then attaches
                    // its callbacks; the close callback carries the episode, and errors go to
                    // AdErrorToast.
                    RewardedVideo appNextRewardedVideo = new RewardedVideo(episodeActivity, episodeActivity.settingsManager.getSettings().getAppNextRewardedPlacementId());
                    appNextRewardedVideo.loadAd();
                    appNextRewardedVideo.showAd();
                    appNextRewardedVideo.setOnAdLoadedCallback(AdLoadedHandler.THIRD);
                    appNextRewardedVideo.setOnAdOpenedCallback(AdOpenedHandler.THIRD);
                    appNextRewardedVideo.setOnAdClickedCallback(AdClickedHandler.THIRD);
                    appNextRewardedVideo.setOnAdClosedCallback(new AppNextEpisodeCloseListener(episodeActivity, latestEpisode));
                    appNextRewardedVideo.setOnAdErrorCallback(new AdErrorToast(episodeActivity));
                    appNextRewardedVideo.setOnVideoEndedCallback(() -> { });
                } else if ("StartApp".equals(rewardedNetwork)) {
                    episodeActivity.startAppAd.showAd(new StartAppAdDisplayListener(episodeActivity, latestEpisode));
                } else if ("UnityAds".equals(rewardedNetwork)) {
                    UnityAds.show(episodeActivity, episodeActivity.settingsManager.getSettings().getUnityRewardPlacementId(), new UnityAdShowListener(episodeActivity, latestEpisode));
                } else if ("Admob".equals(rewardedNetwork)) {
                    RewardedAd rewardedAd = episodeActivity.rewardedAd;
                    if (rewardedAd == null) {
                        // Duration 0 is Toast.LENGTH_SHORT, and the dialog is still dismissed
                        // below even though no ad ran.
                        Toast.makeText(episodeActivity, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        rewardedAd.setFullScreenContentCallback(new EpisodeFullScreenCallback(episodeActivity));
                        episodeActivity.rewardedAd.show(episodeActivity, new AdmobShowListener(episodeActivity, latestEpisode, 6));
                    }
                } else if ("Facebook".equals(rewardedNetwork)) {
                    // This branch builds an interstitial from the interstitial unit id instead of
                    // a rewarded ad; the call only loads it, and the listener receives the ad
                    // object together with the episode.
                    InterstitialAd interstitialAd = new InterstitialAd(episodeActivity, episodeActivity.settingsManager.getSettings().getFacebookInterstitialAdUnitId());
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new EpisodeInterstitialListener(episodeActivity, interstitialAd, latestEpisode)).build());
                } else if ("Appodeal".equals(rewardedNetwork)) {
                    // The ad-type flags 128 are passed to Appodeal as they stand, and then the
                    // rewarded callbacks carrying the episode are registered.
                    Appodeal.show(episodeActivity, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealEpisodeRewardedListener(episodeActivity, latestEpisode));
                }
                // Runs for every network value, matched or not, so the dialog closes whether an ad
                // was requested or not.
                dialog3.dismiss();
                return;
            case 4:
                StreamingetailsActivity streamingActivity = (StreamingetailsActivity) this.target;
                String streamLink = (String) this.extra;
                Dialog dialog4 = this.dialog;
                // The stream link from extra is played with the activity's own media and app
                // context.
                ViewUtils.playStream(streamingActivity, streamLink, streamingActivity.media, streamingActivity.appContext);
                dialog4.hide();
                return;
            case 5:
                CastQualityFallback castFallback = (CastQualityFallback) this.target;
                ArrayList<QualityOption> castOptions = (ArrayList) this.data;
                Media castMedia = (Media) this.extra;
                Dialog castMenuDialog = this.dialog;
                Context context = castFallback.parent.middle.outer.context;
                String url = castOptions.get(0).url;
                AppContext app = castFallback.parent.middle.outer.appContext;
                // The first video is fetched before playback starts, so castMedia must have at
                // least one video, or this throws and the dialog stays visible.
                MediaItem2 mediaItem = castMedia.getVideos().get(0);
                ViewUtils.playMedia(context, url, castMedia, app);
                castMenuDialog.hide();
                return;
            case 6:
                StreamSourceCallback sourceCallback = (StreamSourceCallback) this.target;
                ArrayList<QualityOption> sourceOptions = (ArrayList) this.data;
                HomeResponse req = (HomeResponse) this.extra;
                Dialog dialog6 = this.dialog;
                // Plays the first episode of the response with the first option's url through
                // playEpisode; case 7 and the default do the same through playEpisodeLink.
                ViewUtils.playEpisode(sourceCallback.parent.middle.outer.context, sourceOptions.get(0).url, req.getEpisodes().get(0), sourceCallback.parent.middle.outer.appContext);
                dialog6.hide();
                return;
            case 7:
                HistoryStreamPickCallback pickCallback = (HistoryStreamPickCallback) this.target;
                ArrayList<QualityOption> pickOptions = (ArrayList) this.data;
                HomeResponse req2 = (HomeResponse) this.extra;
                Dialog dialog7 = this.dialog;
                ViewUtils.playEpisodeLink(pickCallback.owner.middle.outer.context, pickOptions.get(0).url, req2.getEpisodes().get(0), pickCallback.owner.middle.outer.appContext);
                dialog7.hide();
                return;
            default:
                // Any kind outside 0 to 7 ends here and fails on this cast unless target is a
                // QualityPickerCallback.
                QualityPickerCallback pickerCallback = (QualityPickerCallback) this.target;
                ArrayList<QualityOption> qualityOptions = (ArrayList) this.data;
                HomeResponse req3 = (HomeResponse) this.extra;
                Dialog dialog8 = this.dialog;
                ViewUtils.playEpisodeLink(pickerCallback.owner.middle.outer.context, qualityOptions.get(0).url, req3.getEpisodes().get(0), pickerCallback.owner.middle.outer.appContext);
                dialog8.hide();
                return;
        }
    }
}
