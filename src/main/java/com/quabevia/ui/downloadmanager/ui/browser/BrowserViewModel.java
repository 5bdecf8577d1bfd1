package com.quabevia.ui.downloadmanager.ui.browser;

import android.app.Application;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;
import com.quabevia.ui.downloadmanager.core.storage.BrowserBookmarksDao;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * State of the download browser: the typed address (url), the page shown (currentUrl), the
 * bookmark of that page, the page's loading state, and the download requests the page makes.
 */
public class BrowserViewModel extends AndroidViewModel {

    public enum PageState {
        UNKNOWN,
        PAGE_FINISHED
    }

    /** A file the page asked to download. */
    public static class PageRequest {
        public final String url;

        public PageRequest(String url) {
            this.url = url;
        }
    }

    public final ObservableField<String> url = new ObservableField<>("");
    public final ObservableField<String> currentUrl = new ObservableField<>();
    public final MutableLiveData<PageState> pageState = new MutableLiveData<>(PageState.UNKNOWN);
    public final PublishSubject<PageRequest> pageRequests = PublishSubject.create();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final BrowserBookmarksDao bookmarksDao;
    /** The bookmark of the page shown; its name is the page title until the user renames it. */
    public BrowserBookmark currentBookmark = new BrowserBookmark("", null, 0);
    /** Set when a load was stopped on purpose, so its end is not reported as a finished page. */
    public boolean loadingStopped;

    public BrowserViewModel(@NonNull Application application) {
        super(application);
        bookmarksDao = AppDatabase.getInstance(application).browserBookmarksDao();
    }

    /** A page began to load: it becomes the current page. */
    public void onPageStarted(String pageUrl) {
        loadingStopped = false;
        setCurrentPage(pageUrl, null);
    }

    /** The page ended loading; a load stopped on purpose is not reported as finished. */
    public void onPageFinished(String pageUrl, String title) {
        setCurrentPage(pageUrl, title);
        pageState.setValue(loadingStopped ? PageState.UNKNOWN : PageState.PAGE_FINISHED);
    }

    private void setCurrentPage(String pageUrl, String title) {
        currentUrl.set(pageUrl);
        url.set(pageUrl);
        currentBookmark = new BrowserBookmark(pageUrl == null ? "" : pageUrl, title == null ? pageUrl : title,
                System.currentTimeMillis());
    }

    /**
     * Loads the typed address. Text without a scheme is taken as a host name and opened over https.
     */
    public void loadUrl(WebView webView) {
        String typed = url.get();
        if (typed == null || typed.trim().isEmpty()) {
            return;
        }
        typed = typed.trim();
        if (Uri.parse(typed).getScheme() == null) {
            typed = "https://" + typed;
        }
        if (!URLUtil.isValidUrl(typed)) {
            return;
        }
        loadingStopped = false;
        url.set(typed);
        webView.loadUrl(typed);
    }

    /** Called by the WebView's download listener: the page offers a file. */
    public void requestDownload(String fileUrl) {
        pageRequests.onNext(new PageRequest(fileUrl));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
