/*
 * Routes many UI and reactive callbacks through one class: the constructor pairs a target object
 * with an integer kind, and each interface method casts the target to the type that kind expects
 * before acting on it. Browser, download list, settings, login, player and streaming screens all
 * go through it, so a dispatcher must only be invoked through the interface its kind was meant
 * for; a wrong pairing throws ClassCastException. onPreferenceClick and test ignore kind
 * altogether, and kinds a method does not list either fall to its default branch or, in
 * onActivityResult, do nothing.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.exceptions.Exceptions;

import com.criteo.publisher.DownloadsErrorLogger;
import com.quabevia.R;
import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserViewModel;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.PlayerViewModel;
import com.quabevia.ui.viewmodels.SettingsViewModel;
import com.quabevia.ui.viewmodels.StreamingGenresViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import app.ui.browser.Notifier;

import app.listeners2.AnimeDetailsHelper;

import app.ui.home.SeriesFragment;

import app.download.InfoAndPiecesCallback;

import io.reactivex.Single;
import io.reactivex.Scheduler;

import app.streaming.StreamingFragment;

import app.ui.listeners2.DownloadFilter;
import app.ui.listeners2.DownloadsAdapter;
import app.ui.listeners2.DownloadsPresenter;

import app.prefs.PreferenceStore;
import app.settings.BrowserSettingsFragment;
import app.settings.NotificationSettingsFragment;
import app.factory.CompositeState;
import app.webview.WebCookies;

import actions.ConsumerAction;
import actions.RunnableAction;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.util.Log;

public final class CallbackDispatcher implements ActivityResultCallback, Action, Notifier.Listener, Consumer, InfoAndPiecesCallback, Preference.OnPreferenceClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    /**
     * Its runtime type must match what the handling method's case for kind casts to.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void accept(Object value) {
        // Every branch runs inside a try so any throwable is passed through rethrow without being
        // wrapped.
        try {
            switch (this.kind) {
                case 2:
                    BrowserActivity browserActivity = (BrowserActivity) this.target;
                    BrowserViewModel.PageRequest request = (BrowserViewModel.PageRequest) value;
                    BrowserViewModel viewModel = browserActivity.viewModel;
                    WebView webView = browserActivity.webView;
                    // The current page stops before the request is handled, and the view model is
                    // flagged as stopped with an unknown page state; postValue lets this run off
                    // the main thread.
                    webView.stopLoading();
                    viewModel.loadingStopped = true;
                    viewModel.pageState.postValue(BrowserViewModel.PageState.UNKNOWN);
                    browserActivity.handleRequest(request.url);
                    return;
                case 3:
                    DownloadsPresenter presenter = (DownloadsPresenter) this.target;
                    Boolean bool = (Boolean) value;
                    CompositeDisposable disposables = presenter.disposables;
                    // Kind 3 reloads every stored download on the io scheduler, maps the rows with
                    // a mapper bound to the presenter, and delivers them to the adapter on the
                    // main thread; the emitted Boolean only triggers this.
                    Single task = presenter.repository.store.database.dao().loadAll().subscribeOn(Schedulers.io());
                    com.stripe.android.googlepaylauncher.DownloadRowsHandlers mapper = new com.stripe.android.googlepaylauncher.DownloadRowsHandlers(presenter, 2);
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    DownloadsAdapter adapter = presenter.adapter;
                    ConsumerAction onSuccess = new ConsumerAction(adapter, 6);
                    DownloadsErrorLogger onError = DownloadsErrorLogger.INSTANCE;
                    // Adding the subscription to the presenter's disposables lets it be cancelled
                    // together with the presenter's other work; errors go to the shared error
                    // logger.
                    disposables.add(task.map(mapper).observeOn(mainScheduler).subscribe(onSuccess, onError));
                    return;
                case 8:
                    // Kinds 8, 10 and 11 hand the throwable to their view model's static error
                    // handler.
                    LoginViewModel loginViewModel = (LoginViewModel) this.target;
                    LoginViewModel.handleError(loginViewModel, (Throwable) value);
                    return;
                case 10:
                    PlayerViewModel playerViewModel = (PlayerViewModel) this.target;
                    PlayerViewModel.handleError(playerViewModel, (Throwable) value);
                    return;
                case 11:
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                    SettingsViewModel.handleError(settingsViewModel, (Throwable) value);
                    return;
                default:
                    StreamingGenresViewModel streamingGenresViewModel = (StreamingGenresViewModel) this.target;
                    Throwable error = (Throwable) value;
                    // Every unlisted kind only logs the error message; a throwable with no message
                    // logs the text null after the prefix.
                    Log.e("CallbackDispatcher", String.format("In onError()%s", new Object[]{error.getMessage()}));
                    return;
            }
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    public final void onRefresh() {
        switch (this.kind) {
            case 6:
                SeriesFragment seriesFragment = (SeriesFragment) this.target;
                // Kind 6 shows the progress bar, detaches the snap helper, fling listener and page
                // indicator observer so reload starts without them, then stops the swipe spinner
                // at once, leaving the progress bar as the loading sign.
                seriesFragment.binding.progressBar.setVisibility(0);
                seriesFragment.snapHelper = null;
                seriesFragment.binding.recyclerView.setOnFlingListener(null);
                seriesFragment.adapter.unregisterAdapterDataObserver(seriesFragment.binding.indicator.getAdapterDataObserver());
                seriesFragment.reload();
                seriesFragment.binding.swipeRefresh.setRefreshing(false);
                return;
            default:
                StreamingFragment streamingFragment = (StreamingFragment) this.target;
                // Other kinds show a fully opaque progress bar and remove the content from layout
                // before the delayed loading display.
                streamingFragment.binding.progressBar.setVisibility(0);
                streamingFragment.binding.progressBar.setAlpha(1.0f);
                streamingFragment.binding.content.setVisibility(8);
                streamingFragment.showLoadingDelayed();
                // Two seconds later a runnable of kind 3 runs against the fragment on the main
                // thread.
                new Handler(Looper.getMainLooper()).postDelayed(new RunnableAction(streamingFragment, 3), 2000);
                return;
        }
    }

    public final boolean onPreferenceClick(Preference preference) {
        BrowserSettingsFragment settingsFragment = (BrowserSettingsFragment) this.target;
        // Any click clears all browser cookies and confirms with a short snackbar; returning true
        // marks the click as handled.
        WebCookies.deleteAll();
        Snackbar.make(settingsFragment.rootView, R.string.pref_browser_delete_cookies_done, -1).show();
        return true;
    }

    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                // A null result intent gives a null action, which fails the comparison and only
                // refreshes the bookmark state.
                if ("action_open_bookmark".equals(data == null ? null : data.getAction())) {
                    BrowserBookmark bookmark = (BrowserBookmark) data.getParcelableExtra("bookmark");
                    // An open-bookmark result without a bookmark extra does nothing, not even a
                    // bookmark state refresh.
                    if (bookmark != null) {
                        browserActivity.viewModel.url.set(bookmark.url);
                        browserActivity.viewModel.loadUrl(browserActivity.webView);
                        return;
                    }
                    return;
                }
                browserActivity.updateBookmarkState();
                return;
            case 1:
                NotificationSettingsFragment notificationFragment = (NotificationSettingsFragment) this.target;
                ActivityResult activityResult2 = (ActivityResult) result;
                Intent data2 = activityResult2.getData();
                // Only an OK result (code -1) with data and a picked ringtone URI is acted on;
                // cancelling leaves the stored sound untouched.
                if (activityResult2.getResultCode() == -1 && data2 != null) {
                    Uri uri = (Uri) data2.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                    if (uri != null) {
                        Preference preference = notificationFragment.findPreference(notificationFragment.getString(R.string.pref_key_notify_sound));
                        // The summary shows the ringtone's title only when the preference is
                        // found, but the URI is saved either way.
                        if (preference != null) {
                            Context applicationContext = notificationFragment.getActivity().getApplicationContext();
                            preference.setSummary(RingtoneManager.getRingtone(applicationContext, uri).getTitle(applicationContext));
                        }
                        PreferenceStore preferenceStore = notificationFragment.prefs;
                        String uri2 = uri.toString();
                        // The URI is stored as a string under the same key that located the
                        // preference; apply writes it in the background.
                        preferenceStore.preferences.edit().putString(preferenceStore.context.getString(R.string.pref_key_notify_sound), uri2).apply();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 reports the helper's current state to its listener; any other kind fires
                // the composite state's callback.
                AnimeDetailsHelper helper = ((AnimeDetailsHelper.DetailsHolder) this.target).owner;
                helper.listener.onUpdate(helper.state);
                return;
            default:
                ((CompositeState) this.target).callback.invoke();
                return;
        }
    }

    public final boolean test(InfoAndPieces value) throws Exception {
        DownloadFilter filter = (DownloadFilter) this.target;
        InfoAndPieces infoAndPieces = (InfoAndPieces) value;
        // All four filters must accept the item; evaluation stops at the first rejection, so a
        // type mismatch skips the state, time and query checks.
        return (filter.typeFilter.test(infoAndPieces) && filter.stateFilter.test(infoAndPieces) && filter.timeFilter.test(infoAndPieces)) && filter.queryFilter.test(infoAndPieces);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
