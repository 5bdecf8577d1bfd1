/*
 * Routes callbacks from RxJava, dialog event streams, the AdMob native-ad loader, download
 * filtering and list updates to one of several screens or view models. The kind code given at
 * construction picks the body that runs. One instance implements many listener interfaces, but
 * only accept and run switch on kind, so the code passed in must match both the interface the
 * instance is handed to and the runtime type of target, or the casts throw ClassCastException. The
 * other methods ignore kind and cast target directly: onNativeAdLoaded to an anime details screen,
 * test to a download search filter, apply to a bookmark and notifyAdapter to a list adapter.
 */
package app.listeners2;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quabevia.R;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserBookmarkStore;
import com.quabevia.ui.downloadmanager.ui.errorreport.ErrorReportActivity;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.viewmodels.AnimeViewModel;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.MovieDetailViewModel;
import com.quabevia.ui.viewmodels.PlayerViewModel;
import com.quabevia.ui.viewmodels.SettingsViewModel;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.adapters.MediaListAdapter;
import app.callbacks.ErrorConsumer;
import io.reactivex.rxjava3.functions.Action;
import app.core.EventSource;
import app.dialogs.AlertDialogEvents;
import app.download.InfoAndPiecesCallback;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import app.factory.CompositeState;
import app.listeners3.DialogMediaAdapter;
import app.lists.UpdateDispatcher;
import app.reporting.ErrorReporter;
import app.settings.BatterySettingsFragment;
import app.tasks.BackgroundTask;
import app.ui.browser.FeedbackReportTask;
import app.ui.listeners2.DownloadSearchFilter;

public final class CallbackDispatcher2 implements NativeAd.OnNativeAdLoadedListener, Consumer, InfoAndPiecesCallback, Action, UpdateDispatcher.Callback, ErrorConsumer, EventSource.Listener {
    // Selects which callback body runs.
    public final int kind;
    /**
     * Receiver the chosen body works on; its runtime type depends on kind or on which interface
     * method is called, and no method checks it before casting.
     */
    public final Object target;

    public CallbackDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles one emitted value, which is a Throwable for kinds 1, 9, 10, 11, 13 and the default,
     * and an AlertDialogEvents.Event for kinds 3 and 5. Any kind not listed, including 0, falls to
     * the settings view model handler, so an unexpected kind surfaces as a cast failure there.
     */
    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 1:
                // A failed bookmark insert is logged with its full stack trace, then shown to the
                // user as a short Snackbar on the browser's root layout (duration -1 is
                // Snackbar.LENGTH_SHORT).
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                Throwable bookmarkError = (Throwable) value;
                int browserInitToken = BrowserActivity.INIT_TOKEN;
                Objects.requireNonNull(browserActivity);
                Log.e("BrowserActivity", Log.getStackTraceString(bookmarkError));
                Snackbar.make(browserActivity.rootLayout, R.string.browser_bookmark_add_failed, -1).show();
                break;
            case 3:
                ErrorReportActivity reportActivity = (ErrorReportActivity) this.target;
                AlertDialogEvents.Event reportEvent = (AlertDialogEvents.Event) value;
                int reportInitToken = ErrorReportActivity.INIT_TOKEN;
                Objects.requireNonNull(reportActivity);
                String reportTag = reportEvent.tag;
                // Only events from the dialog tagged error_dialog count, and only while the
                // activity still holds that dialog; events for other tags fall through and do
                // nothing.
                if (reportTag != null && reportTag.equals("error_dialog") && reportActivity.errorDialog != null) {
                    switch (reportEvent.type) {
                        case POSITIVE_BUTTON_CLICKED:
                            // The window may already be gone; then the click is ignored and the
                            // activity stays open, because finish is only reached inside this null
                            // check.
                            Dialog dialog = reportActivity.errorDialog.getDialog();
                            if (dialog != null) {
                                TextInputEditText commentField = (TextInputEditText) dialog.findViewById(R.id.comment);
                                Editable text = commentField.getText();
                                String commentText;
                                // getText can return null, in which case the comment is sent as
                                // null; otherwise it is the typed text, which may be empty.
                                if (text == null) {
                                    commentText = null;
                                } else {
                                    commentText = text.toString();
                                }

                                String comment = commentText;
                                ErrorReporter reporter = reportActivity.errorReporter;
                                Objects.requireNonNull(reporter);
                                // Sending runs on a new thread so it does not block the main
                                // thread; the thread is not joined, so finish is called right away
                                // and the report may still be in progress afterwards.
                                new Thread(new FeedbackReportTask(reporter, comment, null, 2)).start();
                                reportActivity.finish();
                            }
                            break;
                        case NEGATIVE_BUTTON_CLICKED:
                            ErrorReporter declinedReporter = reportActivity.errorReporter;
                            Objects.requireNonNull(declinedReporter);
                            // Declining still hands the reporter to a background task on its own
                            // thread, then closes the screen the same way as sending does.
                            new Thread(new BackgroundTask(declinedReporter, 11)).start();
                            reportActivity.finish();
                            return;
                        default:
                            return;
                    }
                }
                break;
            case 5:
                BatterySettingsFragment batterySettings = (BatterySettingsFragment) this.target;
                AlertDialogEvents.Event batteryEvent = (AlertDialogEvents.Event) value;
                int batteryInitToken = BatterySettingsFragment.INIT_TOKEN;
                Objects.requireNonNull(batterySettings);
                String batteryTag = batteryEvent.tag;
                // Only the negative button of the custom battery dialog triggers the cancel
                // handler; positive clicks and events from other dialogs are ignored.
                if (batteryTag != null && batteryTag.equals("custom_battery_dialog") && batteryEvent.type == AlertDialogEvents.EventType.NEGATIVE_BUTTON_CLICKED) {
                    batterySettings.onBatteryDialogCancelled();
                    return;
                }
                break;
            case 9:
                // Kinds 9, 10, 11 and 13 forward the error to the static onError of the matching
                // view model, passing the view model itself as the first argument.
                AnimeViewModel.onError((AnimeViewModel)this.target, (Throwable)value);
                break;
            case 10:
                LoginViewModel.onError((LoginViewModel)this.target, (Throwable)value);
                break;
            case 11:
                MovieDetailViewModel.onError((MovieDetailViewModel)this.target, (Throwable)value);
                break;
            case 13:
                PlayerViewModel.onError((PlayerViewModel)this.target, (Throwable)value);
                break;
            default:
                SettingsViewModel.onError2((SettingsViewModel)this.target, (Throwable)value);
        }

    }

    /**
     * Installs a freshly loaded native ad into the details screen, replacing any ad shown before.
     * Each optional asset is shown only when the ad supplies it: a missing body, call to action,
     * price, store, rating or advertiser is set INVISIBLE (4), so the layout keeps its space,
     * while a missing icon is set GONE (8) and collapses.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AnimeDetailsActivity actity = (AnimeDetailsActivity)this.target;
        int initToken = AnimeDetailsActivity.INIT_TOKEN;
        // If the screen is going away, the ad has nowhere to go, so it is destroyed at once to
        // release it and nothing is inflated.
        if(actity.isDestroyed() || actity.isFinishing() || actity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }

        // The screen holds one native ad at a time; the previous one is destroyed before the
        // reference is overwritten, so it is not left alive.
        if(actity.admobNativeAd != null) {
            actity.admobNativeAd.destroy();
        }

        actity.admobNativeAd = nativeAd;
        // Inflated with a null parent, so the view stays detached until it is added to the
        // container below. Each asset view is registered with the NativeAdView before setNativeAd
        // is called.
        NativeAdView view = (NativeAdView)actity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        view.setMediaView((MediaView)view.findViewById(R.id.ad_media));
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStarRatingView(view.findViewById(R.id.ad_stars));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        ((TextView)view.getHeadlineView()).setText(nativeAd.getHeadline());
        // Headline and media content are set without a null check, unlike the assets that follow.
        view.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if(nativeAd.getBody() == null) {
            view.getBodyView().setVisibility(4);
        } else {
            view.getBodyView().setVisibility(0);
            ((TextView)view.getBodyView()).setText(nativeAd.getBody());
        }

        if(nativeAd.getCallToAction() == null) {
            view.getCallToActionView().setVisibility(4);
        } else {
            view.getCallToActionView().setVisibility(0);
            ((Button)view.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if(nativeAd.getIcon() == null) {
            view.getIconView().setVisibility(8);
        } else {
            ((ImageView)view.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            view.getIconView().setVisibility(0);
        }

        if(nativeAd.getPrice() == null) {
            view.getPriceView().setVisibility(4);
        } else {
            view.getPriceView().setVisibility(0);
            ((TextView)view.getPriceView()).setText(nativeAd.getPrice());
        }

        if(nativeAd.getStore() == null) {
            view.getStoreView().setVisibility(4);
        } else {
            view.getStoreView().setVisibility(0);
            ((TextView)view.getStoreView()).setText(nativeAd.getStore());
        }

        if(nativeAd.getStarRating() == null) {
            view.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar)view.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            view.getStarRatingView().setVisibility(0);
        }

        if (nativeAd.getAdvertiser() == null) {
            view.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView)view.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            view.getAdvertiserView().setVisibility(0);
        }

        // The ad is bound last, once every asset is in place; the container is then cleared, so
        // exactly one ad view is displayed.
        view.setNativeAd(nativeAd);
        actity.binding.nativeAdContainer.removeAllViews();
        actity.binding.nativeAdContainer.addView(view);
    }

    /**
     * Runs a deferred action picked by kind: 6 and 8 save the owner's current history through its
     * media repository, and every other kind asks the target's composite state delegate to
     * refresh.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                // The view holder reaches both the history and the repository through its
                // enclosing adapter, outer.
                DialogMediaAdapter.DialogMediaViewHolder mediaOwner = (DialogMediaAdapter.DialogMediaViewHolder)this.target;
                mediaOwner.outer.mediaRepository.saveHistory(mediaOwner.outer.history);
                return;
            case 8:
                EpisodeDetailsActivity episodeActivity = (EpisodeDetailsActivity)this.target;
                episodeActivity.mediaRepository.saveHistory(episodeActivity.history);
                return;
            default:
                ((CompositeState)this.target).delegate.refresh();
        }

    }

    /**
     * Keeps a download when the filter has no query, or when the query, lowercased and trimmed,
     * occurs in the lowercased file name or description. For example, the query " Movie " becomes
     * "movie" and matches the file "MyMovie.mkv". A query of only spaces is not empty, so it trims
     * to "", and since every string contains "", it matches every item.
     */
    @Override
    public final boolean test(InfoAndPieces item) {
        DownloadSearchFilter filter = (DownloadSearchFilter)this.target;
        InfoAndPieces pieces = (InfoAndPieces)item;
        boolean matchAll = true;
        boolean matches;
        boolean isNull = TextUtils.isEmpty(filter.searchQuery);
        if(!isNull) {
            String query = filter.searchQuery.toLowerCase().trim();
            DownloadInfo info = pieces.info;
            String fileName = info.fileName;
            boolean contains = fileName.toLowerCase().contains(query);
            // A null description is skipped, so such items can match only on file name; the file
            // name itself is read without a null check.
            if(contains || info.description != null && info.description.toLowerCase().contains(query)) {
                matches = matchAll;
            }else {
                matches = false;
            }
        } else {
            matches = matchAll;
        }

        return matches;
    }

    /**
     * Whatever Long arrives, the result is the bookmark held as target, so a stream emitting a row
     * id continues with the bookmark instance instead.
     */
    @Override
    public final Object apply(Object value) {
        BrowserBookmark bookmark = (BrowserBookmark)this.target;
        Long rowId = (Long)value;
        int initToken = BrowserBookmarkStore.INIT_TOKEN;
        return bookmark;
    }

    /**
     * Asks the list adapter to rebind every row, without reporting which positions changed.
     */
    public final void notifyAdapter() {
        ((MediaListAdapter)this.target).notifyDataSetChanged();
    }
}
