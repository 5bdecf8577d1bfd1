/*
 * Handles clicks on buttons inside option dialogs. Each instance is built with the screen or view
 * holder that owns the dialog, the item the dialog was opened for, the dialog itself and a mode
 * code. The mode decides how target and data are cast and what runs: playing, queueing or casting
 * a server entry, removing a watchlist entry, running a series action in the background, loading
 * an episode stream, or showing a rewarded ad from the network named in settings, with listeners
 * that receive the history entry. Every mode closes the dialog at the end, hiding it for modes 0,
 * 1, 4 and 5 and dismissing it for the rest.
 */
package app.listeners2;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Series;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.Objects;

import ads.callbacks.AdClickListener;
import ads.callbacks.AppnextAdLoadedListener;
import ads.callbacks.AppnextAdOpenedListener;
import app.actions.ItemAction;
import app.ads2.AdClosedHandler;
import app.ads2.AdErrorHandler;
import app.browse.FavouritesAdapter;
import app.browse.RemoveFromWatchlistObserver;
import app.browse.SeriesAdapter;
import app.history.ui.AppLovinRewardListener;
import app.history.ui.AppodealRewardCallback;
import app.history.ui.AdConfigs;
import app.history.ui.HistoryRewardedVideoListener;
import app.history.ui.HistoryVungleLoadListener;
import app.history.ui.InterstitialRewardListener;
import app.history.ui.RewardedFullScreenCallback;
import app.history.ui.StartAppAdListener;
import app.history.ui.UnityRewardListener;
import app.history.ui.VungleRewardCallback;
import app.listeners.DownloadTask;
import app.listeners3.EpisodeAdapter;
import io.reactivex.rxjava3.core.Completable;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.tasks.DeferredTask;
import app.util.ViewUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class DialogClickHandler2 implements View.OnClickListener {
    // Selects which click action runs.
    public final int mode;
    /**
     * Owner of the dialog, cast per mode; data must have the item type that same mode expects.
     */
    public final Object target;
    public final Object data;
    /**
     * Closed by every mode once its action has been started; hide only makes it invisible, whereas
     * dismiss removes it.
     */
    public final Dialog dialog;

    public DialogClickHandler2(Object target, Object data, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String adNetwork;
        switch (this.mode) {
            case 0:
                DetailsFragment.AdsItemOwner detailsOwner = (DetailsFragment.AdsItemOwner) this.target;
                ServerGroup detailsGroup = (ServerGroup) this.data;
                Dialog detailsDialog = this.dialog;
                // Plays the first video of the group, so the group must hold at least one video or
                // get(0) throws IndexOutOfBoundsException.
                ViewUtils.playServerItem(detailsOwner.outer.context, detailsGroup.getVideos().get(0).getLink(), detailsGroup, detailsOwner.outer.settingsManager);
                detailsDialog.hide();
                break;
            case 1:
                EpisodeAdapter.EpisodeViewHolder queueOwner = (EpisodeAdapter.EpisodeViewHolder) this.target;
                LatestEpisodes queuedEpisode = (LatestEpisodes) this.data;
                Dialog queueDialog = this.dialog;
                // Queues the episode by its own link; unlike modes 0 and 4, no video list is
                // consulted.
                ViewUtils.queueEpisode(queueOwner.outer.context, queuedEpisode.getLink(), queuedEpisode, queueOwner.outer.settingsManager);
                queueDialog.hide();
                break;
            case 2:
                FavouritesAdapter.MediaViewHolder mediaOwner = (FavouritesAdapter.MediaViewHolder) this.target;
                Media media = (Media) this.data;
                Dialog mediaDialog = this.dialog;
                // The removal runs on the IO scheduler, and its result is delivered on the main
                // thread to an observer bound to this view holder.
                mediaOwner.outer.mediaRepository.removeFromWatchlist(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoveFromWatchlistObserver(mediaOwner));
                mediaDialog.dismiss();
                (new Handler(Looper.getMainLooper())).postDelayed(new DeferredTask(mediaOwner, 4), 300L);
                break;
            case 3:
                SeriesAdapter.SeriesViewHolder seriesOwner = (SeriesAdapter.SeriesViewHolder) this.target;
                Series series = (Series) this.data;
                Dialog seriesDialog = this.dialog;
                CompositeDisposable disposables = seriesOwner.outer.disposables;
                ItemAction seriesAction = new ItemAction(seriesOwner, series, 4);
                // The series action runs off the main thread as a Completable, and its
                // subscription joins the adapter's composite so it can be disposed together with
                // the others.
                disposables.add(Completable.fromAction(seriesAction).subscribeOn(Schedulers.io()).subscribe());
                seriesDialog.dismiss();
                break;
            case 4:
                DownloadTask.CastMenuOwner castOwner = (DownloadTask.CastMenuOwner) this.target;
                ServerGroup castGroup = (ServerGroup) this.data;
                Dialog castDialog = this.dialog;
                // Casts the first video of the group, with the same requirement as mode 0 that the
                // video list is not empty.
                ViewUtils.castServerItem(castOwner.outer.context, castGroup.getVideos().get(0).getLink(), castGroup, castOwner.outer.settingsManager);
                castDialog.hide();
                break;
            case 5:
                EpisodeDetailsActivity detailsActivity = (EpisodeDetailsActivity) this.target;
                LatestEpisodes episode = (LatestEpisodes) this.data;
                Dialog episodeDialog = this.dialog;
                int initToken = EpisodeDetailsActivity.INIT_TOKEN;
                Objects.requireNonNull(detailsActivity);
                String link = episode.getLink();
                // The stream load gets both the episode and its link, which is passed on without a
                // null or empty check.
                detailsActivity.loadStream(episode, link);
                episodeDialog.hide();
                break;
            default:
                AdConfigs.AdConfigHolder historyOwner = (AdConfigs.AdConfigHolder) this.target;
                History history = (History) this.data;
                Dialog historyDialog = this.dialog;
                // The rewarded network is chosen by comparing the configured name against string
                // resources in a fixed order. A name that matches none of them shows no ad, but
                // the dialog is still dismissed below.
                adNetwork = historyOwner.outer.settingsManager.getSettings().getDefaultRewardedNetworkAds();
                if(historyOwner.outer.context.getString(R.string.applovin).equals(adNetwork)) {
                    // The AppLovin ad is shown only if it is already loaded, but the reward
                    // listener is attached either way, after the showAd call.
                    if (historyOwner.outer.appLovinAd.isReady()) {
                        historyOwner.outer.appLovinAd.showAd();
                    }

                    historyOwner.outer.appLovinAd.setListener(new AppLovinRewardListener(historyOwner,history));
                } else if(historyOwner.outer.context.getString(R.string.vungle).equals(adNetwork)) {
                    // Vungle is asked to load and to play in the same click; the play call does
                    // not wait for the load listener.
                    Vungle.loadAd(historyOwner.outer.settingsManager.getSettings().getVungleRewardPlacementId(), new HistoryVungleLoadListener());
                    Vungle.playAd(historyOwner.outer.settingsManager.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VungleRewardCallback(historyOwner,history));
                } else if(historyOwner.outer.context.getString(R.string.ironsource).equals(adNetwork)) {
                    IronSource.showRewardedVideo(historyOwner.outer.settingsManager.getSettings().getIronsourceRewardPlacementName());
                    IronSource.setRewardedVideoListener(new HistoryRewardedVideoListener(historyOwner,history));
                } else if(historyOwner.outer.context.getString(R.string.appnext).equals(adNetwork)) {
                    historyOwner.outer.appnextAd.showAd();
                    historyOwner.outer.appnextAd.setOnAdLoadedCallback(AppnextAdLoadedListener.RECENT_PLAYER);
                    historyOwner.outer.appnextAd.setOnAdOpenedCallback(AppnextAdOpenedListener.OPEN_PLAYER);
                    historyOwner.outer.appnextAd.setOnAdClickedCallback(AdClickListener.defaultClick);
                    historyOwner.outer.appnextAd.setOnAdClosedCallback(new AdClosedHandler(historyOwner, history, 1));
                    historyOwner.outer.appnextAd.setOnAdErrorCallback(AdErrorHandler.SECONDARY_HANDLER);
                    historyOwner.outer.appnextAd.setOnVideoEndedCallback(() -> { });
                } else if(historyOwner.outer.context.getString(R.string.startapp).equals(adNetwork)) {
                    // The video listener is attached before the rewarded video is loaded; no show
                    // call is made in this branch.
                    historyOwner.outer.startAppAd.setVideoListener(new ShowAdRunnable(historyOwner, history, 7));
                    historyOwner.outer.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAdListener(historyOwner));
                } else if(historyOwner.outer.context.getString(R.string.unityads).equals(adNetwork)) {
                    UnityAds.show((BaseActivity)historyOwner.outer.context, historyOwner.outer.settingsManager.getSettings().getUnityRewardPlacementId(), new UnityRewardListener(historyOwner,history));
                } else if(historyOwner.outer.context.getString(R.string.admob).equals(adNetwork)) {
                    // An AdMob rewarded ad must already be held; without one the user sees a short
                    // toast (duration 0), and the only other effect is closing the dialog.
                    if (historyOwner.outer.rewardedAd == null) {
                        Toast.makeText(historyOwner.outer.context, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        historyOwner.outer.rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(historyOwner));
                        historyOwner.outer.rewardedAd.show((BaseActivity)historyOwner.outer.context, new ItemAction(historyOwner, history, 8));
                    }
                } else if(historyOwner.outer.context.getString(R.string.facebook).equals(adNetwork)) {
                    // Facebook gets a new interstitial on each click, created with the reward unit
                    // id and loaded with a listener that also receives that ad and the history
                    // entry.
                    InterstitialAd interstitialAd = new InterstitialAd(historyOwner.outer.context, historyOwner.outer.settingsManager.getSettings().getFacebookRewardUnitId());
                    InterstitialRewardListener rewardListener = new InterstitialRewardListener(historyOwner,interstitialAd,history);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(rewardListener).build());
                } else if(historyOwner.outer.context.getString(R.string.appodeal).equals(adNetwork)) {
                    Appodeal.show((BaseActivity)historyOwner.outer.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallback(historyOwner,history));
                }

                historyDialog.dismiss();
        }

    }
}
