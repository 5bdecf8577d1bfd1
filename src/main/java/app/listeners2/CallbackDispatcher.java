/*
 * Adapts one target object to several framework callbacks: cast state, native ad loading,
 * bottom-navigation selection, overlay dismissal, and the RxJava Action and Consumer interfaces.
 * Each method casts target to the type it expects, so a target built for one callback throws
 * ClassCastException if another is invoked. The RxJava 2 and RxJava 3 Consumer interfaces share
 * the single accept method. Only run and accept branch on kind; the other methods always use
 * target alone.
 */
package app.listeners2;

import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quabevia.R;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.MovieDetailViewModel;
import com.quabevia.ui.viewmodels.PlayerViewModel;
import com.quabevia.ui.viewmodels.SettingsViewModel;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Objects;

import ads.PlaybackBinder;
import callbacks.ListenerRegistry;
import callbacks.RegistryListener;
import downloads.DownloadsFragment;
import app.genres.GenresFragment;
import app.ui.home.SeriesFragment;
import app.listeners.DownloadTask;
import app.streaming.StreamingFragment;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Action;

// One class for many callback interfaces; kind selects the behaviour where an interface is shared.
public final class CallbackDispatcher implements Action, NavigationBarView.OnItemSelectedListener, io.reactivex.functions.Consumer, IntroductoryOverlay.OnOverlayDismissedListener, CastStateListener, NativeAd.OnNativeAdLoadedListener, Consumer {
    /**
     * run treats 0 specially and any other value as a download task; accept handles 2, 3, 4 and 9
     * to 12, and sends every other value to the streaming detail view model.
     */
    public final int kind;
    /**
     * Receiver of every callback; its expected type depends on the method called and on kind.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCastStateChanged(int state) {
        SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.target;
        int flags = SerieDetailsActivity.DEFAULT_FLAGS;
        Objects.requireNonNull(serieDetailsActivity);
        // State 1 is CastState.NO_DEVICES_AVAILABLE in the Cast framework, so the intro is shown
        // for every other state, including not connected, connecting and connected.
        if (state != 1) {
            serieDetailsActivity.showCastIntro();
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
        int flags = StreamingetailsActivity.DEFAULT_FLAGS;
        // If the screen is going away, the new ad is destroyed at once and nothing is attached or
        // stored.
        if (streamingetailsActivity.isDestroyed() || streamingetailsActivity.isFinishing() || streamingetailsActivity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // The ad already held is destroyed before it is replaced, so the activity keeps at most
        // one live native ad.
        NativeAd previousAd = streamingetailsActivity.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        streamingetailsActivity.nativeAd = nativeAd;
        // Inflated without a parent; the view is attached to the ad container at the end.
        NativeAdView nativeAdView = (NativeAdView) streamingetailsActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // Visibility 4 is INVISIBLE and 0 is VISIBLE. A missing text asset keeps its space, so the
        // layout does not shift.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(4);
        } else {
            nativeAdView.getBodyView().setVisibility(0);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(4);
        } else {
            nativeAdView.getCallToActionView().setVisibility(0);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The icon uses 8 (GONE) instead, so a missing icon takes no space.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(0);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(4);
        } else {
            nativeAdView.getPriceView().setVisibility(0);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(4);
        } else {
            nativeAdView.getStoreView().setVisibility(0);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(0);
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(0);
        }
        // The container is cleared first, so only the newest ad view is shown.
        streamingetailsActivity.binding.adContainer.removeAllViews();
        streamingetailsActivity.binding.adContainer.addView(nativeAdView);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        BaseActivity baseActivity = (BaseActivity) this.target;
        int flags = BaseActivity.DEFAULT_FLAGS;
        Objects.requireNonNull(baseActivity);
        // The home item and any unknown id fall to the default branch. Each fragment is tagged
        // with its class's simple name. Every branch returns true, which NavigationBarView treats
        // as marking the item selected.
        switch (menuItem.getItemId()) {
            case R.id.navigation_browse:
                baseActivity.loadFragment(new GenresFragment(), GenresFragment.class.getSimpleName());
                return true;
            case R.id.navigation_download:
                baseActivity.loadFragment(new DownloadsFragment(), DownloadsFragment.class.getSimpleName());
                return true;
            case R.id.navigation_live:
                baseActivity.loadFragment(new StreamingFragment(), StreamingFragment.class.getSimpleName());
                return true;
            case R.id.navigation_search:
                // The search item loads a PlaybackBinder.
                baseActivity.loadFragment(new PlaybackBinder(), PlaybackBinder.class.getSimpleName());
                return true;
            default:
                baseActivity.loadFragment(new SeriesFragment(), SeriesFragment.class.getSimpleName());
                return true;
        }
    }

    @Override
    public final void onOverlayDismissed() {
        ((MovieDetailsActivity) this.target).introductoryOverlay = null;
    }

    @Override
    public final void run() {
        // Both branches hand the target's stored result to its listener's onComplete. Kind 0
        // expects an AnimeDetailsHelper; any other kind expects a DownloadTask.
        switch (this.kind) {
            case 0:
                AnimeDetailsHelper animeDetailsHelper = (AnimeDetailsHelper) this.target;
                animeDetailsHelper.listener.onComplete(animeDetailsHelper.result);
                return;
            default:
                DownloadTask downloadTask = (DownloadTask) this.target;
                downloadTask.listener.onComplete(downloadTask.result);
                return;
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 2:
                ListenerRegistry registry = (ListenerRegistry) this.target;
                // The error is always logged under tag "k". Listeners are told of the failure only
                // while the registry is active; null entries in the list are skipped.
                Throwable error = (Throwable) value;
                ListenerRegistry instance = ListenerRegistry.INSTANCE;
                Objects.requireNonNull(registry);
                Log.e("k", Log.getStackTraceString(error));
                if (registry.isActive()) {
                    for (RegistryListener listener : registry.listeners) {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                    return;
                }
                return;
            case 3:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                BrowserBookmark browserBookmark = (BrowserBookmark) value;
                // -1 is Snackbar.LENGTH_SHORT. The edit action reuses SwitchClickListener with
                // kind 1 for the saved bookmark.
                Snackbar snackbar = Snackbar.make(browserActivity.rootLayout, R.string.browser_bookmark_added, -1);
                SwitchClickListener editListener = new SwitchClickListener(browserActivity, browserBookmark, 1);
                snackbar.setAction(R.string.browser_bookmark_edit_menu, editListener);
                snackbar.show();
                // The flag is true only when the saved URL equals the page shown now. If the user
                // has moved on since the save was requested, the flag stays false.
                browserActivity.bookmarked = browserBookmark.url.equals(browserActivity.viewModel.currentUrl.get());
                return;
            case 4:
                BrowserBookmarksActivity browserBookmarksActivity = (BrowserBookmarksActivity) this.target;
                List list = (List) value;
                int flags = BrowserBookmarksActivity.DEFAULT_FLAGS;
                // The emitted list is passed whole to the activity to display.
                browserBookmarksActivity.showBookmarks(list);
                return;
            case 9:
                // Cases 9 to 12 and the default only forward the error to the static handleError
                // of the matching view model.
                LoginViewModel.handleError((LoginViewModel) this.target, (Throwable) value);
                return;
            case 10:
                MovieDetailViewModel.handleError((MovieDetailViewModel) this.target, (Throwable) value);
                return;
            case 11:
                PlayerViewModel.handleError((PlayerViewModel) this.target, (Throwable) value);
                return;
            case 12:
                SettingsViewModel.handleError((SettingsViewModel) this.target, (Throwable) value);
                return;
            default:
                StreamingDetailViewModel.handleError((StreamingDetailViewModel) this.target, (Throwable) value);
                return;
        }
    }
}
