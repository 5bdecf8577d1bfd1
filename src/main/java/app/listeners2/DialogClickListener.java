/*
 * Serves as one click handler for several dialogs and screens, choosing its action from kind and
 * casting the untyped owner, data and dialog fields to the types that kind expects. Depending on
 * kind it opens a stream or episode and hides the quality dialog, saves a user name from a text
 * field, decides whether anime media may play or needs a subscribe or premium dialog, or shows an
 * interstitial from the configured ad network before dismissing a dialog. The caller must pair
 * each kind with matching argument types, since a mismatch fails with ClassCastException only when
 * the view is clicked.
 */
package app.listeners2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import ads.callbacks.AdClosedListener;
import app.ads2.AdMobLoadCallback;
import app.ads2.AppodealInterstitialListener2;
import app.ads2.AppnextErrorHandler;
import app.ads2.FacebookInterstitialListener4;
import app.ads2.IronSourceInterstitialListener3;
import app.ads2.MaxAdCallback;
import app.ads2.MediaAdsAdapter;
import app.ads2.StartAppDisplayListener3;
import app.ads2.UnityAdShowListener2;
import app.ads2.VunglePlayCallback;
import app.listeners3.AdClickAction;
import app.listeners3.AdLoadedDispatcher;
import app.listeners3.AdOpenedDispatcher;
import app.listeners3.EpisodeLinkObserver;
import app.ui.home.DispatchingObserver;
import app.ui.home.SeriesFragment;
import app.player.PlayerInfo;
import util.DialogUtils;
import app.util.ViewUtils;

import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object data;
    public final Object dialog;
    /**
     * Selects the branch in onClick: 0 is the anime playback gate, 1 saves a user name, 2 opens an
     * episode through a link observer, 3 shows an ad before media, and 4 opens an episode from the
     * details screen; any other value takes the streaming branch.
     */
    public final int kind;

    public DialogClickListener(Object owner, Object data, Object dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Reached for every kind other than 0 to 4; owner must be a StreamingetailsActivity,
            // data a String and dialog a Dialog.
            default:
                final StreamingetailsActivity streamingActivity = (StreamingetailsActivity) this.owner;
                String episode = (String) this.data;
                Dialog qualityDialog = (Dialog) this.dialog;
                ViewUtils.openStream(streamingActivity, episode, streamingActivity.adHelper, null);
                qualityDialog.hide();
            break;
            case 1:
                SeriesFragment fragment = (SeriesFragment) this.owner;
                EditText nameEditText = (EditText) this.data;
                Dialog dialog = (Dialog) this.dialog;
                int seriesRequestCode = SeriesFragment.REQUEST_CODE;
                // requireNonNull throws NullPointerException early when the fragment owner is
                // null, before any profile lookup.
                Objects.requireNonNull(fragment);
                nameEditText.getText();
                // Only a non-null text triggers a save; an empty but non-null text is still saved.
                if (nameEditText.getText() != null) {
                    String name = fragment.session.getProfile().getName();
                    String email = fragment.session.getProfile().getEmail();
                    // The first argument falls back in order: profile name, then email, then the
                    // literal "User". For example, an empty name with an email set saves under the
                    // email.
                    if (!TextUtils.isEmpty(name)) {
                        fragment.repository.saveUser(name, nameEditText.getText().toString());
                    } else if (!TextUtils.isEmpty(email)) {
                        fragment.repository.saveUser(email, nameEditText.getText().toString());
                    } else {
                        fragment.repository.saveUser("User", nameEditText.getText().toString());
                    }
                    // The result is handled asynchronously by DispatchingObserver, which gets the
                    // fragment and this dialog; the observation is bound to the hosting activity's
                    // lifecycle.
                    fragment.repository.userNameData.observe(fragment.requireActivity(), new DispatchingObserver(fragment,dialog,1));
                }
            break;
            case 4:
                EpisodeDetailsActivity episodeActivity = (EpisodeDetailsActivity) this.owner;
                LatestEpisodes episode3 = (LatestEpisodes) this.data;
                Dialog qualityDialog3 = (Dialog) this.dialog;
                int episodeRequestCode = EpisodeDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(episodeActivity);
                ViewUtils.openEpisode(episodeActivity, episode3.getEpisodeUrl(), episode3, episodeActivity.playbackHelper);
                qualityDialog3.hide();
            break;
            case 0:
                AnimeDetailsActivity _this2 = (AnimeDetailsActivity) this.owner;
                Media media = (Media) this.data;
                // In kind 0 the dialog field carries a History, not a Dialog, and data carries the
                // Media to play.
                History history = (History) this.dialog;
                int i2 = AnimeDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(_this2);
                // Branches are tested in order and the first match wins. Access type 1 with
                // c_2.b(userState) equal to 1 stops the current player before starting playback.
                if (media.getAccessType() == 1 && android.support.v4.media.c_2.b(_this2.userState) == 1) {
                    _this2.playerHelper.stop();
                    _this2.startPlayback(history, media);
                } else if (_this2.appContext.getSettings().getAdsMode() == 1 && media.getAccessType() != 1 && android.support.v4.media.c_2.b(_this2.userState) == 0) {
                    Dialog dialog2 = new Dialog(_this2);
                    // Feature id 1 is Window.FEATURE_NO_TITLE, which must be requested before
                    // setContentView.
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_subscribe);
                    dialog2.setCancelable(false);
                    WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog2.getWindow());
                    // copyFrom overlays the window's current attributes onto the params returned
                    // by paintBackground, before the layout overrides below.
                    params.copyFrom(dialog2.getWindow().getAttributes());
                    // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                    // window anchored at the bottom.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    // The go-pro and close listeners get only the activity or the dialog; the
                    // watch-ads listener also receives history and media.
                    dialog2.findViewById(R.id.text_view_go_pro).setOnClickListener(new DetailsClickListener(_this2, dialog2,0));
                    dialog2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardChoiceListener(_this2, history, media, dialog2, 0));
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog2,0));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(params);
                } else if (_this2.appContext.getSettings().getAdsMode() == 0 && media.getAccessType() == 0) {
                    _this2.startPlayback(history, media);
                } else if (android.support.v4.media.c_2.b(_this2.userState) == 1 && media.getAccessType() == 0) {
                    _this2.startPlayback(history, media);
                } else {
                    DialogUtils.showPremiumDialog(_this2);
                }
            break;
            case 2:
                // Kind 2 reaches the context and appContext through two owner hops from the link
                // observer.
                EpisodeLinkObserver linkObserver = (EpisodeLinkObserver) this.owner;
                LatestEpisodes _episode = (LatestEpisodes) this.data;
                Dialog _qualityDialog = (Dialog) this.dialog;
                ViewUtils.playEpisode(linkObserver.owner.owner.context, _episode.getEpisodeUrl(), _episode, linkObserver.owner.owner.appContext);
                _qualityDialog.hide();
            break;
            case 3:
            // In kind 3 the adapter's host and context must both be EasyPlexMainPlayer instances
            // for the casts in the branches below.
            final MediaAdsAdapter.MediaViewHolder viewHolder = (MediaAdsAdapter.MediaViewHolder) this.owner;
            final Media media4 = (Media) this.data;
            Dialog dialog4 = (Dialog) this.dialog;
            ((EasyPlexMainPlayer) viewHolder.owner.host).prepareForAd();
            // The configured network name is compared with string resources in turn. Only the
            // first matching branch runs, and an unmatched name shows nothing but still dismisses
            // the dialog.
            final String adNetwork = viewHolder.owner.settings.getSettings().getAdNetwork();
            if (viewHolder.owner.context.getString(R.string.applovin).equals(adNetwork)) {
                viewHolder.owner.applovinAd.showAd();
                // showAd is called before the listener is set, and the media is handed to
                // MaxAdCallback.
                viewHolder.owner.applovinAd.setListener(new MaxAdCallback(viewHolder, media4));
            } else if (viewHolder.owner.context.getString(R.string.vungle).equals(adNetwork)) {
                ((EasyPlexMainPlayer) viewHolder.owner.host).prepareForAd();
                ((EasyPlexMainPlayer) viewHolder.owner.context).getPlayerInfo().setActive(false);
                Vungle.playAd(viewHolder.owner.settings.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayCallback(viewHolder, media4));
            } else if (viewHolder.owner.context.getString(R.string.ironsource).equals(adNetwork)) {
                // The Vungle, IronSource, Appnext and Unity branches mark the player info inactive
                // before the ad; the AppLovin, StartApp, AdMob, Facebook and Appodeal branches
                // don't.
                final MediaAdsAdapter adsAdapter = viewHolder.owner;
                ((EasyPlexMainPlayer) adsAdapter.host).prepareForAd();
                ((EasyPlexMainPlayer) adsAdapter.context).getPlayerInfo().setActive(false);
                IronSource.loadInterstitial();
                IronSource.setInterstitialListener(new IronSourceInterstitialListener3(adsAdapter, media4));
            } else if (viewHolder.owner.context.getString(R.string.appnext).equals(adNetwork)) {
                final MediaAdsAdapter adsAdapter = viewHolder.owner;
                ((EasyPlexMainPlayer) adsAdapter.host).prepareForAd();
                ((EasyPlexMainPlayer) adsAdapter.context).getPlayerInfo().setActive(false);
                // A new Appnext interstitial replaces any previous one stored on the adapter, so
                // later code on the adapter sees this instance.
                adsAdapter.appnextAd = new com.appnext.ads.interstitial.Interstitial(adsAdapter.context, adsAdapter.settings.getSettings().getAppnextPlacementId());
                adsAdapter.appnextAd.loadAd();
                // showAd is requested right after loadAd, and the callbacks are attached after
                // both; only the close listener receives the media.
                adsAdapter.appnextAd.showAd();
                adsAdapter.appnextAd.setOnAdLoadedCallback(AdLoadedDispatcher.handlerThree);
                adsAdapter.appnextAd.setOnAdOpenedCallback(AdOpenedDispatcher.handlerThree);
                adsAdapter.appnextAd.setOnAdClickedCallback(AdClickAction.NONE_ACTION);
                adsAdapter.appnextAd.setOnAdClosedCallback(new AdClosedListener(adsAdapter,media4,2));
                adsAdapter.appnextAd.setOnAdErrorCallback(AppnextErrorHandler.KIND_ONE);
            } else if (viewHolder.owner.context.getString(R.string.startapp).equals(adNetwork)) {
                (viewHolder.owner).startAppAd.showAd(new StartAppDisplayListener3(viewHolder.owner, media4));
            } else if (viewHolder.owner.context.getString(R.string.unityads).equals(adNetwork)) {
                final MediaAdsAdapter adsAdapter = viewHolder.owner;
                ((EasyPlexMainPlayer) adsAdapter.host).prepareForAd();
                ((EasyPlexMainPlayer) adsAdapter.context).getPlayerInfo().setActive(false);
                UnityAds.show((EasyPlexMainPlayer) adsAdapter.context, adsAdapter.settings.getSettings().getUnityAdsId(), new UnityAdShowListener2(adsAdapter, media4));
            } else if (viewHolder.owner.context.getString(R.string.admob).equals(adNetwork)) {
                final MediaAdsAdapter adsAdapter = viewHolder.owner;
                ((EasyPlexMainPlayer) adsAdapter.host).prepareForAd();
                AdRequest adRequest = new AdRequest.Builder().build();
                // The ad loads asynchronously, and AdMobLoadCallback, holding the adapter and
                // media, gets the result.
                InterstitialAd.load(adsAdapter.context, adsAdapter.settings.getSettings().getAdmobAdUnitId(), adRequest, new AdMobLoadCallback(adsAdapter, media4));
            } else if (viewHolder.owner.context.getString(R.string.facebook).equals(adNetwork)) {
                final MediaAdsAdapter adsAdapter = viewHolder.owner;
                com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(adsAdapter.context, adsAdapter.settings.getSettings().getFacebookInterstitialId());
                // The listener keeps a reference to the same interstitial it is attached to
                // through the load config.
                FacebookInterstitialListener4 facebookAdListener = new FacebookInterstitialListener4(adsAdapter,interstitialAd, media4);
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookAdListener).build());
            } else if (viewHolder.owner.context.getString(R.string.appodeal).equals(adNetwork)) {
                final MediaAdsAdapter adsAdapter = viewHolder.owner;
                Objects.requireNonNull(adsAdapter);
                Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener2(adsAdapter, media4));
            }
            // dismiss() runs right after the ad request is started, whichever network matched.
            dialog4.dismiss();
        }
    }
}
