/*
 * Runs the action for one option in a player or link chooser, selected by mode, after casting
 * host, item, data and position to the types that action expects. Most modes open the quality
 * option at position through a ViewUtils helper and hide the dialog. Mode 0 sends the link to an
 * external player by intent, with a store fallback. Mode 5 shows a rewarded ad from the configured
 * network, and that ad's listener resumes playback. Position indexes the link list in every mode
 * except 5, where it is an episode position handed to the ad listeners.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.animes.AnimeStreamFragment;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.EpisodeLinksHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.listeners3.AdClickTracker;
import app.listeners3.AdLoadedLoggerListener;
import app.listeners3.AdOpenedTracker;
import details.MoviesAdapter;
import app.listeners3.StreamSourceCallback;
import app.ads2.AdmobLoadCallback2;
import app.ads2.AppnextAdErrorListener;
import app.ads2.AppodealAdCloseListener;
import app.ads2.EpisodeAdapter;
import app.ads2.FacebookInterstitialListener5;
import app.ads2.IronSourceInterstitialListener2;
import app.ads2.MaxInterstitialListener;
import app.ads2.SilentVungleLoadCallback;
import app.ads2.StartAppDisplayListener;
import app.ads2.UnityShowListener4;
import app.ads2.VungleAdEndListener;
import app.history.ui.StreamUrlCallback;
import medialist.MediaListAdapter;
import app.quality.QualityOption;
import app.response.HomeResponse;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import app.listeners.EpisodeLinkLoadListener;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class PlayerOptionClickListener implements View.OnClickListener {
    // Selects which caller's action onClick performs.
    public final int mode;
    public final Object host;
    public final Object item;
    public final int position;
    /**
     * Usually the list of quality options; in mode 5 it holds a Context instead.
     */
    public final Object data;
    public final Dialog dialog;

    /**
     * Argument order is host, item, links, position.
     */
    public PlayerOptionClickListener(Object host, Object item, ArrayList links, int position, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.item = item;
        this.data = links;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Argument order is host, links, position, item. Both constructors fill the same fields, so
     * callers use whichever matches the order of their arguments.
     */
    public PlayerOptionClickListener(Object host, ArrayList links, int position, Object item, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.data = links;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    /**
     * Fixes mode 5 for the rewarded-ad path, storing the Context in data and the server group in
     * item.
     */
    public PlayerOptionClickListener(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, Context context, ServerGroup serverGroup, int position, Dialog dialog) {
        this.mode = 5;
        this.host = episodeViewHolder;
        this.item = serverGroup;
        this.data = context;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AnimeStreamFragment fragment = (AnimeStreamFragment) this.host;
                ArrayList movieLinkList = (ArrayList) this.data;
                int mxLinkIndex = this.position;
                History streamInfoModel = (History) this.item;
                Dialog dialog = this.dialog;

                Objects.requireNonNull(fragment);
                Intent intent = new Intent("android.intent.action.VIEW");
                // Uses the option at position, so position must lie within the list.
                intent.setDataAndType(Uri.parse(((QualityOption) movieLinkList.get(mxLinkIndex)).url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", streamInfoModel.getTitle());
                Bundle bundle = android.support.v4.media.ExternalPlayerIntent.putExtra(intent, "poster", streamInfoModel.getPosterPath());
                bundle.putString("User-Agent", fragment.owner.outer.userAgent.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                // The headers Bundle and extras match the external player intent built for
                // downloads, except that the title and poster come from the history entry.
                intent.putExtra("secure_uri", true);
                try {
                    // The activity is launched from the fragment's owner. The dialog is hidden
                    // only when the player starts; the store fallback below leaves it open.
                    fragment.owner.outer.startActivity(intent);
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException unused) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    try {
                        fragment.owner.outer.startActivity(intent2);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                    return;
                }
            case 1:
                AnimeDetailsHelper.DetailsHolder.AnimeLinksCallback animeLinksCallback = (AnimeDetailsHelper.DetailsHolder.AnimeLinksCallback) this.host;
                ArrayList movieLinkList2 = (ArrayList) this.data;
                int animeLinkIndex = this.position;
                ServerGroup serverGroup = (ServerGroup) this.item;
                Dialog dialog2 = this.dialog;

                // Modes 1 and 2 open the link at position in the same helper and differ only in
                // where the context and settings come from.
                ViewUtils.openInVlc(animeLinksCallback.parent.outer.context, ((QualityOption) movieLinkList2.get(animeLinkIndex)).url, serverGroup, animeLinksCallback.parent.outer.settingsManager);
                dialog2.hide();
                return;
            case 2:
                AdCompletionListener adCompletionListener = (AdCompletionListener) this.host;
                ArrayList movieLinkList3 = (ArrayList) this.data;
                int completionLinkIndex = this.position;
                ServerGroup serverGroup2 = (ServerGroup) this.item;
                Dialog dialog3 = this.dialog;

                ViewUtils.openInVlc(adCompletionListener.viewHolder.fragment.context, ((QualityOption) movieLinkList3.get(completionLinkIndex)).url, serverGroup2, adCompletionListener.viewHolder.fragment.settingsManager);
                dialog3.hide();
                return;
            case 3:
                MoviesAdapter.MovieViewHolder.MovieLinksCallback movieLinksCallback = (MoviesAdapter.MovieViewHolder.MovieLinksCallback) this.host;
                ArrayList arrayList = (ArrayList) this.data;
                int movieLinkIndex = this.position;
                Media media = (Media) this.item;
                Dialog dialog4 = this.dialog;
                // Pairs the link at position with the first episode of the media's first season,
                // so both lists must be non-empty.
                ViewUtils.openEpisodeStream(movieLinksCallback.row.outer.context, ((QualityOption) arrayList.get(movieLinkIndex)).url, (ServerGroup) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0), movieLinksCallback.row.outer.settingsManager);
                dialog4.hide();
                return;
            case 4:
                StreamSourceCallback streamSourceCallback = (StreamSourceCallback) this.host;
                ArrayList qualityList3 = (ArrayList) this.data;
                int latestLinkIndex = this.position;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.item;
                Dialog dialog5 = this.dialog;
                ViewUtils.openLatestEpisodeStream(streamSourceCallback.viewHolder.adapter.context, ((QualityOption) qualityList3.get(latestLinkIndex)).url, latestEpisodes, streamSourceCallback.viewHolder.adapter.settingsManager);
                dialog5.hide();
                return;
            case 5:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) this.host;
                Context context = (Context) this.data;
                ServerGroup serverGroup3 = (ServerGroup) this.item;
                int episodePosition = this.position;
                Dialog dialog6 = this.dialog;
                // The configured network name is compared with string resources in a fixed order,
                // and the first match wins. A name that matches none, including null, shows no ad
                // and plays nothing.
                String network = episodeViewHolder.outer.settingsManager.getSettings().getRewardedAdNetwork();
                if (context.getString(R.string.applovin).equals(network)) {
                    // The ad is shown before its listener is set. The listener carries the server
                    // group, position and context needed to continue playback.
                    episodeViewHolder.outer.maxInterstitialAd.showAd();
                    episodeViewHolder.outer.maxInterstitialAd.setListener(new MaxInterstitialListener(episodeViewHolder, serverGroup3, episodePosition, context));
                } else if (context.getString(R.string.vungle).equals(network)) {
                    // A missing placement shows a toast and skips the ad, so this click does not
                    // lead to playback.
                    if (episodeViewHolder.outer.settingsManager.getSettings().getVungleRewardPlacement() == null) {
                        ViewUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // The placement is loaded with a callback that does nothing and then
                        // played at once. The end listener is what resumes playback.
                        Vungle.loadAd(episodeViewHolder.outer.settingsManager.getSettings().getVungleRewardPlacement(), new SilentVungleLoadCallback());
                        Vungle.playAd(episodeViewHolder.outer.settingsManager.getSettings().getVungleRewardPlacement(), new AdConfig(), new VungleAdEndListener(episodeViewHolder, serverGroup3, episodePosition, context));
                    }
                } else if (context.getString(R.string.ironsource).equals(network)) {
                    if (episodeViewHolder.outer.settingsManager.getSettings().getIronsourceRewardPlacement() == null) {
                        ViewUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // This only loads the interstitial and installs the listener; whatever
                        // follows is up to that listener.
                        IronSource.loadInterstitial();
                        IronSource.setInterstitialListener(new IronSourceInterstitialListener2(episodeViewHolder, serverGroup3, episodePosition, context));
                    }
                } else if (context.getString(R.string.appnext).equals(network)) {
                    episodeViewHolder.outer.appnextInterstitial.showAd();
                    episodeViewHolder.outer.appnextInterstitial.setOnAdLoadedCallback(AdLoadedLoggerListener.INSTANCE);
                    episodeViewHolder.outer.appnextInterstitial.setOnAdOpenedCallback(AdOpenedTracker.INSTANCE);
                    episodeViewHolder.outer.appnextInterstitial.setOnAdClickedCallback(AdClickTracker.INSTANCE);
                    // The closed callback is the only one that continues playback. The loaded,
                    // opened, clicked and error callbacks are shared singletons.
                    episodeViewHolder.outer.appnextInterstitial.setOnAdClosedCallback(() -> episodeViewHolder.playAfterAd(serverGroup3, episodePosition, context));
                    episodeViewHolder.outer.appnextInterstitial.setOnAdErrorCallback(AppnextAdErrorListener.INSTANCE);
                } else if (context.getString(R.string.startapp).equals(network)) {
                    episodeViewHolder.outer.startAppAd.showAd(new StartAppDisplayListener(episodeViewHolder, serverGroup3, episodePosition, context));
                } else if (context.getString(R.string.unityads).equals(network)) {
                    if (episodeViewHolder.outer.settingsManager.getSettings().getUnityRewardPlacement() == null) {
                        ViewUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // context must be the player activity type it is cast to, or this throws
                        // ClassCastException.
                        UnityAds.show((EasyPlexMainPlayer) context, episodeViewHolder.outer.settingsManager.getSettings().getUnityRewardPlacement(), new UnityShowListener4(episodeViewHolder, serverGroup3, episodePosition, context));
                    }
                } else if (context.getString(R.string.admob).equals(network)) {
                    if (episodeViewHolder.outer.settingsManager.getSettings().getAdmobInterstitialUnit() == null) {
                        ViewUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // Loads an interstitial for the configured unit. The load callback
                        // receives the holder, context, group and position so it can continue
                        // after the ad.
                        InterstitialAd.load(context, episodeViewHolder.outer.settingsManager.getSettings().getAdmobInterstitialUnit(), new AdRequest.Builder().build(), new AdmobLoadCallback2(episodeViewHolder, context, serverGroup3, episodePosition));
                    }
                } else if (context.getString(R.string.facebook).equals(network)) {
                    // A new ad object is built on each click for the configured unit. The listener
                    // receives that ad so it can act once loading finishes.
                    com.facebook.ads.InterstitialAd facebookInterstitialAd = new com.facebook.ads.InterstitialAd(context, episodeViewHolder.outer.settingsManager.getSettings().getFacebookInterstitialUnit());
                    FacebookInterstitialListener5 facebookInterstitialListener = new FacebookInterstitialListener5(episodeViewHolder, facebookInterstitialAd, serverGroup3, episodePosition, context);
                    facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
                } else if (context.getString(R.string.appodeal).equals(network)) {
                    // This only registers callbacks; no show call is made here.
                    Appodeal.setInterstitialCallbacks(new AppodealAdCloseListener(episodeViewHolder, context, serverGroup3, episodePosition));
                }
                // The chooser is dismissed in every branch, including the toast and no-match
                // cases.
                dialog6.dismiss();
                return;
            case 6:
                MediaListAdapter.MediaViewHolder.MediaLinksCallback mediaLinksCallback = (MediaListAdapter.MediaViewHolder.MediaLinksCallback) this.host;
                Media media2 = (Media) this.item;
                ArrayList list = (ArrayList) this.data;
                int mediaLinkIndex = this.position;
                Dialog dialog7 = this.dialog;
                // Plays through the row's own method, passing the media's stream type with the
                // chosen link.
                mediaLinksCallback.row.playMedia(media2, ((QualityOption) list.get(mediaLinkIndex)).url, media2.getStreamType());
                dialog7.hide();
                return;
            case 7:
                MediaListAdapter.MediaViewHolder.SeasonLinksCallback seasonLinksCallback = (MediaListAdapter.MediaViewHolder.SeasonLinksCallback) this.host;
                ArrayList arrayList2 = (ArrayList) this.data;
                int seasonLinkIndex = this.position;
                Media media3 = (Media) this.item;
                Dialog dialog8 = this.dialog;
                // Pairs the link at position with the first episode of the media's first season.
                ViewUtils.openEpisodeLink(seasonLinksCallback.row.outer.context, ((QualityOption) arrayList2.get(seasonLinkIndex)).url, (ServerGroup) ((SeasonItem) media3.getSeasons().get(0)).getEpisodes().get(0), seasonLinksCallback.row.outer.settingsManager);
                dialog8.hide();
                return;
            case 8:
                EpisodeLinkLoadListener episodeLinkLoadListener = (EpisodeLinkLoadListener) this.host;
                ArrayList movieLinkList4 = (ArrayList) this.data;
                int latestEpisodeLinkIndex = this.position;
                LatestEpisodes latestEpisodes2 = (LatestEpisodes) this.item;
                Dialog dialog9 = this.dialog;
                // Goes to the latest-episode link helper with the activity as both context and
                // settings source.
                ViewUtils.openLatestEpisodeLink(episodeLinkLoadListener.activity, ((QualityOption) movieLinkList4.get(latestEpisodeLinkIndex)).url, latestEpisodes2, episodeLinkLoadListener.activity.settingsManager);
                dialog9.hide();
                return;
            case 9:
                EpisodeLinksHelper linksHelper = (EpisodeLinksHelper) this.host;
                HomeResponse homeResponse = (HomeResponse) this.item;
                ArrayList movieLinkList5 = (ArrayList) this.data;
                int helperLinkIndex = this.position;
                Dialog dialog10 = this.dialog;
                Objects.requireNonNull(linksHelper);

                // The first episode in the response is opened with the selected url.
                for (ServerGroup serverGroup4 : homeResponse.getEpisodes()) {
                    ViewUtils.openEpisodeLink(linksHelper.viewHolder.host, ((QualityOption) movieLinkList5.get(helperLinkIndex)).url, serverGroup4, linksHelper.viewHolder.host.settingsManager);
                    break;
                }
                // An empty episode list opens nothing, but the dialog is still hidden.
                dialog10.hide();
                return;
            default:
                StreamUrlCallback streamUrlCallback = (StreamUrlCallback) this.host;
                ArrayList arrayList3 = (ArrayList) this.data;
                int streamLinkIndex = this.position;
                HomeResponse homeResponse2 = (HomeResponse) this.item;
                Dialog dialog11 = this.dialog;
                // Unlike mode 9, this get(0) throws on an empty episode list instead of skipping
                // it.
                ViewUtils.openEpisodeLink(streamUrlCallback.linksCallback.holder.adConfigs.context, ((QualityOption) arrayList3.get(streamLinkIndex)).url, (ServerGroup) homeResponse2.getEpisodes().get(0), streamUrlCallback.linksCallback.holder.adConfigs.settingsManager);
                dialog11.hide();
        }
    }
}
