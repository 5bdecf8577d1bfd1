/*
 * Routes callbacks from several Android, RxJava, paging, Cast and Google Mobile Ads interfaces to
 * one owner object, with the int kind choosing which body runs. Each instance pairs a target with
 * a kind when it is built. Each callback method casts target to the type its branch expects, so a
 * mismatched pair throws ClassCastException only when the callback fires. accept handles
 * preference-key changes, a delete-dialog event, search results and error forwarding. apply turns
 * a query string into a LiveData of paged results, and run saves history. onCastStateChanged and
 * onNativeAdLoaded ignore kind and always cast target to one activity type.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.service.DownloadService;
import com.quabevia.ui.downloadmanager.service.RescheduleAllWorker;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.viewmodels.AnimeViewModel;
import com.quabevia.ui.viewmodels.HomeViewModel;
import com.quabevia.ui.viewmodels.MovieDetailViewModel;
import com.quabevia.ui.viewmodels.PlayerViewModel;
import com.quabevia.ui.viewmodels.SettingsViewModel;
import com.quabevia.ui.viewmodels.StreamingGenresViewModel;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastStateListener;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executor;

import ads.PlaybackBinder;
import ja.SearchResponse;
import mb.BaseAlertDialog;
import app.ui.listeners2.DownloadListFragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import app.listeners3.DialogMediaAdapter;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import y9.StreamingDataSourceFactory;
import app.network.headers.ApiService;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Action;
import androidx.paging.LivePagedListBuilder;

/**
 * One instance can be passed wherever any of these single-method interfaces is needed. The kinds
 * each method handles overlap: accept uses 0, 1, 2, 7 to 11 and a default, apply uses 0 and a
 * default, and run uses 3 and a default. So the meaning of a kind depends on which method is
 * called.
 */
public final class CallbackDispatcher implements Consumer,
        Action,
        NativeAd.OnNativeAdLoadedListener,
        CastStateListener,
        Function,
        androidx.arch.core.util.Function {

    // Selects which callback body runs for the wrapped target.
    public final int kind;
    /**
     * Owner the callback acts on. Its runtime type must match what the branch for kind casts it
     * to, and nothing checks this beforehand.
     */
    public final Object target;

    /**
     * Stores the pair without validation. A kind not listed in a method's switch falls to that
     * method's default branch; for example, kind 5 passed to accept treats target as a
     * SettingsViewModel.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The type of value depends on kind: a preference key String for kinds 0 and 1, a dialog event
     * for 2, a search response for 7, and a Throwable for 8 onward and any unlisted kind.
     */
    @Override
    public final void accept(Object value) {
        // Set only for key changes that affect when downloads may run. The custom battery key
        // refreshes battery state without rescheduling.
        boolean reschedule = false;
        switch (this.kind) {
            case 0:
                DownloadScheduler scheduler = (DownloadScheduler) this.target;
                String key = (String) value;
                // The unmetered-only and roaming keys both change network constraints, so either
                // one triggers a network refresh and a full reschedule. The key strings are
                // resolved from resources on every call.
                if (key.equals(scheduler.context.getString(R.string.pref_key_umnetered_connections_only)) || key.equals(scheduler.context.getString(R.string.pref_key_enable_roaming))) {
                    scheduler.onNetworkSettingsChanged();
                    reschedule = true;
                } else if (key.equals(scheduler.context.getString(R.string.pref_key_download_only_when_charging)) || key.equals(scheduler.context.getString(R.string.pref_key_battery_control))) {
                    scheduler.onBatterySettingsChanged();
                    reschedule = true;
                } else if (key.equals(scheduler.context.getString(R.string.pref_key_custom_battery_control))) {
                    scheduler.onBatterySettingsChanged();
                }
                // Rescheduling enqueues one WorkManager job tagged reschedule that runs
                // RescheduleAllWorker, then calls scheduler.refresh. No unique-work policy is set,
                // so two quick key changes enqueue two jobs.
                if (reschedule) {
                    Context context = scheduler.context;
                    Random random = Utils.random;
                    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RescheduleAllWorker.class).addTag("reschedule").build();
                    WorkManager.getInstance(context).enqueue(request);
                    scheduler.refresh();
                    return;
                }
                return;
            case 1:
                DownloadService downloadService = (DownloadService) this.target;
                String prefKey = (String) value;
                int serviceCount = DownloadService.instanceCount;
                // Only the keep-CPU-awake key is handled. The new value is read from preferences
                // rather than from value, which carries just the key.
                if (prefKey.equals(downloadService.getString(R.string.pref_key_cpu_do_not_sleep))) {
                    downloadService.setKeepCpuAwake(downloadService.pref.cpuDoNotSleep());
                    return;
                }
                return;
            // Reacts only to events from the dialog tagged delete_download_dialog, and only while
            // the fragment still holds that dialog. Events with another tag or a null tag are
            // ignored.
            case 2:
                DownloadListFragment downloadListFragment = (DownloadListFragment) this.target;
                BaseAlertDialog.Event event = (BaseAlertDialog.Event) value;
                int fragmentCount = DownloadListFragment.instanceCount;
                Objects.requireNonNull(downloadListFragment);
                String dialogTag = event.dialogTag;
                if (dialogTag != null && dialogTag.equals("delete_download_dialog")) {
                    DialogFragment deleteDialog = downloadListFragment.deleteDownloadDialog;
                    if (deleteDialog != null) {
                        BaseAlertDialog.EventType type = event.type;
                        // On a positive click the download is deleted only if the dialog still has
                        // a view and a download is pending; the checkbox decides whether its file
                        // is deleted too. In either case the pending download is then cleared and
                        // the dialog dismissed, so a later event cannot delete it again.
                        if (type == BaseAlertDialog.EventType.POSITIVE_BUTTON_CLICKED) {
                            Dialog dialog = deleteDialog.getDialog();
                            if (dialog != null && downloadListFragment.downloadForDeletion != null) {
                                CompoundButton deleteWithFile = (CheckBox) dialog.findViewById(R.id.delete_with_file);
                                DownloadInfo downloadInfo = downloadListFragment.downloadForDeletion;
                                boolean withFile = deleteWithFile.isChecked();
                                downloadListFragment.viewModel.engine.deleteDownloads(withFile, downloadInfo);
                            }
                            downloadListFragment.downloadForDeletion = null;
                            downloadListFragment.deleteDownloadDialog.dismiss();
                        } else if (type == BaseAlertDialog.EventType.NEGATIVE_BUTTON_CLICKED) {
                            downloadListFragment.downloadForDeletion = null;
                            deleteDialog.dismiss();
                        }
                    }
                }
                return;
            // Shows the search container, then one of two layouts. A null or empty result list
            // hides progress, results, suggestions, history and the results layout, and shows the
            // no-results view (visibility 0 is VISIBLE, 8 is GONE).
            case 7:
                final PlaybackBinder playbackBinder = (PlaybackBinder) this.target;
                final SearchResponse searchResponse = (SearchResponse) value;
                playbackBinder.binding.searchContainer.setVisibility(0);
                if (searchResponse.getResults() == null || searchResponse.getResults().isEmpty()) {
                    playbackBinder.binding.progressBar.setVisibility(8);
                    playbackBinder.binding.resultsRecyclerView.setVisibility(8);
                    playbackBinder.binding.suggestionsLayout.setVisibility(8);
                    playbackBinder.binding.searchHistoryLayout.setVisibility(8);
                    playbackBinder.binding.resultsLayout.setVisibility(8);
                    playbackBinder.binding.noResults.setVisibility(0);
                    return;
                }
                // For a non-empty list the title gets the count; for example, three results give
                // the search_results string followed by " - 3". The list is kept on the binder and
                // handed to the adapter together with the binder's repository, preferences and
                // managers.
                TextView textView = playbackBinder.binding.searchResultsTitle;
                textView.setText(playbackBinder.getString(R.string.search_results) + " - " + searchResponse.getResults().size());
                playbackBinder.searchResults = searchResponse.getResults();
                playbackBinder.binding.progressBar.setVisibility(8);
                playbackBinder.binding.resultsRecyclerView.setVisibility(0);
                playbackBinder.binding.suggestionsLayout.setVisibility(8);
                playbackBinder.binding.searchHistoryLayout.setVisibility(8);
                playbackBinder.binding.resultsLayout.setVisibility(0);
                playbackBinder.binding.clearResults.setVisibility(0);
                playbackBinder.searchAdapter.addToContent(searchResponse.getResults(), playbackBinder.requireActivity(), playbackBinder.sharedPreferences, playbackBinder.mediaRepository, playbackBinder.authManager, playbackBinder.settingsManager, playbackBinder.tokenManager);
                playbackBinder.binding.noResults.setVisibility(8);
                return;
            // Kinds 8 to 11 and the default pass the Throwable to the matching view model's static
            // error handler. The default assumes a SettingsViewModel target, so any other
            // unexpected kind fails with ClassCastException unless target happens to be one.
            case 8:
                AnimeViewModel.handleError((AnimeViewModel) this.target, (Throwable) value);
                return;
            case 9:
                HomeViewModel.handleError((HomeViewModel) this.target, (Throwable) value);
                return;
            case 10:
                MovieDetailViewModel.handleError((MovieDetailViewModel) this.target, (Throwable) value);
                return;
            case 11:
                PlayerViewModel.handleError((PlayerViewModel) this.target, (Throwable) value);
                return;
            default:
                SettingsViewModel.handleError((SettingsViewModel) this.target, (Throwable) value);
                return;
        }
    }

    /**
     * Maps a query string to a fresh LiveData of PagedList pages. Each call builds a new data
     * source factory bound to that query, so results from earlier queries are not reused.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                String query = (String) input;
                ApiService apiService = easyPlexMainPlayer.mediaRepository.apiService;
                StreamingDataSourceFactory dataSourceFactory = new StreamingDataSourceFactory(query, apiService);
                PagedList.Config config = easyPlexMainPlayer.pagingConfig;
                // A null paging config fails here.
                return new LivePagedListBuilder<>(dataSourceFactory, config).build();
            }
            // Same construction as kind 0, but the API service comes from the view model's
            // repository and the paging config from the view model.
            default: {
                StreamingGenresViewModel streamingGenresViewModel = (StreamingGenresViewModel) this.target;
                String query = (String) input;
                ApiService apiService = streamingGenresViewModel.repository.apiService;
                StreamingDataSourceFactory dataSourceFactory = new StreamingDataSourceFactory(query, apiService);
                PagedList.Config config = streamingGenresViewModel.pagingConfig;
                return new LivePagedListBuilder<>(dataSourceFactory, config).build();
            }
        }
    }

    /**
     * Shows the Cast introduction whenever the new state is anything other than 1, which in the
     * Cast framework is NO_DEVICES_AVAILABLE. It is therefore called on each change to a state
     * where a device is available, connecting or connected.
     */
    @Override
    public final void onCastStateChanged(int newState) {
        MovieNotificationLaunchActivity movieNotificationLaunchActivity = (MovieNotificationLaunchActivity) this.target;
        int launchCount = MovieNotificationLaunchActivity.instanceCount;
        // A null target fails here with NullPointerException before any state is read.
        Objects.requireNonNull(movieNotificationLaunchActivity);
        if (newState != 1) {
            movieNotificationLaunchActivity.showCastIntro();
        }
    }

    /**
     * Binds a freshly loaded native ad into the details screen. If the activity is destroyed,
     * finishing or being recreated for a configuration change, the ad is destroyed at once and
     * nothing is shown, so no ad outlives its screen.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
        int activityCount = MovieDetailsActivity.instanceCount;
        if (movieDetailsActivity.isDestroyed() || movieDetailsActivity.isFinishing() || movieDetailsActivity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // Any previously held ad is destroyed before the new one replaces it, so the activity
        // holds at most one live ad.
        NativeAd nativeAd2 = movieDetailsActivity.admobNativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        movieDetailsActivity.admobNativeAd = nativeAd;
        // The layout is inflated with a null parent, and each asset view is registered with the
        // NativeAdView before any content is set.
        NativeAdView nativeAdView = (NativeAdView) movieDetailsActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        // Headline and media are required. A missing headline view or null media content throws
        // NullPointerException instead of hiding the view.
        TextView textView = (TextView) nativeAdView.getHeadlineView();
        Objects.requireNonNull(textView);
        textView.setText(nativeAd.getHeadline());
        MediaView mediaView = nativeAdView.getMediaView();
        Objects.requireNonNull(mediaView);
        MediaContent mediaContent = nativeAd.getMediaContent();
        Objects.requireNonNull(mediaContent);
        mediaView.setMediaContent(mediaContent);
        // Optional assets follow one pattern: a null asset hides its view, otherwise the view is
        // shown and filled. Body, call to action, price, store, rating and advertiser use
        // INVISIBLE (4) and keep their space; the icon uses GONE (8) and frees it.
        if (nativeAd.getBody() == null) {
            View bodyView = nativeAdView.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(4);
        } else {
            View bodyView2 = nativeAdView.getBodyView();
            Objects.requireNonNull(bodyView2);
            bodyView2.setVisibility(0);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            View callToActionView = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(4);
        } else {
            View callToActionView2 = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView2);
            callToActionView2.setVisibility(0);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            View iconView = nativeAdView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(8);
        } else {
            ImageView imageView = (ImageView) nativeAdView.getIconView();
            Objects.requireNonNull(imageView);
            imageView.setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(0);
        }
        if (nativeAd.getPrice() == null) {
            View priceView = nativeAdView.getPriceView();
            Objects.requireNonNull(priceView);
            priceView.setVisibility(4);
        } else {
            View priceView2 = nativeAdView.getPriceView();
            Objects.requireNonNull(priceView2);
            priceView2.setVisibility(0);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            View storeView = nativeAdView.getStoreView();
            Objects.requireNonNull(storeView);
            storeView.setVisibility(4);
        } else {
            View storeView2 = nativeAdView.getStoreView();
            Objects.requireNonNull(storeView2);
            storeView2.setVisibility(0);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            View starRatingView = nativeAdView.getStarRatingView();
            Objects.requireNonNull(starRatingView);
            starRatingView.setVisibility(4);
        } else {
            RatingBar ratingBar = (RatingBar) nativeAdView.getStarRatingView();
            Objects.requireNonNull(ratingBar);
            ratingBar.setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(0);
        }
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = nativeAdView.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            advertiserView.setVisibility(4);
        } else {
            TextView textView2 = (TextView) nativeAdView.getAdvertiserView();
            Objects.requireNonNull(textView2);
            textView2.setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(0);
        }
        // setNativeAd runs only after all asset views are filled. The container is then cleared so
        // that only this ad view is shown.
        nativeAdView.setNativeAd(nativeAd);
        movieDetailsActivity.binding.nativeAdContainer.removeAllViews();
        movieDetailsActivity.binding.nativeAdContainer.addView(nativeAdView);
    }

    /**
     * Saves the current history through the repository. Kind 3 reads the adapter behind a
     * view-holder target, and any other kind treats target as the player activity. The history
     * object is read when run is called, not when the callback is built.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                DialogMediaAdapter dialogMediaAdapter = ((DialogMediaAdapter.DialogMediaViewHolder) this.target).outer;
                dialogMediaAdapter.mediaRepository.saveHistory(dialogMediaAdapter.history);
                return;
            default:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                easyPlexMainPlayer.mediaRepository.saveHistory(easyPlexMainPlayer.history);
                return;
        }
    }
}
