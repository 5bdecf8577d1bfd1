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

/**
 * Click handler shared by several dialogs. The value of kind selects the branch and how owner,
 * data and dialog are cast. Any kind outside 0 to 4 takes the default streaming branch.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object data;
    public final Object dialog;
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
            default:
                final StreamingetailsActivity _this = (StreamingetailsActivity) this.owner;
                String episode = (String) this.data;
                Dialog qualityDialog = (Dialog) this.dialog;
                ViewUtils.openStream(_this, episode, _this.adHelper, null);
                qualityDialog.hide();
            break;
            case 1:
                SeriesFragment fragment = (SeriesFragment) this.owner;
                EditText nameEditText = (EditText) this.data;
                Dialog dialog = (Dialog) this.dialog;
                int i = SeriesFragment.REQUEST_CODE;
                Objects.requireNonNull(fragment);
                nameEditText.getText();
                // Saves under the profile name if there is one, else the email, else the literal
                // "User". The entered text is the new value.
                if (nameEditText.getText() != null) {
                    String name = fragment.session.getProfile().getName();
                    String email = fragment.session.getProfile().getEmail();
                    if (!TextUtils.isEmpty(name)) {
                        fragment.repository.saveUser(name, nameEditText.getText().toString());
                    } else if (!TextUtils.isEmpty(email)) {
                        fragment.repository.saveUser(email, nameEditText.getText().toString());
                    } else {
                        fragment.repository.saveUser("User", nameEditText.getText().toString());
                    }
                    // The next step happens in this observer. It is bound to the activity's
                    // lifecycle, and each click registers a new one.
                    fragment.repository.userNameData.observe(fragment.requireActivity(), new DispatchingObserver(fragment,dialog,1));
                }
            break;
            case 4:
                EpisodeDetailsActivity _this3 = (EpisodeDetailsActivity) this.owner;
                LatestEpisodes episode3 = (LatestEpisodes) this.data;
                Dialog qualityDialog3 = (Dialog) this.dialog;
                int i3 = EpisodeDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(_this3);
                ViewUtils.openEpisode(_this3, episode3.getEpisodeUrl(), episode3, _this3.playbackHelper);
                qualityDialog3.hide();
            break;
            case 0:
                AnimeDetailsActivity _this2 = (AnimeDetailsActivity) this.owner;
                Media media = (Media) this.data;
                // In this kind the dialog slot holds the History entry.
                History history = (History) this.dialog;
                int i2 = AnimeDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(_this2);
                // The checks run in order and earlier ones shadow later ones. Access type 1 with
                // user state 1 stops the current player and plays. Ads mode 1 with access type
                // other than 1 and user state 0 offers a choice between subscribing and watching
                // ads. Ads mode 0 with access type 0 plays. User state 1 with access type 0 plays.
                // Anything else shows the premium dialog.
                if (media.getAccessType() == 1 && android.support.v4.media.c_2.b(_this2.userState) == 1) {
                    _this2.playerHelper.stop();
                    _this2.startPlayback(history, media);
                } else if (_this2.appContext.getSettings().getAdsMode() == 1 && media.getAccessType() != 1 && android.support.v4.media.c_2.b(_this2.userState) == 0) {
                    Dialog dialog2 = new Dialog(_this2);
                    // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                    // setContentView.
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_subscribe);
                    // The dialog cannot be cancelled, so it closes only through the close button
                    // or one of the two choices.
                    dialog2.setCancelable(false);
                    WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog2.getWindow());
                    params.copyFrom(dialog2.getWindow().getAttributes());
                    // Gravity 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT for both width and
                    // height.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    dialog2.findViewById(R.id.text_view_go_pro).setOnClickListener(new DetailsClickListener(_this2, dialog2,0));
                    dialog2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardChoiceListener(_this2, history, media, dialog2, 0));
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog2,0));
                    dialog2.show();
                    // The attributes are applied after show so they act on the window that now
                    // exists.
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
                EpisodeLinkObserver _this22 = (EpisodeLinkObserver) this.owner;
                LatestEpisodes _episode = (LatestEpisodes) this.data;
                Dialog _qualityDialog = (Dialog) this.dialog;
                ViewUtils.playEpisode(_this22.owner.owner.context, _episode.getEpisodeUrl(), _episode, _this22.owner.owner.appContext);
                _qualityDialog.hide();
            break;
            case 3:
            final MediaAdsAdapter.MediaViewHolder _this4 = (MediaAdsAdapter.MediaViewHolder) this.owner;
            final Media media4 = (Media) this.data;
            Dialog dialog4 = (Dialog) this.dialog;
            ((EasyPlexMainPlayer) _this4.owner.host).prepareForAd();
            final String adNetwork = _this4.owner.settings.getSettings().getAdNetwork();
            // The network name is compared with string resources. If none matches, no ad starts,
            // but the dialog is still dismissed.
            if (_this4.owner.context.getString(R.string.applovin).equals(adNetwork)) {
                _this4.owner.applovinAd.showAd();
                _this4.owner.applovinAd.setListener(new MaxAdCallback(_this4, media4));
            } else if (_this4.owner.context.getString(R.string.vungle).equals(adNetwork)) {
                ((EasyPlexMainPlayer) _this4.owner.host).prepareForAd();
                ((EasyPlexMainPlayer) _this4.owner.context).getPlayerInfo().setActive(false);
                // Ad playback is flagged off on the player info before the ad is handed to Vungle.
                Vungle.playAd(_this4.owner.settings.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayCallback(_this4, media4));
            } else if (_this4.owner.context.getString(R.string.ironsource).equals(adNetwork)) {
                final MediaAdsAdapter adsAdapter = _this4.owner;
                ((EasyPlexMainPlayer) adsAdapter.host).prepareForAd();
                ((EasyPlexMainPlayer) adsAdapter.context).getPlayerInfo().setActive(false);
                IronSource.loadInterstitial();
                IronSource.setInterstitialListener(new IronSourceInterstitialListener3(adsAdapter, media4));
            } else if (_this4.owner.context.getString(R.string.appnext).equals(adNetwork)) {
                final MediaAdsAdapter adsAdapter = _this4.owner;
                ((EasyPlexMainPlayer) adsAdapter.host).prepareForAd();
                ((EasyPlexMainPlayer) adsAdapter.context).getPlayerInfo().setActive(false);
                adsAdapter.appnextAd = new com.appnext.ads.interstitial.Interstitial(adsAdapter.context, adsAdapter.settings.getSettings().getAppnextPlacementId());
                // loadAd and showAd run back to back, and every callback is attached after both.
                adsAdapter.appnextAd.loadAd();
                adsAdapter.appnextAd.showAd();
                adsAdapter.appnextAd.setOnAdLoadedCallback(AdLoadedDispatcher.handlerThree);
                adsAdapter.appnextAd.setOnAdOpenedCallback(AdOpenedDispatcher.handlerThree);
                adsAdapter.appnextAd.setOnAdClickedCallback(AdClickAction.NONE_ACTION);
                adsAdapter.appnextAd.setOnAdClosedCallback(new AdClosedListener(adsAdapter,media4,2));
                adsAdapter.appnextAd.setOnAdErrorCallback(AppnextErrorHandler.KIND_ONE);
            } else if (_this4.owner.context.getString(R.string.startapp).equals(adNetwork)) {
                (_this4.owner).startAppAd.showAd(new StartAppDisplayListener3(_this4.owner, media4));
            } else if (_this4.owner.context.getString(R.string.unityads).equals(adNetwork)) {
                final MediaAdsAdapter adsAdapter = _this4.owner;
                ((EasyPlexMainPlayer) adsAdapter.host).prepareForAd();
                ((EasyPlexMainPlayer) adsAdapter.context).getPlayerInfo().setActive(false);
                UnityAds.show((EasyPlexMainPlayer) adsAdapter.context, adsAdapter.settings.getSettings().getUnityAdsId(), new UnityAdShowListener2(adsAdapter, media4));
            } else if (_this4.owner.context.getString(R.string.admob).equals(adNetwork)) {
                final MediaAdsAdapter _this6 = _this4.owner;
                ((EasyPlexMainPlayer) _this6.host).prepareForAd();
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(_this6.context, _this6.settings.getSettings().getAdmobAdUnitId(), adRequest, new AdMobLoadCallback(_this6, media4));
            } else if (_this4.owner.context.getString(R.string.facebook).equals(adNetwork)) {
                final MediaAdsAdapter _this5 = _this4.owner;
                // The Facebook interstitial is only loaded here. Its listener receives the ad
                // instance so it can act when loading finishes.
                com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(_this5.context, _this5.settings.getSettings().getFacebookInterstitialId());
                FacebookInterstitialListener4 facebookAdListener = new FacebookInterstitialListener4(_this5,interstitialAd, media4);
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookAdListener).build());
            } else if (_this4.owner.context.getString(R.string.appodeal).equals(adNetwork)) {
                final MediaAdsAdapter _this7 = _this4.owner;
                Objects.requireNonNull(_this7);
                Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener2(_this7, media4));
            }
            // This kind uses dismiss, while the other kinds use hide.
            dialog4.dismiss();
        }
    }
}
