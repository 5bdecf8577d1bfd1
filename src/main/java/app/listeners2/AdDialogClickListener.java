/*
 * One click listener class serves several dialogs, and kind, fixed at construction, picks the
 * branch and how first, second and third are cast. A caller must pass objects of the types that
 * branch expects, or onClick throws ClassCastException. Kind 0 plays the first video of a server
 * group and hides the dialog. Kind 1 only changes the visibility of three views. Kind 2 runs an ad
 * action on the io scheduler and dismisses the dialog. Any other kind shows an interstitial from
 * the ad network named in settings, then dismisses the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.browse.StreamAdapter;
import app.player.AdDisplayCallback;
import app.player.AppnextCloseListener;
import app.player.AppodealAdListener;
import app.player.FacebookAdListener;
import app.player.InterstitialAdListener2;
import app.player.InterstitialLoadCallback;
import app.player.IronSourceAdListener;
import app.player.UnityAdShowListener;
import app.player.VungleLoadListener2;
import app.player.VunglePlayListener;
import app.listeners3.AdClickHandler;
import app.listeners3.AdErrorNoopListener;
import app.listeners3.AdLoadedPlayerListener;
import app.listeners3.AdOpenedListener;
import app.ui.home.SeriesFragment;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Stream;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import io.reactivex.rxjava3.core.Completable;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AdDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the ad-network
     * branch.
     */
    public final int kind;
    /**
     * Untyped arguments whose meaning depends on kind: the row owner, server group and dialog for
     * kind 0; a text view, button and image button for kind 1; a view holder, stream and dialog
     * for kind 2; otherwise the player activity, media and dialog.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int code;
        switch (this.kind) {
            case 0:
                DetailsFragment.AdsItemOwner owner = (DetailsFragment.AdsItemOwner) this.first;
                ServerGroup group = (ServerGroup) this.second;
                Dialog dialog = (Dialog) this.third;
                // get(0) requires the group to hold at least one video; with an empty list it
                // throws IndexOutOfBoundsException before hide runs, so the dialog stays up.
                ViewUtils.playEpisodeStream(owner.fragment.context, group.getVideos().get(0).getLink(), group, owner.fragment.settingsManager);
                // hide() keeps the dialog instance so it can be shown again, unlike the dismiss()
                // calls in the other branches.
                dialog.hide();
                return;
            case 1:
                TextView textView = (TextView) this.first;
                Button button = (Button) this.second;
                ImageButton imageButton = (ImageButton) this.third;
                code = SeriesFragment.REQUEST_CODE;
                // GONE, unlike INVISIBLE, also frees the layout space of both buttons, so the text
                // view can take their place.
                textView.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
                imageButton.setVisibility(View.GONE);
                return;
            case 2:
                StreamAdapter.StreamViewHolder streamViewHolder = (StreamAdapter.StreamViewHolder) this.first;
                Stream stream = (Stream) this.second;
                Dialog dialog2 = (Dialog) this.third;
                // The ShowAdRunnable runs on Schedulers.io(), off the main thread, and its
                // Disposable is kept in the adapter's disposables container. The dialog is
                // dismissed at once, without waiting for the action to finish.
                streamViewHolder.adapter.disposables.add(Completable.fromAction(new ShowAdRunnable(streamViewHolder, stream, 3)).subscribeOn(Schedulers.io()).subscribe());
                dialog2.dismiss();
                return;
            default:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.first;
                Media media = (Media) this.second;
                Dialog dialog3 = (Dialog) this.third;
                int code3 = EasyPlexMainPlayer.REQUEST_CODE;
                // The configured network name is compared with string resources one branch at a
                // time. A name that matches none of them makes no ad call, but the dialog is still
                // dismissed.
                String network = easyPlexMainPlayer.settingsManager.getSettings().getAdNetwork();
                if (easyPlexMainPlayer.getString(R.string.unityads).equals(network)) {
                    UnityAds.show(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getUnityPlacementId(), new UnityAdShowListener(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.applovin).equals(network)) {
                    // The show call comes before the listener that receives the activity and media
                    // is set.
                    easyPlexMainPlayer.appLovinInterstitial.showAd();
                    easyPlexMainPlayer.appLovinInterstitial.setListener(new InterstitialAdListener2(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.vungle).equals(network)) {
                    // Load and play requests for the same placement are issued back to back; only
                    // the play listener gets the activity and media.
                    Vungle.loadAd(easyPlexMainPlayer.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadListener2());
                    Vungle.playAd(easyPlexMainPlayer.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayListener(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.ironsource).equals(network)) {
                    // Only a load is requested here; the listener registered next receives the
                    // activity and media.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceAdListener(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.appnext).equals(network)) {
                    // A new interstitial is built on each click from the configured placement. Of
                    // the five callbacks set below, only the close callback carries the activity
                    // and media; the other four are shared singletons.
                    Interstitial interstitial = new Interstitial(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getAppnextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AdLoadedPlayerListener.INSTANCE);
                    interstitial.setOnAdOpenedCallback(AdOpenedListener.INSTANCE);
                    interstitial.setOnAdClickedCallback(AdClickHandler.INSTANCE);
                    interstitial.setOnAdClosedCallback(new AppnextCloseListener(easyPlexMainPlayer, media, 0));
                    interstitial.setOnAdErrorCallback(AdErrorNoopListener.INSTANCE);
                } else if (easyPlexMainPlayer.getString(R.string.startapp).equals(network)) {
                    easyPlexMainPlayer.startAppAd.showAd(new AdDisplayCallback(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.admob).equals(network)) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The ad is loaded asynchronously and nothing in this method shows it; the
                    // load callback receives the activity and media.
                    InterstitialAd.load(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getAdmobInterstitialId(), adRequest, new InterstitialLoadCallback(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.appodeal).equals(network)) {
                    Appodeal.show(easyPlexMainPlayer, 3);
                    // The interstitial callbacks are registered after the show call has returned.
                    Appodeal.setInterstitialCallbacks(new AppodealAdListener(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.facebook).equals(network)) {
                    // The interstitial is created on each click and handed to its own listener
                    // along with the activity and media; only loadAd is called here.
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getFacebookInterstitialId());
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookAdListener(easyPlexMainPlayer, interstitialAd, media)).build());
                }
                // Runs for every network, including an unmatched name, as soon as the ad call
                // returns.
                dialog3.dismiss();
                return;
        }
    }

    public AdDialogClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
