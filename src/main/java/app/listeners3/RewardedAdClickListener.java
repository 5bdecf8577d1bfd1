/*
 * Handles four click actions selected by kind. Kind 0 shows an ad from the network named in
 * settings, lets that network's callback play the episode, then dismisses the prompt dialog. Kind
 * 1 starts an upcoming title's trailer, and kind 2 streams a media's first video. Every other kind
 * streams the first video of the first episode in a home response. Kind 2 and the default hide
 * their dialog afterwards, and owner, argument and extra are cast per kind.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.upcoming.Upcoming;
import com.quabevia.ui.base.BaseActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.callbacks.ListenerAdapter;

import app.history.ui.AdConfigs.AdConfigHolder.ActivityHolder;
import app.history.ui.AdConfigs.AdConfigHolder.LatestEpisodeHolder;

import java.util.Objects;

import settings.AppContext;

import app.response.HomeResponse;

import rewards.EarnedRewardListener;

import upcoming.UpcomingAdapter;

import util.DialogUtils;
import app.util.ViewUtils;

import app.media.MediaItem2;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object argument;
    public final Object extra;
    /**
     * 0, 1 and 2 have their own branches; any other value takes the default branch.
     */
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final EpisodeListAdapter.EpisodeListViewHolder adHost = (EpisodeListAdapter.EpisodeListViewHolder)this.owner;
                final LatestEpisodes latestEpisodes = (LatestEpisodes)this.argument;
                final Dialog dialog = (Dialog)this.extra;
                // The name is compared against string resources in a fixed order and the first
                // match wins. A name that matches none shows no ad and goes straight to dismissing
                // the dialog, so the episode does not play from this click.
                final String network = adHost.outer.settingsManager.getSettings().getRewardedNetwork();
                if (adHost.outer.context.getString(R.string.applovin).equals(network)) {
                    final EpisodeListAdapter outer = adHost.outer;
                    // The ad is stored on the adapter. showAd runs only if isReady() is true right
                    // after loadAd(), and the listener that receives the result is attached
                    // afterwards.
                    outer.maxRewardedAd = MaxRewardedAd.getInstance(outer.settingsManager.getSettings().getApplovinRewardUnitId(), (BaseActivity)adHost.outer.context);
                    adHost.outer.maxRewardedAd.loadAd();
                    if (adHost.outer.maxRewardedAd.isReady()) {
                        adHost.outer.maxRewardedAd.showAd();
                    }
                    adHost.outer.maxRewardedAd.setListener(new AppLovinRewardListener(adHost, latestEpisodes));
                }
                else if (adHost.outer.context.getString(R.string.vungle).equals(network)) {
                    // The placement is read from settings once to load and once to play;
                    // RewardedAdCallback receives the holder and episodes.
                    Vungle.loadAd(adHost.outer.settingsManager.getSettings().getVungleRewardPlacement(), new VungleLoadListener());
                    Vungle.playAd(adHost.outer.settingsManager.getSettings().getVungleRewardPlacement(), new AdConfig(), new RewardedAdCallback(adHost, latestEpisodes));
                }
                else if (adHost.outer.context.getString(R.string.ironsource).equals(network)) {
                    IronSource.loadRewardedVideo();
                    IronSource.showRewardedVideo(adHost.outer.settingsManager.getSettings().getIronsourceRewardPlacement());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(adHost, latestEpisodes));
                }
                else if (adHost.outer.context.getString(R.string.appnext).equals(network)) {
                    // This branch runs only with a placement id; without one nothing happens
                    // before the dialog is dismissed.
                    if (adHost.outer.settingsManager.getSettings().getAppnextPlacementId() != null) {
                        final EpisodeListAdapter outer2 = adHost.outer;
                        (outer2.appnextRewardedVideo = new RewardedVideo(outer2.context, adHost.outer.settingsManager.getSettings().getAppnextPlacementId())).loadAd();
                        adHost.outer.appnextRewardedVideo.showAd();
                        adHost.outer.appnextRewardedVideo.setOnAdLoadedCallback(AppnextAdLoadedListener.instance);
                        adHost.outer.appnextRewardedVideo.setOnAdOpenedCallback(AppnextAdOpenedListener.instance);
                        adHost.outer.appnextRewardedVideo.setOnAdClickedCallback(AdClickListener.instance);
                        // Closing the ad plays the episodes through the row holder; errors go to
                        // AdErrorListener.
                        adHost.outer.appnextRewardedVideo.setOnAdClosedCallback(() -> adHost.playEpisode(latestEpisodes));
                        adHost.outer.appnextRewardedVideo.setOnAdErrorCallback(new AdErrorListener(adHost));
                        adHost.outer.appnextRewardedVideo.setOnVideoEndedCallback(ListenerAdapter.FACTORY_6);
                    }
                }
                else if (adHost.outer.context.getString(R.string.startapp).equals(network)) {
                    adHost.outer.startAppAd.loadAd();
                    adHost.outer.startAppAd.showAd(new AdDisplayedListener(adHost, latestEpisodes));
                }
                else if (adHost.outer.context.getString(R.string.unityads).equals(network)) {
                    final EpisodeListAdapter outer3 = adHost.outer;
                    UnityAds.show((BaseActivity)outer3.context, outer3.settingsManager.getSettings().getUnityRewardPlacement(), new UnityAdsEpisodeShowListener(adHost, latestEpisodes));
                }
                else if (adHost.outer.context.getString(R.string.admob).equals(network)) {
                    final EpisodeListAdapter outer4 = adHost.outer;
                    final RewardedAd rewardedAd = outer4.rewardedAd;
                    // Uses an ad already loaded into the adapter; if none is there a toast is
                    // shown and the episode does not play.
                    if (rewardedAd == null) {
                        Toast.makeText(outer4.context, "The rewarded ad wasn't ready yet", 0).show();
                    }
                    else {
                        rewardedAd.setFullScreenContentCallback(new AdFullScreenCallback(adHost));
                        final EpisodeListAdapter outer5 = adHost.outer;
                        // EarnedRewardListener receives the holder, the episodes and its own kind
                        // 5.
                        outer5.rewardedAd.show((BaseActivity)outer5.context, new EarnedRewardListener(adHost, latestEpisodes, 5));
                    }
                }
                else if (adHost.outer.context.getString(R.string.facebook).equals(network)) {
                    final EpisodeListAdapter outer6 = adHost.outer;
                    // A new interstitial is created on each click; InterstitialListener2 shows it
                    // once loaded and plays the episodes when it is dismissed.
                    final InterstitialAd ad = new InterstitialAd(outer6.context, outer6.settingsManager.getSettings().getFacebookInterstitialId());
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialListener2(adHost, ad, latestEpisodes)).build());
                }
                else if (adHost.outer.context.getString(R.string.appodeal).equals(network)) {
                    // Callbacks are registered after show is requested; RewardedCallbacks plays
                    // the episodes when the video finishes.
                    Appodeal.show((BaseActivity)adHost.outer.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new RewardedCallbacks(adHost, latestEpisodes));
                }
                // Runs after every network branch, including an unmatched name and the case with
                // no loaded ad.
                dialog.dismiss();
                break;
            }
            case 1: {
                final UpcomingAdapter.UpcomingViewHolder viewHolder = (UpcomingAdapter.UpcomingViewHolder)this.owner;
                final Upcoming upcoming = (Upcoming)this.argument;
                final Context context = (Context)this.extra;
                final int viewType = UpcomingAdapter.UpcomingViewHolder.VIEW_TYPE;
                Objects.requireNonNull(viewHolder);
                // A null or empty trailer URL shows a not-found dialog instead of starting
                // playback.
                if (upcoming.getTrailerUrl() == null || upcoming.getTrailerUrl().isEmpty()) {
                    DialogUtils.showTrailerNotFound(context);
                    break;
                }
                // The trailer URL is passed both as the trailer and in the last position, where
                // the movie screen passes a preview path.
                ViewUtils.startTrailer(context, upcoming.getTrailerUrl(), upcoming.getTitle(), upcoming.getBackdropPath(), viewHolder.outer.appContext, upcoming.getTrailerUrl());
                break;
            }
            case 2: {
                final ActivityHolder activityHolder = (ActivityHolder)this.owner;
                final Media media = (Media)this.argument;
                final Dialog dialog2 = (Dialog)this.extra;
                final Context context2 = activityHolder.parent.outer.context;
                // Uses the first video; an empty video list throws IndexOutOfBoundsException
                // before the stream starts, and the dialog stays visible.
                final String link = media.getVideos().get(0).getLink();
                final AppContext appContext = activityHolder.parent.outer.appContext;
                final MediaItem2 item = media.getVideos().get(0);
                ViewUtils.startStream(context2, link, media, appContext);
                dialog2.hide();
                break;
            }
            default: {
                final LatestEpisodeHolder holder = (LatestEpisodeHolder)this.owner;
                final HomeResponse homeResponse = (HomeResponse)this.argument;
                final Dialog dialog3 = (Dialog)this.extra;
                // Plays episode 0's first video link and passes episode 0 itself. An empty episode
                // or video list throws before the dialog is hidden.
                ViewUtils.startEpisodeStream(holder.parent.outer.context, homeResponse.getEpisodes().get(0).getVideos().get(0).getLink(), homeResponse.getEpisodes().get(0), holder.parent.outer.appContext);
                dialog3.hide();
                break;
            }
        }
    }

    /**
     * Stores the values without checking them against kind.
     */
    public RewardedAdClickListener(final Object owner, final Object argument, final Object extra, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }
}
