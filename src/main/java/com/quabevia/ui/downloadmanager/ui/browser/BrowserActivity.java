/*
 * A WebView browser with an editable address bar, a bookmark menu item and screens for bookmarks
 * and settings. The address text and viewModel.url are kept in step in both directions. Page start
 * and finish events are reported to the view model. A page's download request is passed to the
 * view model by URL, and its pageRequests stream is handled on the main thread. After a page or an
 * edited bookmark, updateBookmarkState looks the current URL up in the bookmarks DAO and sets the
 * menu from the result. Every Rx subscription goes into one CompositeDisposable, which is cleared
 * in onDestroy.
 */
package com.quabevia.ui.downloadmanager.ui.browser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.ScreenCallback;
import app.handlers.BrowserConsumer;
import app.handlers.BrowserKeyListener;
import app.handlers.BrowserLongClickListener;
import app.handlers.CallbackDispatcher;
import app.handlers.FocusChangeListener;
import app.handlers.ResultDispatcher;
import app.listeners2.CallbackDispatcher2;
import app.listeners2.ResultObserver;
import app.ui.browser.BrowserSettingsFragment;
import app.ui.browser.DialogActionClickListener;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.EditBookmarkActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The download browser: a WebView with an address bar and bookmarks. A file the page offers for
 * download opens the add-download dialog.
 */
public class BrowserActivity extends AppCompatActivity {
    public static final int initFlag = 0;
    public static final int INIT_TOKEN = 0;
    public static final int INIT_MARKER = 0;

    public BrowserViewModel viewModel;
    public WebView webView;
    public View addressBar;
    public EditText addressInput;
    public ImageButton clearButton;
    public View rootView;
    public View rootLayout;
    /** The page shown is in the bookmarks. */
    public boolean bookmarked;
    /** The current bookmark was edited in EditBookmarkActivity. */
    public boolean bookmarkChanged;
    public boolean addressFocused;
    public boolean isLoading;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BrowserBookmarkStore bookmarkStore;

    /**
     * Activity-result launchers have to be registered before the activity reaches STARTED, so they
     * are created as fields during construction rather than in a click handler.
     */
    private final ActivityResultLauncher<Intent> bookmarksLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 0)::onActivityResult);
    public final ActivityResultLauncher<Intent> editBookmarkLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ScreenCallback(this, 0)::onActivityResult);
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 0)::onActivityResult);

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        viewModel = new ViewModelProvider(this).get(BrowserViewModel.class);
        bookmarkStore = new BrowserBookmarkStore(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        rootLayout = findViewById(R.id.rootLayout);
        rootView = findViewById(android.R.id.content);
        addressBar = findViewById(R.id.address_bar);
        addressInput = findViewById(R.id.address_input);
        clearButton = findViewById(R.id.clear_button);
        webView = findViewById(R.id.web_view);

        // The view model outlives a configuration change, so reading its url here restores the
        // typed address after a rotation.
        addressInput.setText(viewModel.url.get());
        addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The equality check breaks a loop: setText in the url callback below fires
                // afterTextChanged again, which would otherwise set the same url again.
                if (!text.equals(viewModel.url.get())) {
                    viewModel.url.set(text);
                }
                // The clear button shows only while the bar has focus and holds text, for example
                // focused with "a" typed, but not when it is empty or unfocused.
                updateClearButton(addressFocused && text.length() > 0);
            }
        });
        viewModel.url.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String value = viewModel.url.get();
                // A null url is skipped. The comparison keeps setText from running when the text
                // already matches, so the cursor and an edit in progress stay as they are.
                if (value != null && !value.equals(addressInput.getText().toString())) {
                    addressInput.setText(value);
                }
            }
        });
        addressInput.setOnKeyListener(new BrowserKeyListener(this));
        addressInput.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        clearButton.setOnClickListener(new DialogActionClickListener(this, 1));

        // Pages get JavaScript and DOM storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // isLoading switches the refresh item to "Stop", and invalidateOptionsMenu makes
                // onPrepareOptionsMenu run again to show it.
                isLoading = true;
                viewModel.onPageStarted(url);
                invalidateOptionsMenu();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                viewModel.onPageFinished(url, view.getTitle());
            }
        });
        // Only the URL is passed on; the user agent, content disposition, MIME type and length
        // given by the WebView are not used here.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                viewModel.requestDownload(url));
        webView.setOnLongClickListener(new BrowserLongClickListener(this));

        viewModel.pageState.observe(this, new ResultObserver(this, 1));
        // Requests are observed on the main thread because their handling touches views and
        // fragments; the subscription ends in onDestroy through disposables.
        disposables.add(viewModel.pageRequests
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackDispatcher(this, 2)::accept));

        // After recreation, restoreState rebuilds the saved history and the intent is not loaded
        // again. On a first start, a URL in the intent data is put in the bar and loaded.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            Intent intent = getIntent();
            if (intent != null && intent.getDataString() != null) {
                viewModel.url.set(intent.getDataString());
                viewModel.loadUrl(webView);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's back/forward list in the bundle that onCreate passes to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An edit of the current bookmark may have renamed or moved it.
        if (bookmarkChanged) {
            // The flag is reset first, so one edit leads to one bookmark lookup and not one on
            // every later resume.
            bookmarkChanged = false;
            updateBookmarkState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing pending subscriptions before destroying the WebView keeps late database or
        // request callbacks from reaching a dead view.
        disposables.clear();
        webView.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history first and leaves the screen only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // While the address is edited only the address bar shows.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(!addressFocused);
        }
        // The same item stops a load in progress or reloads a finished page.
        menu.findItem(R.id.browser_refresh_menu).setTitle(isLoading ? "Stop" : "Reload");
        // When the hide-icons preference is on, refresh goes to the overflow menu
        // (SHOW_AS_ACTION_NEVER); otherwise it shows as an icon if there is room.
        boolean hideIcons = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getString(R.string.pref_key_browser_hide_menu_icon), false);
        menu.findItem(R.id.browser_refresh_menu).setShowAsAction(hideIcons
                ? MenuItem.SHOW_AS_ACTION_NEVER : MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // For a bookmarked page the item edits the existing bookmark; for any other page it adds
        // one.
        menu.findItem(R.id.browser_bookmark_menu).setTitle(bookmarked
                ? getString(R.string.browser_bookmark_edit_menu) : "Add bookmark");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.browser_refresh_menu) {
            if (isLoading) {
                // Stopping sets loadingStopped on the view model first, then stops the WebView and
                // clears isLoading itself, so the menu shows "Reload" again.
                viewModel.loadingStopped = true;
                webView.stopLoading();
                isLoading = false;
                invalidateOptionsMenu();
            } else {
                webView.reload();
            }
            return true;
        } else if (id == R.id.browser_bookmark_menu) {
            if (bookmarked) {
                openBookmark(viewModel.currentBookmark);
            } else {
                addBookmark();
            }
            return true;
        } else if (id == R.id.browser_bookmarks_menu) {
            bookmarksLauncher.launch(new Intent(this, BrowserBookmarksActivity.class));
            return true;
        } else if (id == R.id.browser_settings_menu) {
            settingsLauncher.launch(new Intent(this, BrowserSettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addBookmark() {
        // The new bookmark is a copy of viewModel.currentBookmark. With an empty URL nothing is
        // saved; otherwise it is stamped with the current time, inserted on the io scheduler, and
        // the outcome is delivered on the main thread, success to one dispatcher and failure to
        // the other.
        BrowserBookmark bookmark = new BrowserBookmark(viewModel.currentBookmark);
        if (bookmark.url.isEmpty()) {
            return;
        }
        bookmark.dateAdded = System.currentTimeMillis();
        disposables.add(bookmarkStore.addBookmark(bookmark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.listeners2.CallbackDispatcher(this, 3)::accept,
                        new CallbackDispatcher2(this, 1)::accept));
    }

    /** The page asked to download a file: offer it in the add-download dialog. */
    public void handleRequest(String url) {
        // If the dialog is already showing, for example because the page fired a second download
        // request, the request is dropped rather than opening a second dialog.
        if (getSupportFragmentManager().findFragmentByTag("add_download_dialog") != null) {
            return;
        }
        AddInitParams params = new AddInitParams();
        params.url = url;
        // The WebView's user agent and the cookies for this URL go with the request, so the
        // download is made with the same browser session. Cookies "a=1; b=2" become the header
        // "Cookie: a=1; b=2"; with no cookies no header is set.
        params.userAgent = webView.getSettings().getUserAgentString();
        String cookies = android.webkit.CookieManager.getInstance().getCookie(url);
        if (cookies != null) {
            params.header = "Cookie: " + cookies;
        }
        BrowserSettingsFragment.newInstance(params).show(getSupportFragmentManager(), "add_download_dialog");
    }

    /** Looks the current page up in the bookmarks and updates the menu to match. */
    public void updateBookmarkState() {
        String url = viewModel.currentUrl.get();
        // With no current URL the page cannot be bookmarked, so the state is cleared at once
        // without a database query.
        if (url == null) {
            bookmarked = false;
            invalidateOptionsMenu();
            return;
        }
        BrowserConsumer onFound = new BrowserConsumer(this, 0);
        BrowserConsumer onError = new BrowserConsumer(this, 1);
        // The lookup runs on the io scheduler and reports on the main thread. A found bookmark
        // goes to the first consumer and an error to the second; finishing with no bookmark marks
        // the page as not bookmarked.
        disposables.add(viewModel.bookmarksDao.getBookmarkByUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onFound::accept, onError::accept, () -> {
                    bookmarked = false;
                    invalidateOptionsMenu();
                }));
    }

    public void updateClearButton(boolean visible) {
        // GONE rather than INVISIBLE, so the address field can use the button's space while it is
        // hidden.
        clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The current page is this stored bookmark. */
    public void setBookmark(BrowserBookmark bookmark) {
        // Keeping the bookmark in the view model lets the menu's edit action open this stored
        // bookmark rather than a fresh copy.
        viewModel.currentBookmark = bookmark;
        bookmarked = true;
        invalidateOptionsMenu();
    }

    /** Opens the bookmark in the editor; the outcome comes back to ScreenCallback. */
    public void openBookmark(BrowserBookmark bookmark) {
        Intent intent = new Intent(this, EditBookmarkActivity.class);
        // The bookmark is sent under the "bookmark" extra, and the result comes back through
        // editBookmarkLauncher.
        intent.putExtra("bookmark", bookmark);
        editBookmarkLauncher.launch(intent);
    }

    public void handlePageFinished() {
        // Each finished page may have a new URL, so its bookmark state is looked up again.
        updateBookmarkState();
    }
}
