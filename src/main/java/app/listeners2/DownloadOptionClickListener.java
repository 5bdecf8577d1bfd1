/*
 * Turns a click in a link or download dialog into one of eleven actions chosen by mode. Each
 * action first casts host, payload and item to the types it expects. Most actions open the first
 * quality option through a ViewUtils helper and then hide the dialog. Mode 2 hands a download to
 * an external video player by intent, mode 3 starts a download, and mode 9 submits a report and
 * leaves the dialog to a result observer. Callers must pair each mode with matching argument
 * types, or the click fails with ClassCastException.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.callbacks.SingleArgCallback;
import details.MoviesAdapter;
import app.listeners3.QualitySelectionCallback;
import app.ui.listeners2.DownloadController;
import app.history.ui.CastQualityFallback;
import app.livedata.ReportPoster;
import app.listeners.EpisodeLinkLoadListener;
import streaming.EpisodeStreamCallback;
import streaming.SeriesAdapter;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Download;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.report.Report;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.viewmodels.SerieDetailViewModel;

import app.media.MediaItem2;
import app.quality.QualityOption;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import settings.AppContext;

import java.util.ArrayList;
import java.util.Objects;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class DownloadOptionClickListener implements View.OnClickListener {
    // Selects which caller's action onClick performs.
    public final int mode;
    /**
     * Owner of the context, settings and view models that the action uses; its concrete type
     * depends on mode.
     */
    public final Object host;
    public final Object payload;
    public final Dialog dialog;
    public final Object item;

    /**
     * Generic constructor: the second argument becomes payload and the third becomes item. A call
     * whose third argument is a String resolves to the more specific overload below instead.
     */
    public DownloadOptionClickListener(Object object, Object object2, Object object3, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = object;
        this.payload = object2;
        this.item = object3;
        this.dialog = dialog;
    }

    /**
     * Picked when the third argument is a String. It stores the second argument as item and the
     * String as payload, the reverse of the generic order. Modes 0, 3 and 9 read their fields in
     * this layout.
     */
    public DownloadOptionClickListener(Object object, Object object2, String string, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = object;
        this.item = object2;
        this.payload = string;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AnimeDetailsHelper animeDetailsHelper = (AnimeDetailsHelper) this.host;
                String string = (String) this.payload;
                ServerGroup serverGroup = (ServerGroup) this.item;
                Dialog dialog = this.dialog;
                // Unlike the other modes, this one closes with dismiss, which tears the dialog
                // down; hide only makes it invisible.
                ViewUtils.startEpisodePlayback(animeDetailsHelper.context, string, animeDetailsHelper.mediaRepository, animeDetailsHelper.settingsManager, serverGroup, true);
                dialog.dismiss();
                return;
            case 1:
                AdCompletionListener adCompletionListener = (AdCompletionListener) this.host;
                ArrayList movieLinkList = (ArrayList) this.payload;
                ServerGroup serverGroup2 = (ServerGroup) this.item;
                Dialog dialog2 = this.dialog;
                // Only the first quality option is used, so the list must not be empty or get(0)
                // throws IndexOutOfBoundsException.
                ViewUtils.openEpisodeLink(adCompletionListener.viewHolder.fragment.context, ((QualityOption) movieLinkList.get(0)).url, serverGroup2, adCompletionListener.viewHolder.fragment.settingsManager);
                dialog2.hide();
                return;
            case 2:
                DownloadController saveMediaConfig = (DownloadController) this.host;
                Download download = (Download) this.payload;
                Context context = (Context) this.item;
                Dialog dialog3 = this.dialog;

                Objects.requireNonNull(saveMediaConfig);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(download.link), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", download.getTitle());
                Bundle bundle = android.support.v4.media.ExternalPlayerIntent.putExtra(intent, "poster", download.getPoster());
                // The Bundle returned by the helper gets the configured User-Agent. It is attached
                // under both the platform HTTP headers key and a plain headers key, so the player
                // can read either one.
                bundle.putString("User-Agent", saveMediaConfig.viewHolder.outer.userAgent.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                // The dialog is hidden only when the player actually starts; on the fallback path
                // it stays on screen.
                try {
                    context.startActivity(intent);
                    dialog3.hide();
                    return;
                } catch (ActivityNotFoundException unused) {
                    // The player is missing, so this opens that package's store listing instead.
                    // If nothing handles the market scheme either, the click ends with no visible
                    // effect.
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    try {
                        context.startActivity(intent2);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                    return;
                }
            case 3:
                DownloadController saveMediaConfig2 = (DownloadController) this.host;
                Download download2 = (Download) this.item;
                String string3 = (String) this.payload;
                Dialog dialog4 = this.dialog;
                // The download and the chosen String go to the controller, which owns starting the
                // transfer; the dialog is then hidden.
                saveMediaConfig2.startDownload(download2, string3);
                dialog4.hide();
                return;
            case 4:
                QualitySelectionCallback qualitySelectionCallback = (QualitySelectionCallback) this.host;
                ArrayList list = (ArrayList) this.payload;
                Media movieModel = (Media) this.item;
                Dialog dialog5 = this.dialog;
                // Opens the first quality option against the first episode of the media's first
                // season, so all three lists must be non-empty.
                ViewUtils.openInVlc(qualitySelectionCallback.host.outer.context, ((QualityOption) list.get(0)).url, (ServerGroup) ((SeasonItem) movieModel.getSeasons().get(0)).getEpisodes().get(0), qualitySelectionCallback.host.outer.settingsManager);
                dialog5.hide();
                return;
            case 5:
                MoviesAdapter.MovieViewHolder.MovieLinksCallback movieLinksCallback = (MoviesAdapter.MovieViewHolder.MovieLinksCallback) this.host;
                ArrayList arrayList = (ArrayList) this.payload;
                Media media = (Media) this.item;
                Dialog dialog6 = this.dialog;
                ViewUtils.openEpisodeLink(movieLinksCallback.row.outer.context, ((QualityOption) arrayList.get(0)).url, (ServerGroup) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0), movieLinksCallback.row.outer.settingsManager);
                dialog6.hide();
                return;
            case 6:
                SeriesAdapter.SeriesViewHolder.DetailsItemHolder detailsItemHolder = (SeriesAdapter.SeriesViewHolder.DetailsItemHolder) this.host;
                ArrayList arrayList2 = (ArrayList) this.payload;
                ServerGroup serverGroup3 = (ServerGroup) this.item;
                Dialog dialog7 = this.dialog;
                // Modes 6 and 7 run the same stream helper and differ only in which holder
                // supplies the context and settings.
                ViewUtils.openEpisodeStream(detailsItemHolder.row.outer.context, ((QualityOption) arrayList2.get(0)).url, serverGroup3, detailsItemHolder.row.outer.settingsManager);
                dialog7.hide();
                return;
            case 7:
                EpisodeStreamCallback episodeStreamCallback = (EpisodeStreamCallback) this.host;
                ArrayList arrayList3 = (ArrayList) this.payload;
                ServerGroup serverGroup4 = (ServerGroup) this.item;
                Dialog dialog8 = this.dialog;
                ViewUtils.openEpisodeStream(episodeStreamCallback.viewHolder.outer.context, ((QualityOption) arrayList3.get(0)).url, serverGroup4, episodeStreamCallback.viewHolder.outer.settingsManager);
                dialog8.hide();
                return;
            case 8:
                EpisodeLinkLoadListener episodeLinkLoadListener = (EpisodeLinkLoadListener) this.host;
                ArrayList arrayList4 = (ArrayList) this.payload;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.item;
                Dialog dialog9 = this.dialog;
                // Modes 1, 5, 6, 7 and 8 all open the same first-option link and differ only in
                // which helper they call and what they pass with it.
                ViewUtils.openLatestEpisodeStream(episodeLinkLoadListener.activity, ((QualityOption) arrayList4.get(0)).url, latestEpisodes, episodeLinkLoadListener.activity.settingsManager);
                dialog9.hide();
                return;
            case 9:
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.host;
                EditText editText = (EditText) this.item;
                String str = (String) this.payload;
                Dialog dialog10 = this.dialog;
                int requestCode = SerieDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(serieDetailsActivity);
                // The first getText result is discarded. When the text is null, the branch below
                // is skipped, so nothing is submitted and the dialog stays open.
                editText.getText();
                if (editText.getText() != null) {
                    SerieDetailViewModel model = serieDetailsActivity.serieViewModel;
                    String message = editText.getText().toString();
                    CompositeDisposable disposables = model.disposables;
                    // The report request carries the current access token and the String payload.
                    // It subscribes on the io scheduler and delivers on the main thread, and the
                    // subscription is kept in the model's disposables.
                    Observable single = model.mediaRepository.submitReport(model.tokenManager.getToken().accessToken, str, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    MutableLiveData<Report> reportResult = model.reportResult;
                    Objects.requireNonNull(reportResult);
                    // Captures the value held before submitting, so the observer below can ignore
                    // it.
                    Report previousReport = reportResult.getValue();
                    // Successful results are posted into reportResult; failures go to the error
                    // callback bound to the model.
                    ReportPoster reportPoster = new ReportPoster(reportResult, 2);
                    SingleArgCallback errorCallback = new SingleArgCallback(model, 13);
                    disposables.add(single.subscribe(reportPoster, errorCallback));
                    // The observer is registered in the model's disposables container.
                    // The dialog is handed to this observer and is not closed here, so it stays
                    // open until a report result arrives.
                    ResultObserver2 resultObserver = new ResultObserver2(serieDetailsActivity, dialog10, 3);
                    // Removes this activity's earlier observers first, so repeated clicks do not
                    // stack handlers on the same LiveData.
                    reportResult.removeObservers(serieDetailsActivity);
                    // LiveData hands its current value to a newly active observer, and the
                    // reference check drops that stale value. Only a report different from
                    // previousReport reaches the dialog observer. Example: if R1 is held when the
                    // click happens, observe first sees R1 and skips it, then forwards the new R2.
                    reportResult.observe(serieDetailsActivity, report -> {
                        if (report != previousReport) {
                            resultObserver.onChanged(report);
                        }
                    });
                }
                return;
            default:
                CastQualityFallback castQualityFallback = (CastQualityFallback) this.host;
                ArrayList movieLinkList2 = (ArrayList) this.payload;
                Media movieModel2 = (Media) this.item;
                Dialog dialog11 = this.dialog;
                // Context comes from the fallback's ad configuration holder. The stream opens with
                // the first quality option and the media's first video, so both lists must be
                // non-empty.
                Context context2 = castQualityFallback.callback.holder.adConfigs.context;
                String link = ((QualityOption) movieLinkList2.get(0)).url;
                AppContext settingsManager = castQualityFallback.callback.holder.adConfigs.settingsManager;
                ViewUtils.openMediaStream(context2, link, movieModel2, movieModel2.getVideos().get(0));
                dialog11.hide();
        }
    }
}
