/*
 * Handles taps in several player, quality and ad dialogs. onClick switches on actionType, casts
 * the captured objects back to the types that branch expects, and then does one of three things:
 * starts a stream, launches VLC by intent, or shows an ad from the network named in settings,
 * passing that ad's listener the data needed to continue. Streaming branches call hide on the
 * dialog after starting playback, while the two ad branches dismiss it. Four constructor overloads
 * store their arguments in different orders, so a caller must choose an actionType that matches
 * the overload and argument types it used.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.animes.AnimeStreamFragment;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import app.listeners3.DialogMediaAdapter;
import app.listeners3.EpisodeAdListener2;
import adapters.EpisodeSourceCallback;
import adapters.LatestEpisodesAdapter.QueueMenuOwner;
import app.listeners3.QualityDialogCallback;
import app.listeners3.RewardedEpisodeListener;
import cast.CastSessionHolder;
import settings.AppContext;
import details.DetailsEpisodeAdapter;
import details.EpisodeLinkCallback;
import app.history.ui.CastQualityCallback;
import history.StreamSourceCallback2;
import app.media.MediaItem2;
import app.ads2.AdmobInterstitialLoader;
import app.ads2.ApplovinRetryListener;
import app.ads2.FacebookInterstitialListener3;
import app.ads2.InterstitialCloseCallback;
import app.ads2.IronSourceAdCloseListener;
import playerads.PlayerEpisodesAdapter.MediaDetailsAdapter;
import app.ads2.StartAppCompletionListener;
import app.ads2.UnityShowListener3;
import app.ads2.VunglePlayCallback2;
import app.ads2.VungleSilentLoadCallback;
import app.quality.QualityOption;
import app.response.HomeResponse;
import app.servers.ServerGroup;
import app.util.ViewUtils;

/**
 * One listener for several player and quality dialogs. actionType picks the branch, which casts
 * owner, primary, secondary and target to its own types. position is an index into the branch's
 * list.
 */
public final class PlayerChoiceClickListener implements View.OnClickListener {

    // Selects which captured action runs on click.
    public final int actionType;
    public final Object owner;
    public final Object primary;
    /**
     * Index into the branch's quality list in most branches; branches 5, 8 and 9 pass it on to the
     * ad listener or stream loader, and branch 10 uses it as a video index.
     */
    public final int position;
    public final Object secondary;
    /**
     * Declared as KeyEvent.Callback, which Dialog implements; every constructor takes a Dialog and
     * every branch casts it back to one.
     */
    public final KeyEvent.Callback target;

    /**
     * Differs from the next overload only in whether secondary or position comes third; both store
     * each argument in the field of the same name.
     */
    public PlayerChoiceClickListener(Object owner, Object primary, Object secondary, int position, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.position = position;
        this.target = dialog;
    }

    /**
     * When the second argument is a ServerGroup and the fourth an ArrayList, Java resolves the
     * call to the more specific overload below, not this one.
     */
    public PlayerChoiceClickListener(Object owner, Object primary, int position, Object secondary, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.primary = primary;
        this.position = position;
        this.secondary = secondary;
        this.target = dialog;
    }

    /**
     * Fixes actionType at 2 and stores the episodes as secondary and the quality list as primary,
     * matching what branch 2 reads.
     */
    public PlayerChoiceClickListener(QualityDialogCallback qualityDialogCallback, LatestEpisodes latestEpisodes, ArrayList qualityOptions, int position, Dialog dialog) {
        this.actionType = 2;
        this.owner = qualityDialogCallback;
        this.secondary = latestEpisodes;
        this.primary = qualityOptions;
        this.position = position;
        this.target = dialog;
    }

    /**
     * Stores the ServerGroup in secondary and the list in primary, the reverse of the parameter
     * order, which is the layout branches 8 and 9 read.
     */
    public PlayerChoiceClickListener(Object owner, ServerGroup serverGroup, int position, ArrayList arrayList, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.secondary = serverGroup;
        this.position = position;
        this.primary = arrayList;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Values outside 0 to 11 match no case, so the click does nothing and the dialog stays
        // open.
        switch (this.actionType) {
            case 0:
                AnimeStreamFragment animeStreamFragment = (AnimeStreamFragment) this.owner;
                ArrayList<QualityOption> linkArrayList = (ArrayList<QualityOption>) this.primary;
                int position = this.position;
                History movieDetails = (History) this.secondary;
                Dialog dialog = (Dialog) this.target;
                // Throws NullPointerException at once when no fragment was captured.
                Objects.requireNonNull(animeStreamFragment);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(linkArrayList.get(position).url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", movieDetails.getTitle());
                // The bundle returned here receives the configured User-Agent and is attached
                // under both the platform HTTP headers key and a plain "headers" key.
                Bundle bundle = android.support.v4.media.ExternalPlayerIntent.putExtra(intent, "poster", movieDetails.getPosterPath());
                bundle.putString("User-Agent", animeStreamFragment.holder.owner.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeStreamFragment.holder.owner.startActivity(intent);
                    // The dialog is hidden only after startActivity succeeds; on the fallback path
                    // it stays visible.
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException e) {
                    // VLC is not installed: open its store page instead.
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                    goToMarket.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        animeStreamFragment.holder.owner.startActivity(goToMarket);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                    return;
                }
            case 1:
                // In this branch primary holds the episode and secondary the link string.
                QueueMenuOwner menuOwner = (QueueMenuOwner) this.owner;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.primary;
                int episodePosition = this.position;
                String linkUrl = (String) this.secondary;
                Dialog dialog1 = (Dialog) this.target;
                // The setting is compared with literal names, and because equals is called on the
                // literal, a null setting matches nothing instead of throwing.
                String networks = menuOwner.owner.settingsManager.getSettings().getAdNetwork();
                if ("Vungle".equals(networks)) {
                    menuOwner.showVungleAd(latestEpisodes, episodePosition, linkUrl);
                } else if ("AppNext".equals(networks)) {
                    menuOwner.showAppNextAd(latestEpisodes, episodePosition, linkUrl);
                } else if ("Ironsource".equals(networks)) {
                    menuOwner.showIronSourceAd(latestEpisodes, episodePosition, linkUrl);
                } else if ("StartApp".equals(networks)) {
                    // StartApp is shown directly from the owner, with EpisodeAdListener2 given the
                    // link, episode and position.
                    menuOwner.owner.startAppAd.showAd(new EpisodeAdListener2(menuOwner, linkUrl, latestEpisodes, episodePosition));
                } else if ("UnityAds".equals(networks)) {
                    menuOwner.showUnityAd(latestEpisodes, episodePosition, linkUrl);
                } else if ("Admob".equals(networks)) {
                    menuOwner.showAdmobAd(latestEpisodes, episodePosition, linkUrl);
                } else if ("Facebook".equals(networks)) {
                    menuOwner.showFacebookAd(latestEpisodes, episodePosition, linkUrl);
                } else if ("Appodeal".equals(networks)) {
                    // The rewarded video is requested first, and its callbacks, which receive the
                    // link and episode, are registered right after.
                    Appodeal.show((BaseActivity) menuOwner.owner.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new RewardedEpisodeListener(menuOwner, linkUrl, latestEpisodes, episodePosition));
                } else if ("Auto".equals(networks)) {
                    // Pick one of the ad networks at random.
                    Random names = new Random();
                    // nextInt(7) returns 0 to 6, and each of those values selects one of seven
                    // networks; e.g. 3 picks Facebook.
                    int dart = names.nextInt(7);
                    switch (dart) {
                        case 0:
                            menuOwner.owner.startAppAd.showAd(new EpisodeAdListener2(menuOwner, linkUrl, latestEpisodes, episodePosition));
                            break;
                        case 1:
                            menuOwner.showUnityAd(latestEpisodes, episodePosition, linkUrl);
                            break;
                        case 2:
                            Appodeal.show((BaseActivity) menuOwner.owner.context, Appodeal.REWARDED_VIDEO);
                            Appodeal.setRewardedVideoCallbacks(new RewardedEpisodeListener(menuOwner, linkUrl, latestEpisodes, episodePosition));
                            break;
                        case 3:
                            menuOwner.showFacebookAd(latestEpisodes, episodePosition, linkUrl);
                            break;
                        case 4:
                            menuOwner.showVungleAd(latestEpisodes, episodePosition, linkUrl);
                            break;
                        case 5:
                            menuOwner.showAppNextAd(latestEpisodes, episodePosition, linkUrl);
                            break;
                        case 6:
                            menuOwner.showIronSourceAd(latestEpisodes, episodePosition, linkUrl);
                            break;
                        default:
                            menuOwner.showAdmobAd(latestEpisodes, episodePosition, linkUrl);
                            break;
                    }
                }
                // Dismissed in every case, including an unknown or empty network name for which no
                // ad is shown.
                dialog1.dismiss();
                return;
            case 2:
                QualityDialogCallback dialogCallback = (QualityDialogCallback) this.owner;
                LatestEpisodes latestEpisodes1 = (LatestEpisodes) this.secondary;
                ArrayList<QualityOption> qualityOption = (ArrayList<QualityOption>) this.primary;
                int qualityIndex = this.position;
                Dialog dialog2 = (Dialog) this.target;
                // playLink is static on QueueMenuOwner and takes the callback's holder, the
                // episode and the chosen quality url.
                QueueMenuOwner.playLink(dialogCallback.holder, latestEpisodes1, qualityOption.get(qualityIndex).url);
                dialog2.hide();
                return;
            case 3:
                DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot rewardAdSlot = (DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot) this.owner;
                ArrayList<QualityOption> qualityOption1 = (ArrayList<QualityOption>) this.primary;
                int webcastQualityIndex = this.position;
                Media media = (Media) this.secondary;
                Dialog dialog3 = (Dialog) this.target;
                // Streams the chosen quality of the first episode in the first season; empty lists
                // throw IndexOutOfBoundsException.
                ViewUtils.streamEpisodeFromWebcast(rewardAdSlot.parent.owner.context, qualityOption1.get(webcastQualityIndex).url, media.getSeasons().get(0).getEpisodes().get(0), rewardAdSlot.parent.owner.appContext);
                dialog3.hide();
                return;
            case 4:
                EpisodeSourceCallback sourceCallback = (EpisodeSourceCallback) this.owner;
                ArrayList<QualityOption> qualityOption2 = (ArrayList<QualityOption>) this.primary;
                int latestQualityIndex = this.position;
                LatestEpisodes latestEpisodes2 = (LatestEpisodes) this.secondary;
                Dialog dialog4 = (Dialog) this.target;
                // Streams the whole LatestEpisodes item with the chosen quality url.
                ViewUtils.streamLatestEpisodeFromVlc(sourceCallback.holder.owner.context, qualityOption2.get(latestQualityIndex).url, latestEpisodes2, sourceCallback.holder.owner.appContext);
                dialog4.hide();
                return;
            case 5:
                MediaDetailsAdapter detailsAdapter = (MediaDetailsAdapter) this.owner;
                // In this branch primary holds a Context, used both for messages and as the ad
                // networks' context.
                Context context = (Context) this.primary;
                ServerGroup server = (ServerGroup) this.secondary;
                int countDownInt = this.position;
                Dialog dialog5 = (Dialog) this.target;
                // Here position, named countDownInt, is handed unchanged, with the server and
                // context, to whichever ad listener the network setting selects.
                String networks2 = detailsAdapter.owner.settingsManager.getSettings().getAdNetwork();
                // AppLovin is matched against a string resource, the other networks against
                // literals.
                if (context.getString(R.string.applovin).equals(networks2)) {
                    // For AppLovin, Unity and Admob, a missing unit or placement id shows the
                    // rewards_ads_not_ready message instead of an ad.
                    if (detailsAdapter.owner.settingsManager.getSettings().getApplovinUnitId() == null) {
                        ViewUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // showAd is called before setListener, so the ApplovinRetryListener is
                        // attached only after the show request.
                        detailsAdapter.owner.appLovinAd.showAd();
                        detailsAdapter.owner.appLovinAd.setListener(new ApplovinRetryListener(detailsAdapter, server, countDownInt, context));
                    }
                } else if ("Vungle".equals(networks2)) {
                    final VungleSilentLoadCallback loadCallback = new VungleSilentLoadCallback();
                    // The Vungle ad is loaded with a callback and then played right away with a
                    // VunglePlayCallback2 for the same placement id.
                    Vungle.loadAd(detailsAdapter.owner.settingsManager.getSettings().getVunglePlacementId(), loadCallback);
                    Vungle.playAd(detailsAdapter.owner.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayCallback2(detailsAdapter, server, countDownInt, context));
                } else if ("Ironsource".equals(networks2)) {
                    IronSource.loadInterstitial();
                    // IronSource gets a load request and an IronSourceAdCloseListener carrying the
                    // server, position and context.
                    IronSource.setInterstitialListener(new IronSourceAdCloseListener(detailsAdapter, server, countDownInt, context));
                } else if ("AppNext".equals(networks2)) {
                    Interstitial Appnextads = new Interstitial(context, detailsAdapter.owner.settingsManager.getSettings().getAppNextPlacementId());
                    Appnextads.loadAd();
                    // AppNext is loaded and shown before its callbacks are set; the closed
                    // callback calls playAfterAd with the captured server, position and context,
                    // while the other callbacks are shared listener instances.
                    Appnextads.showAd();
                    Appnextads.setOnAdLoadedCallback(AdLoadedListener.defaultInstance);
                    Appnextads.setOnAdOpenedCallback(AdOpenedListener.defaultInstance);
                    Appnextads.setOnAdClickedCallback(AdClickedListener.defaultInstance);
                    Appnextads.setOnAdClosedCallback(() -> detailsAdapter.playAfterAd(server, countDownInt, context));
                    Appnextads.setOnAdErrorCallback(AdErrorListener.defaultInstance);
                } else if ("StartApp".equals(networks2)) {
                    detailsAdapter.owner.startAppAd.showAd(new StartAppCompletionListener(detailsAdapter, server, countDownInt, context));
                } else if ("UnityAds".equals(networks2)) {
                    if (detailsAdapter.owner.settingsManager.getSettings().getUnityPlacementId() == null) {
                        ViewUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // The context is cast to EasyPlexMainPlayer, so this branch throws
                        // ClassCastException when given any other context.
                        UnityAds.show((EasyPlexMainPlayer) context,
                                detailsAdapter.owner.settingsManager.getSettings().getUnityPlacementId(),
                                new UnityShowListener3(detailsAdapter, server, countDownInt, context));
                    }
                } else if ("Admob".equals(networks2)) {
                    if (detailsAdapter.owner.settingsManager.getSettings().getAdmobUnitId() == null) {
                        ViewUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        AdRequest admobInterstialRequest = new AdRequest.Builder().build();
                        // InterstitialAd.load is asynchronous; AdmobInterstitialLoader receives
                        // the loaded ad or the failure later.
                        InterstitialAd.load(context, detailsAdapter.owner.settingsManager.getSettings().getAdmobUnitId(), admobInterstialRequest,
                                new AdmobInterstitialLoader(detailsAdapter, context, server, countDownInt));
                    }
                } else if ("Facebook".equals(networks2)) {
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context,  detailsAdapter.owner.settingsManager.getSettings().getFacebookAdId());
                    FacebookInterstitialListener3 listener = new FacebookInterstitialListener3(detailsAdapter, interstitialAd, server, countDownInt, context);
                    // The Facebook listener is given the ad object itself and is attached through
                    // the load config before loading.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                } else if ("Appodeal".equals(networks2)) {
                    Appodeal.setInterstitialCallbacks(new InterstitialCloseCallback(detailsAdapter, context, server, countDownInt));
                }
                // Dismissed whether or not an ad was requested, e.g. when the network setting is
                // empty.
                dialog5.dismiss();
                return;
            case 6:
                CastSessionHolder.ItemHolder.QualityListener qualityListener = (CastSessionHolder.ItemHolder.QualityListener) this.owner;
                ArrayList<QualityOption> qualityOption3 = (ArrayList<QualityOption>) this.primary;
                int mxQualityIndex = this.position;
                Media media1 = (Media) this.secondary;
                Dialog dialog6 = (Dialog) this.target;
                // Uses the chosen quality url with the first episode of the first season.
                ViewUtils.streamEpisodeFromMxPlayer(qualityListener.parent.owner.context, qualityOption3.get(mxQualityIndex).url, media1.getSeasons().get(0).getEpisodes().get(0), qualityListener.parent.owner.appContext);
                dialog6.hide();
                return;
            case 7:
                CastSessionHolder.ItemHolder.VlcQualityListener vlcListener = (CastSessionHolder.ItemHolder.VlcQualityListener) this.owner;
                ArrayList<QualityOption> qualityOption4 = (ArrayList<QualityOption>) this.primary;
                int vlcQualityIndex = this.position;
                Media media2 = (Media) this.secondary;
                Dialog dialog7 = (Dialog) this.target;
                // Same as branch 6, but hands the stream to the VLC helper.
                ViewUtils.streamEpisodeFromVlc(vlcListener.parent.owner.context, qualityOption4.get(vlcQualityIndex).url, media2.getSeasons().get(0).getEpisodes().get(0), vlcListener.parent.owner.appContext);
                dialog7.hide();
                return;
            case 8:
                DetailsEpisodeAdapter.EpisodeHolder.EpisodeQualityListener episodeListener = (DetailsEpisodeAdapter.EpisodeHolder.EpisodeQualityListener) this.owner;
                ServerGroup episodes1 = (ServerGroup) this.secondary;
                int streamPosition = this.position;
                ArrayList<QualityOption> qualityOption5 = (ArrayList<QualityOption>) this.primary;
                Dialog dialog8 = (Dialog) this.target;
                // Always sends the first quality url and the first video, while position is passed
                // through as the stream position.
                episodeListener.parent.loadStream(episodes1, streamPosition, qualityOption5.get(0).url,episodes1.getVideos().get(0));
                dialog8.hide();
                return;
            case 9:
                EpisodeLinkCallback linkCallback = (EpisodeLinkCallback) this.owner;
                ServerGroup episodes2 = (ServerGroup) this.secondary;
                int serverPosition = this.position;
                ArrayList<QualityOption> qualityOption6 = (ArrayList<QualityOption>) this.primary;
                Dialog dialog9 = (Dialog) this.target;
                // The first quality url is used, but position also picks the video, so it must lie
                // within the group's video list.
                linkCallback.holder.loadStream(episodes2, serverPosition, qualityOption6.get(0).url, episodes2.getVideos().get(serverPosition));
                dialog9.hide();
                return;
            case 10:
                CastQualityCallback qualityCallback = (CastQualityCallback) this.owner;
                ArrayList<QualityOption> qualityOption7 = (ArrayList<QualityOption>) this.primary;
                Media media3 = (Media) this.secondary;
                int videoIndex = this.position;
                Dialog dialog10 = (Dialog) this.target;
                Context context1 = qualityCallback.holder.parent.owner.context;
                // The url always comes from the first quality option, not from position.
                String serverLink = qualityOption7.get(0).url;
                AppContext appContext = qualityCallback.holder.parent.owner.appContext;
                MediaItem2 downList1 = media3.getVideos().get(videoIndex);
                // streamMediaFromMxPlayer receives the whole Media rather than a single video.
                ViewUtils.streamMediaFromMxPlayer(context1, serverLink, media3, appContext);
                dialog10.hide();
                return;
            case 11:
                StreamSourceCallback2 sourceCallback2 = (StreamSourceCallback2) this.owner;
                ArrayList<QualityOption> qualityOption8 = (ArrayList<QualityOption>) this.primary;
                int responseQualityIndex = this.position;
                HomeResponse homeResponse = (HomeResponse) this.secondary;
                Dialog dialog11 = (Dialog) this.target;
                // Streams the chosen quality with the first episode of the response.
                ViewUtils.streamEpisodeFromVlc(sourceCallback2.holder.parent.owner.context, qualityOption8.get(responseQualityIndex).url, homeResponse.getEpisodes().get(0), sourceCallback2.holder.parent.owner.appContext);
                dialog11.hide();
                return;
        }
    }
}
