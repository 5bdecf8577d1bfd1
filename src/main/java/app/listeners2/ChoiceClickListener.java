/*
 * Handles taps on choice dialogs; kind selects one of six actions. Kind 0 sends a report through
 * the anime view model and leaves the dialog open for an observer to close. Kinds 1, 2, 3 and the
 * default start a stream from the first quality option and hide the dialog. Kind 4 shows a
 * rewarded ad from the network named in the settings and then dismisses the dialog. Whatever
 * reward logic follows lives in the per-network listeners, which receive the selection string and
 * the media.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.viewmodels.AnimeViewModel;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Objects;

import ads.AdmobContentCallback;
import ads.AppLovinRewardListener;
import ads.AppnextCloseCallback;
import ads.AppodealRewardCallbacks;
import ads.CastHandler;
import ads.FacebookAdListener;
import ads.IronSourceRewardListener;
import ads.StartAppLoadListener;
import ads.UnityShowListener;
import ads.VungleLoadCallback;
import ads.VunglePlayCallback;
import app.listeners3.AdClickTracker;
import app.listeners3.AdErrorToastListener;
import app.listeners3.AdLoadedLoggerListener;
import app.listeners3.AdOpenedTracker;
import app.listeners3.MultiEventListener;
import app.listeners3.DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot;
import app.listeners3.StreamSourceCallback;
import app.livedata.AnimeErrorHandler;
import app.livedata.UpcomingPoster;
import app.listeners.EpisodeLinkLoadListener;
import app.quality.QualityOption;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class ChoiceClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 are handled; any other value is treated as a latest-episode choice from an
     * EpisodeLinkLoadListener.
     */
    public final int kind;
    public final Object host;
    public final Object payload;
    public final Object extra;
    public final Dialog dialog;

    public ChoiceClickListener(Object host, Object payload, Object extra, Dialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    // Each kind expects its own types for host, payload and extra.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.host;
                EditText editText = (EditText) this.payload;
                String mediaId = (String) this.extra;
                Dialog reportDialog = this.dialog;
                int flags = AnimeDetailsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(animeDetailsActivity);
                editText.getText();
                if (editText.getText() != null) {
                    AnimeViewModel animeViewModel = animeDetailsActivity.animeViewModel;
                    // The account id is the current user's numeric id turned into a string; the
                    // media id comes from extra.
                    String accountId = String.valueOf(animeDetailsActivity.accountManager.getUser().id);
                    String message = editText.getText().toString();
                    CompositeDisposable compositeDisposable = animeViewModel.compositeDisposable;
                    // The message is sent as typed. An empty string is still sent, because only
                    // null is rejected above.
                    // An earlier report's answer is cleared, so the new observer does not take it
                    // for this one and close the dialog at once.
                    animeViewModel.reportLiveData.setValue(null);
                    // The request runs on the io scheduler and reports back on the main thread.
                    // Success goes into reportLiveData through UpcomingPoster (kind 1) and failure
                    // to AnimeErrorHandler (kind 1). The subscription is kept in the view model's
                    // CompositeDisposable.
                    compositeDisposable.add(animeViewModel.repository.apiService.sendReport(accountId, mediaId, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpcomingPoster(animeViewModel.reportLiveData, 1), new AnimeErrorHandler(animeViewModel, 1)));
                    // The dialog is handed to the observer rather than hidden here, so it stays
                    // open until reportLiveData emits. Observers of earlier clicks are removed first.
                    animeDetailsActivity.animeViewModel.reportLiveData.removeObservers(animeDetailsActivity);
                    animeDetailsActivity.animeViewModel.reportLiveData.observe(animeDetailsActivity, new DetailsObserver(animeDetailsActivity, reportDialog, 1));
                    return;
                }
                // With null text nothing is sent and the dialog stays open.
                return;
            case 1:
                AdCompletionListener adCompletionListener = (AdCompletionListener) this.host;
                ArrayList<QualityOption> serverOptions = (ArrayList) this.payload;
                ServerGroup serverGroup = (ServerGroup) this.extra;
                Dialog serverDialog = this.dialog;
                // Only the first option's URL is used, whatever the list size. An empty list
                // throws IndexOutOfBoundsException before the dialog is hidden.
                ViewUtils.startStream(adCompletionListener.holder.owner.context, serverOptions.get(0).url, serverGroup, adCompletionListener.holder.owner.settingsManager);
                serverDialog.hide();
                return;
            case 2:
                RewardAdSlot rewardAdSlot = (RewardAdSlot) this.host;
                ArrayList<QualityOption> seasonOptions = (ArrayList) this.payload;
                Media media = (Media) this.extra;
                Dialog seasonDialog = this.dialog;
                // Plays the first episode of the first season of the media. An empty options,
                // seasons or episodes list throws before the dialog is hidden.
                ViewUtils.startStream(rewardAdSlot.parent.owner.context, seasonOptions.get(0).url, media.getSeasons().get(0).getEpisodes().get(0), rewardAdSlot.parent.owner.settingsManager);
                seasonDialog.hide();
                return;
            case 3:
                StreamSourceCallback streamSourceCallback = (StreamSourceCallback) this.host;
                ArrayList<QualityOption> episodeOptions = (ArrayList) this.payload;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.extra;
                Dialog episodeDialog = this.dialog;
                // Same pattern for a latest-episode entry, using the holder owner's context and
                // settings.
                ViewUtils.startEpisodeStream(streamSourceCallback.holder.owner.context, episodeOptions.get(0).url, latestEpisodes, streamSourceCallback.holder.owner.settingsManager);
                episodeDialog.hide();
                return;
            case 4:
                // Shows a rewarded ad from the network named in the settings.
                CastHandler.CastTarget castTarget = (CastHandler.CastTarget) this.host;
                Media rewardedMedia = (Media) this.payload;
                String selection = (String) this.extra;
                Dialog adDialog = this.dialog;
                // The setting is compared with each network's string resource in turn, and the
                // first match wins. With no match no ad is shown, but the dialog is still
                // dismissed below.
                String network = castTarget.owner.settingsManager.getSettings().getRewardedNetwork();
                if (castTarget.owner.context.getString(R.string.applovin).equals(network)) {
                    // The AppLovin ad is shown only if already loaded. The reward listener is set
                    // in either case, after showAd is called.
                    if (castTarget.owner.appLovinRewardedAd.isReady()) {
                        castTarget.owner.appLovinRewardedAd.showAd();
                    }
                    castTarget.owner.appLovinRewardedAd.setListener(new AppLovinRewardListener(castTarget, selection, rewardedMedia));
                } else if (castTarget.owner.context.getString(R.string.vungle).equals(network)) {
                    // Vungle loads and then plays the placement id from the settings. Only the
                    // play callback is given the selection and media.
                    Vungle.loadAd(castTarget.owner.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadCallback());
                    Vungle.playAd(castTarget.owner.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayCallback(castTarget, selection, rewardedMedia));
                } else if (castTarget.owner.context.getString(R.string.ironsource).equals(network)) {
                    // IronSource is asked to show first; its reward listener is registered
                    // afterwards.
                    IronSource.showRewardedVideo(castTarget.owner.settingsManager.getSettings().getIronSourcePlacementId());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(castTarget, selection, rewardedMedia));
                } else if (castTarget.owner.context.getString(R.string.appnext).equals(network)) {
                    // A new Appnext RewardedVideo is built on every tap. Its callbacks are set
                    // after loadAd and showAd are called. The close callback gets the video, the
                    // selection and the media, and the video-ended callback does nothing.
                    RewardedVideo rewardedVideo = new RewardedVideo(castTarget.owner.context, castTarget.owner.settingsManager.getSettings().getAppnextPlacementId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedLoggerListener.INSTANCE);
                    rewardedVideo.setOnAdOpenedCallback(AdOpenedTracker.INSTANCE);
                    rewardedVideo.setOnAdClickedCallback(AdClickTracker.INSTANCE);
                    rewardedVideo.setOnAdClosedCallback(new AppnextCloseCallback(castTarget, rewardedVideo, selection, rewardedMedia));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorToastListener(castTarget, 1));
                    rewardedVideo.setOnVideoEndedCallback(() -> { });
                } else if (castTarget.owner.context.getString(R.string.startapp).equals(network)) {
                    // StartApp gets its video listener (PlayerCallbacks, kind 4) before the
                    // rewarded video load starts.
                    castTarget.owner.startAppAd.setVideoListener(new PlayerCallbacks(castTarget, selection, rewardedMedia, 4));
                    castTarget.owner.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppLoadListener(castTarget));
                } else if (castTarget.owner.context.getString(R.string.unityads).equals(network)) {
                    // The owner's context is cast to BaseActivity, so this network needs the owner
                    // to run inside one.
                    UnityAds.show((BaseActivity) castTarget.owner.context, castTarget.owner.settingsManager.getSettings().getUnityPlacementId(), new UnityShowListener(castTarget, selection, rewardedMedia));
                } else if (castTarget.owner.context.getString(R.string.admob).equals(network)) {
                    CastHandler castHandler = castTarget.owner;
                    RewardedAd rewardedAd = castHandler.rewardedAd;
                    // With no AdMob ad loaded, the user gets a short toast (0 is
                    // Toast.LENGTH_SHORT) and no ad is shown.
                    if (rewardedAd == null) {
                        Toast.makeText(castHandler.context, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        // The full-screen callback is set before show, so it is in place for every
                        // content event of this ad.
                        rewardedAd.setFullScreenContentCallback(new AdmobContentCallback(castTarget));
                        castTarget.owner.rewardedAd.show((BaseActivity) castTarget.owner.context, new MultiEventListener(castTarget, selection, rewardedMedia));
                    }
                } else if (castTarget.owner.context.getString(R.string.facebook).equals(network)) {
                    // A new Facebook interstitial is created per tap and only loaded here. Its
                    // listener receives the ad object along with the selection and media.
                    InterstitialAd interstitialAd = new InterstitialAd(castTarget.owner.context, castTarget.owner.settingsManager.getSettings().getFacebookPlacementId());
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookAdListener(castTarget, interstitialAd, selection, rewardedMedia)).build());
                } else if (castTarget.owner.context.getString(R.string.appodeal).equals(network)) {
                    Appodeal.show((BaseActivity) castTarget.owner.context, 128);
                    // Appodeal's reward callbacks are registered after the show call.
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallbacks(castTarget, selection, rewardedMedia));
                }
                // The dialog is dismissed rather than hidden, whichever network was used.
                adDialog.dismiss();
                return;
            default:
                EpisodeLinkLoadListener episodeLinkLoadListener = (EpisodeLinkLoadListener) this.host;
                ArrayList<QualityOption> latestOptions = (ArrayList) this.payload;
                LatestEpisodes latestEpisode = (LatestEpisodes) this.extra;
                Dialog latestDialog = this.dialog;
                // The default case streams the first option for the latest episode, using the
                // listener's activity as context and for settings.
                ViewUtils.startEpisodeStreamFrom(episodeLinkLoadListener.activity, latestOptions.get(0).url, latestEpisode, episodeLinkLoadListener.activity.settingsManager);
                latestDialog.hide();
                return;
        }
    }
}
