/*
 * Dispatches a click by kind, casting the untyped owner, list and dialog fields to what that kind
 * expects, with index selecting an entry. One kind plays a server or media video chosen by index
 * and hides the dialog. Another shows an interstitial from the configured ad network, passing the
 * response and index to the network's listener, then dismisses the dialog. Kind 0 hands a quality
 * URL to an external video app by intent, falling back to its store page.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsAdapter;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.history.ui.AdConfigs.AdConfigHolder.ActivityHolder;
import app.history.ui.AdConfigs.AdConfigHolder.ServerHolder;
import app.player.AdErrorHandler;
import app.player.AdLoadedHandler;
import app.player.AdOpenedHandler;
import app.player.AdShowListener;
import app.player.AppLovinShowListener;
import app.player.AppnextClickHandler;
import app.player.AppnextCloseListener;
import app.player.AppodealCallbacks;
import app.player.AdMobLoadListener;
import app.player.IronSourceShowListener;
import app.player.StartAppShowListener;
import app.player.VungleLoadListener;
import app.player.VungleShowListener;
import app.response.HomeResponse;
import app.util.ViewUtils;
import app.media.MediaItem2;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import servers.ServerItem;

import java.util.ArrayList;

public final class WebCastItemListener implements View.OnClickListener {

    public final Object owner;
    public final Object list;
    public final Object dialog;
    public final int index;

    /**
     * 0 sends to an external app, 1 shows an ad before playback, and 2 picks a media server; any
     * other value takes the server-holder branch.
     */
    public final int kind;

    public WebCastItemListener(Object owner, Object list, int index, Object dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                ServerHolder serverHolder = (ServerHolder) this.owner;
                HomeResponse response = (HomeResponse) this.list;
                int position = this.index;
                Dialog dialog2 = (Dialog) this.dialog;
                // Always uses the first episode of the response and picks its video at index, so
                // index 2 plays the third video link.
                ViewUtils.playServer(serverHolder.outer.owner.context, response.getEpisodes().get(0).getVideos().get(position).getLink(), response.getEpisodes().get(0), serverHolder.outer.owner.appContext);
                dialog2.hide();
            break;
            case 1:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.owner;
                HomeResponse response2 = (HomeResponse) this.list;
                int position2 = this.index;
                Dialog dialog3 = (Dialog) this.dialog;
                int requestCode = EasyPlexMainPlayer.REQUEST_CODE;
                // Name of the configured ad network, compared with string resources in turn. The
                // first match runs, and an unknown name shows no ad.
                String app = player.appContext.getSettings().getAdNetwork();
                if (player.getString(R.string.unityads).equals(app)) {
                    UnityAds.show(player, player.appContext.getSettings().getUnityAdsId(), new AdShowListener(player, response2, position2));
                } else if (player.getString(R.string.applovin).equals(app)) {
                    // AppLovin is shown only when an ad unit is configured, non-null and
                    // non-empty; otherwise no ad is shown and no listener is set.
                    if (player.appContext.getSettings().getApplovinAdUnit() != null && !player.appContext.getSettings().getApplovinAdUnit().isEmpty()) {
                        player.applovinAd.showAd();
                        player.applovinAd.setListener(new AppLovinShowListener(player, response2, position2));
                    }
                } else if (player.getString(R.string.vungle).equals(app)) {
                    // playAd is called straight after loadAd with the same id, without waiting for
                    // the load listener.
                    Vungle.loadAd(player.appContext.getSettings().getVungleAdId(), new VungleLoadListener());
                    Vungle.playAd(player.appContext.getSettings().getVungleAdId(), new AdConfig(), new VungleShowListener(player, response2, position2));
                } else if (player.getString(R.string.ironsource).equals(app)) {
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceShowListener(player, response2, position2));
                } else if (player.getString(R.string.appnext).equals(app)) {
                    Interstitial interstitialAd = new Interstitial(player, player.appContext.getSettings().getAppnextPlacementId());
                    interstitialAd.loadAd();
                    // Callbacks are attached after loadAd and showAd; only the close listener gets
                    // the response and index.
                    interstitialAd.showAd();
                    interstitialAd.setOnAdLoadedCallback(AdLoadedHandler.FIRST);
                    interstitialAd.setOnAdOpenedCallback(AdOpenedHandler.FIRST);
                    interstitialAd.setOnAdClickedCallback(AppnextClickHandler.INSTANCE);
                    interstitialAd.setOnAdClosedCallback(new AppnextCloseListener(player, response2, position2));
                    interstitialAd.setOnAdErrorCallback(AdErrorHandler.SILENT);
                } else if (player.getString(R.string.startapp).equals(app)) {
                    player.startAppAd.showAd(new StartAppShowListener(player, response2, position2));
                } else if (player.getString(R.string.admob).equals(app)) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(player, player.appContext.getSettings().getAdmobAdUnitId(), adRequest, new AdMobLoadListener(player, response2, position2));
                } else if (player.getString(R.string.appodeal).equals(app)) {
                    // Appodeal shows first, and its callbacks are set afterwards.
                    Appodeal.show(player, Appodeal.INTERSTITIAL);
                    Appodeal.setInterstitialCallbacks(new AppodealCallbacks(player, response2, position2));

                }
                // The dialog is dismissed right after the ad call, whichever branch ran, even if
                // none matched.
                dialog3.dismiss();
            break;
            case 2:
                ActivityHolder activityHolder = (ActivityHolder) this.owner;
                Media media = (Media) this.list;
                int position3 = this.index;
                Dialog streamDialog = (Dialog) this.dialog;
                // Passes the server name of the video at index, not its link, together with the
                // whole Media.
                ViewUtils.playMedia(activityHolder.outer.owner.context, media.getVideos().get(position3).getServerName(), media, activityHolder.outer.owner.appContext);
                streamDialog.hide();
            break;
            case 0:
                AnimeDetailsAdapter animeDetailsAdapter = (AnimeDetailsAdapter) this.owner;
                ArrayList<QualityOption> items = (ArrayList<QualityOption>) this.list;
                int position4 = this.index;
                // In kind 0 the dialog field carries a History, whose title and poster become
                // intent extras.
                History history = (History) this.dialog;
                Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
                // A generic video MIME type lets the target app accept the URL of the chosen
                // quality option.
                vlcIntent.setDataAndType(Uri.parse(items.get(position4).url), "video/*");
                // setPackage limits the intent to one app, so startActivity throws
                // ActivityNotFoundException when that app isn't installed.
                vlcIntent.setPackage("com.instantbits.cast.webvideo");
                vlcIntent.putExtra("title", history.getTitle());
                // ExternalPlayerIntent.putExtra returns the Bundle that then receives the header
                // entries.
                Bundle bundle = android.support.v4.media.ExternalPlayerIntent.putExtra(vlcIntent, "poster", history.getPoster());
                // Both Referer and User-Agent take the configured user-agent string.
                bundle.putString("Referer", animeDetailsAdapter.holder.owner.appContext.getSettings().getUserAgent());
                bundle.putString("User-Agent", animeDetailsAdapter.holder.owner.appContext.getSettings().getUserAgent());
                // The same bundle goes under two extra keys: the platform HTTP headers key and a
                // plain headers key.
                vlcIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                vlcIntent.putExtra("headers", bundle);
                vlcIntent.putExtra("secure_uri", true);
                // If the target app is missing, the store page for that package opens instead; if
                // no app handles that either, the click does nothing.
                try {
                    animeDetailsAdapter.holder.owner.startActivity(vlcIntent);
                } catch (ActivityNotFoundException e) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        animeDetailsAdapter.holder.owner.startActivity(browserIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                }
            break;
        }
    }
}
