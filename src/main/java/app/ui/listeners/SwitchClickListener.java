/*
 * Single click listener shared by unrelated screens: type picks the behavior, and target, payload
 * and extra are cast to whatever that case needs. The cases cover opening a bookmark, looking up a
 * download's media, sending a report, opening a stream, running a media action, gating playback
 * behind an ad, resuming a series from history, and sharing. Types 0 to 7 have their own cases,
 * and any other value runs the default case, which plays the first episode of a response. A
 * mismatched combination of type and objects only shows up on click, as a ClassCastException.
 * Several cases end by dismissing the dialog passed as extra, right after their action starts.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Animes;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.report.Report;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksAdapter;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.quabevia.ui.viewmodels.MovieDetailViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import actions.MediaAction;

import ads.callbacks.AdClosedListener;

import app.ads2.AdmobLoadCallback;
import app.ads2.AppnextErrorHandler;
import app.ads2.ApplovinPlayListener;
import app.ads2.FacebookInterstitialListener6;
import app.ads2.InterstitialShowCallback;
import app.ads2.IronSourceInterstitialListener;
import app.ads2.MediaAdapter;
import app.ads2.StartAppAdDisplayListener;
import app.ads2.UnityShowListener;
import app.ads2.VungleAdEndCallback;

import app.browse.AnimeAdapter;

import app.factory.CompositeState;

import app.history.ui.StreamLauncher;


import app.listeners2.CallbackDispatcher;
import app.listeners2.DialogDismissListener;
import app.listeners2.NavigationClickListener;
import app.listeners2.ResultObserver2;

import app.listeners3.AdClickAction;
import app.listeners3.AdLoadedDispatcher;
import app.listeners3.AdOpenedDispatcher;
import app.listeners3.RewardedAdClickListener2;

import app.livedata.ReportMediaPoster;

import app.response.HomeResponse;

import app.ui.DownloadAdapter;
import app.ui.DownloadMediaObserver;

import app.player.PlayerInfo;

import app.servers.ServerGroup;
import servers.ServerItem;

import util.DialogUtils;
import app.util.ViewUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class SwitchClickListener implements View.OnClickListener {

    /**
     * type selects the case that onClick runs. The three Object fields are cast differently in
     * each case, so their meaning depends entirely on type.
     */
    public final int type;
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * The constructor takes type last, unlike the field order.
     */
    public SwitchClickListener(Object target, Object payload, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            // Nothing happens in selection mode or when there is no listener. The listener is cast
            // to BrowserBookmarksActivity, so it must be that activity itself.
            case 0: {
                BrowserBookmarksAdapter.ViewHolder holder = (BrowserBookmarksAdapter.ViewHolder) target;
                BrowserBookmarksAdapter.ClickListener listener = (BrowserBookmarksAdapter.ClickListener) payload;
                BrowserBookmarkItem item = (BrowserBookmarkItem) extra;
                if (!holder.selectionMode && listener != null) {
                    Activity activity = (BrowserBookmarksActivity) listener;
                    Intent intent = new Intent("action_open_bookmark");
                    intent.putExtra("bookmark", item);
                    // -1 is Activity.RESULT_OK. Finishing hands this intent, with the chosen
                    // bookmark, back to whatever launched the bookmarks screen.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return;
            }
            case 1: {
                DownloadAdapter.ViewHolder holder = (DownloadAdapter.ViewHolder) target;
                DownloadItem item = (DownloadItem) payload;
                Context context = (Context) extra;
                CompositeState state = holder.outer.downloadState;
                // mediaId must be a decimal integer string: "42" gives 42, while an empty or
                // non-numeric id throws NumberFormatException before any lookup.
                int id = Integer.parseInt(item.info.mediaId);
                // The observer is bound to the activity's lifecycle, so context must be a
                // BaseActivity. The lookup result is handled by DownloadMediaObserver only when
                // the LiveData emits.
                state.mediaRepository.getMediaById(id).observe((BaseActivity) context, new DownloadMediaObserver(holder, context, item));
                return;
            }
            case 2: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                EditText editText = (EditText) payload;
                Dialog dialog = (Dialog) extra;
                editText.getText();
                // Only a null Editable is rejected; empty text still sends a report with an empty
                // message.
                if (editText.getText() != null) {
                    MovieDetailViewModel viewModel = activity.movieDetailViewModel;
                    // Signature is null when it was never saved, and in that case it is passed to
                    // sendReport as null.
                    String signature = activity.sharedPreferences.getString("Signature", null);
                    String message = editText.getText().toString();
                    CompositeDisposable disposables = viewModel.compositeDisposable;
                    // The request is subscribed on the io scheduler and observed on the main
                    // thread, so onSuccess and onError both run on the main thread.
                    Observable single = viewModel.mediaRepository
                            .sendReport(viewModel.settingsManager.getSettings().id, signature, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    MutableLiveData<Report> reportLiveData = viewModel.reportLiveData;
                    ReportMediaPoster onSuccess = new ReportMediaPoster(reportLiveData, 1);
                    CallbackDispatcher onError = new CallbackDispatcher(viewModel, 10);
                    // An earlier report's answer is cleared, so the new observer does not take it
                    // for this one and close the dialog at once.
                    reportLiveData.setValue(null);
                    // Adding the subscription to the view model's CompositeDisposable lets it be
                    // disposed together with the model's other subscriptions.
                    disposables.add(single.subscribe(onSuccess, onError));
                    // Observers attached by earlier clicks are removed before a new one is attached,
                    // so each report result is handled once.
                    activity.movieDetailViewModel.reportLiveData.removeObservers(activity);
                    // The observation is tied to the activity lifecycle, so it stops delivering
                    // once the activity is destroyed.
                    activity.movieDetailViewModel.reportLiveData.observe(activity, new ResultObserver2(activity, dialog, 2));
                }
                return;
            }
            case 3: {
                DownloadAdapter.DownloadViewHolder holder = (DownloadAdapter.DownloadViewHolder) target;
                String link = (String) payload;
                Dialog dialog = (Dialog) extra;
                DownloadAdapter adapter = holder.outer;
                // The stream is opened for the adapter's media before the choice dialog is
                // dismissed, both on the calling thread.
                DialogUtils.openStream(adapter.context, link, adapter.media, adapter.settingsManager, null, false);
                dialog.dismiss();
                return;
            }
            case 4: {
                AnimeAdapter.ViewHolder holder = (AnimeAdapter.ViewHolder) target;
                Animes anime = (Animes) payload;
                Dialog dialog = (Dialog) extra;
                CompositeDisposable disposables = holder.outer.compositeDisposable;
                // The action is not awaited: it runs on the io scheduler as a Completable with no
                // completion handler, and the dialog closes right away.
                MediaAction action = new MediaAction(holder, anime, 2);
                disposables.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe());
                dialog.dismiss();
                return;
            }
            case 5: {
                MediaAdapter.ViewHolder holder = (MediaAdapter.ViewHolder) target;
                Media media = (Media) payload;
                Dialog dialog = (Dialog) extra;
                ((EasyPlexMainPlayer) holder.outer.playerListener).pausePlayback();
                // Playback was paused just above, so playerListener must be the player activity,
                // and nothing here resumes it. The configured network name is compared with
                // localized resource strings in order, and the first match wins; only the last
                // branch compares against a literal. An unmatched name shows no ad, but the dialog
                // is still dismissed.
                String adNetwork = holder.outer.settingsManager.getSettings().getAdNetwork();
                if (holder.outer.context.getString(R.string.applovin).equals(adNetwork)) {
                    holder.outer.maxInterstitialAd.showAd();
                    holder.outer.maxInterstitialAd.setListener(new ApplovinPlayListener(holder, media));
                } else if (holder.outer.context.getString(R.string.vungle).equals(adNetwork)) {
                    Vungle.playAd(holder.outer.settingsManager.getSettings().getVungleInterstitialId(), new AdConfig(),
                            new VungleAdEndCallback(holder, media));
                } else if (holder.outer.context.getString(R.string.ironsource).equals(adNetwork)) {
                    MediaAdapter adapter = holder.outer;
                    IronSource.loadInterstitial();
                    // This branch only starts a load and registers a listener built with the
                    // adapter and the media.
                    IronSource.setInterstitialListener(new IronSourceInterstitialListener(adapter, media));
                } else if (holder.outer.context.getString(R.string.appnext).equals(adNetwork)) {
                    holder.outer.appnextInterstitial.showAd();
                    holder.outer.appnextInterstitial.setOnAdLoadedCallback(AdLoadedDispatcher.INSTANCE);
                    holder.outer.appnextInterstitial.setOnAdOpenedCallback(AdOpenedDispatcher.INSTANCE);
                    holder.outer.appnextInterstitial.setOnAdClickedCallback(AdClickAction.INSTANCE);
                    // Only the close callback carries the holder and media; the other four
                    // callbacks are shared singleton instances.
                    holder.outer.appnextInterstitial.setOnAdClosedCallback(new AdClosedListener(holder, media, 1));
                    holder.outer.appnextInterstitial.setOnAdErrorCallback(AppnextErrorHandler.INSTANCE);
                } else if (holder.outer.context.getString(R.string.startapp).equals(adNetwork)) {
                    MediaAdapter adapter = holder.outer;
                    adapter.startAppAd.showAd(new StartAppAdDisplayListener(adapter, media));
                } else if (holder.outer.context.getString(R.string.unityads).equals(adNetwork)) {
                    MediaAdapter adapter = holder.outer;
                    ((EasyPlexMainPlayer) adapter.playerListener).pausePlayback();
                    ((EasyPlexMainPlayer) adapter.context).getPlayerInfo().setActive(false);
                    UnityAds.show((EasyPlexMainPlayer) adapter.context, adapter.settingsManager.getSettings().getUnityInterstitialId(),
                            new UnityShowListener(adapter, media));
                } else if (holder.outer.context.getString(R.string.admob).equals(adNetwork)) {
                    MediaAdapter adapter = holder.outer;
                    ((EasyPlexMainPlayer) adapter.playerListener).pausePlayback();
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(adapter.context, adapter.settingsManager.getSettings().getAdmobInterstitialId(), request,
                            new AdmobLoadCallback(adapter, media));
                } else if (holder.outer.context.getString(R.string.facebook).equals(adNetwork)) {
                    MediaAdapter adapter = holder.outer;
                    com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(adapter.context,
                            adapter.settingsManager.getSettings().getFacebookInterstitialId());
                    FacebookInterstitialListener6 adListener = new FacebookInterstitialListener6(adapter, ad, media);
                    // A new ad object is created on each click, and its listener receives that
                    // object together with the media.
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(adListener).build());
                } else if ("Appodeal".equals(adNetwork)) {
                    MediaAdapter adapter = holder.outer;
                    Appodeal.setInterstitialCallbacks(new InterstitialShowCallback(adapter, media));
                }
                // Reached after every branch, including an unmatched network name.
                dialog.dismiss();
                return;
            }
            case 6: {
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                Media media = (Media) payload;
                History history = (History) extra;
                // Branches are tested in order against getPremium(), the watch-ads setting and the
                // value c_2.b returns for authManager. Examples: premium 1 with that value 1
                // releases the player and resumes. Premium 0, setting 1 and value 0 shows the
                // unlock dialog. Premium 0 with setting 0, or with value 1, resumes directly.
                // Premium 1 with value 0 falls through to the premium-required screen.
                if (media.getPremium() == 1 && android.support.v4.media.c_2.b(activity.authManager) == 1) {
                    activity.playerHelper.release();
                    activity.resumeFromHistory(history, media);
                } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1
                        && android.support.v4.media.c_2.b(activity.authManager) == 0) {
                    // This branch tests premium != 1, so a premium value other than 0 or 1 also
                    // reaches the dialog, while the later resume branches require exactly 0.
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_subscribe);
                    // The dialog is not cancelable, so back presses and outside touches leave it
                    // open; bt_close is wired below to dismiss it.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                    // copyFrom overwrites params with the window's current attributes. Gravity 80
                    // (Gravity.BOTTOM) and a width and height of -1 (MATCH_PARENT) are then set on
                    // top of them.
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new NavigationClickListener(activity, dialog, 12));
                    dialog.findViewById(R.id.view_watch_ads_to_play)
                            .setOnClickListener(new RewardedAdClickListener2(activity, history, media, dialog, 3));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 14));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
                    activity.resumeFromHistory(history, media);
                } else if (android.support.v4.media.c_2.b(activity.authManager) == 1 && media.getPremium() == 0) {
                    activity.resumeFromHistory(history, media);
                } else {
                    ViewUtils.showPremiumRequired(activity);
                }
                return;
            }
            case 7: {
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                String name = (String) payload;
                String id = (String) extra;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                Bundle bundle = new Bundle();
                bundle.putString("android.intent.extra.TEXT",
                        new StringBuilder("Seen  '").append(name).append("' on ").append(activity.settingsManager.getSettings().getAppName())
                                .append("  yet ?")
                                .append(Uri.parse("https://media.example/streaming/" + id))
                                .append(" -  Install the application via ")
                                .append(Uri.parse(activity.settingsManager.getSettings().getAppUrl())).toString());
                intent.putExtras(bundle);
                intent.setType("text/plain");
                // The send intent is started directly rather than wrapped in a chooser.
                activity.startActivity(intent);
                return;
            }
            default: {
                // Every type outside 0 to 7 lands here. It plays the first video of the first
                // episode, so an empty episode or video list throws IndexOutOfBoundsException
                // before the dialog is dismissed.
                StreamLauncher.LinkLoader.LinkObserver observer = (StreamLauncher.LinkLoader.LinkObserver) target;
                HomeResponse response = (HomeResponse) payload;
                Dialog dialog = (Dialog) extra;
                DialogUtils.playServer(observer.loader.outer.context,
                        response.getEpisodes().get(0).getVideos().get(0).getLink(),
                        response.getEpisodes().get(0), observer.loader.outer.media);
                // The dialog is dismissed, so its window is detached from the activity.
                dialog.dismiss();
                return;
            }
        }
    }
}
