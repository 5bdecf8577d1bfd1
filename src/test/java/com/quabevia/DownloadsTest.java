package com.quabevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserSettingsActivity;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.quabevia.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

import app.settings.SettingsRepository;
import app.storage.SettingsRepositoryImpl;
import app.ui.browser.BrowserSettingsFragment;
import backend.Backend;

/** Downloads (add, run, list) and the in-app browser (page, bookmarks), on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private static Backend backend;
    private static final byte[] FILE = new byte[200_000];

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.startBackend();
        for (int i = 0; i < FILE.length; i++) {
            FILE[i] = (byte) (i * 31 + 7);
        }
        backend.server.createContext("/files/", DownloadsTest::serveFile);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Job 24 + 25: a file the browser's page offers is added in the dialog and runs to finished. */
    @Test
    public void downloadAddedFromBrowserFinishesWithChecksumVerified() throws Exception {
        BrowserActivity browser = AppRunner.launch(BrowserActivity.class, new Intent());
        String url = backend.baseUrl().replace("api/", "files/clip.mp4");
        browser.viewModel.requestDownload(url); // what the WebView's download listener does
        BrowserSettingsFragment dialog = addDownloadDialog(browser);
        EditText checksum = dialog.binding.checksum;
        checksum.setText(hex(MessageDigest.getInstance("SHA-256").digest(FILE)));
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AppDatabase db = AppDatabase.getInstance(browser);
        DownloadInfo info = await(() -> {
            for (DownloadInfo i : off(() -> db.downloadDao().getAllInfo())) {
                if ("clip.mp4".equals(i.fileName) && i.statusCode >= 200) {
                    return i;
                }
            }
            return null;
        });
        assertEquals(null, info.statusMsg);
        assertEquals(200, info.statusCode);
        File file = new File(Uri.parse(((SettingsRepositoryImpl) SettingsRepository.getInstance(browser))
                .getSaveDirPath()).getPath(), "clip.mp4");
        assertArrayEquals(FILE, Files.readAllBytes(file.toPath()));
    }

    /** Job 24, refused: an emptied URL field keeps the dialog open with the URL error. */
    @Test
    public void emptyUrlInAddDownloadDialogIsRefused() throws Exception {
        BrowserActivity browser = AppRunner.launch(BrowserActivity.class, new Intent());
        browser.handleRequest(backend.baseUrl().replace("api/", "files/other.mp4"));
        BrowserSettingsFragment dialog = addDownloadDialog(browser);
        dialog.binding.url.setText("");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(browser.getString(R.string.add_download_error_invalid_url),
                String.valueOf(dialog.binding.primaryFieldLayout.getError()));
        assertTrue(dialog.getDialog().isShowing());
        for (DownloadInfo info : off(() -> AppDatabase.getInstance(browser).downloadDao().getAllInfo())) {
            assertFalse("other.mp4".equals(info.fileName));
        }
    }

    /** Job 26: the downloads tab filters by the search text and deletes a download with its file. */
    @Test
    public void downloadsListFiltersAndDeletes() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Download");
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        DownloadInfo keep = finished(dir, "harbour.mp4");
        DownloadInfo gone = finished(dir, "island.mp4");
        off(() -> {
            db.downloadDao().addDownload(keep, null);
            db.downloadDao().addDownload(gone, null);
            return true;
        });

        SplashActivity splash = AppRunner.launch(SplashActivity.class, new Intent());
        BaseActivity main = AppRunner.launch(BaseActivity.class, AppRunner.awaitNextActivity(splash, 10_000));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_download);
        RecyclerView list = await(() -> main.findViewById(R.id.download_list));
        await(() -> list.getAdapter().getItemCount() == 2 ? true : null);

        ((EditText) main.findViewById(R.id.download_search)).setText("isl");
        await(() -> list.getAdapter().getItemCount() == 1 ? true : null);
        layout(list);
        View row = list.getChildAt(0);
        assertEquals("island.mp4", ((TextView) row.findViewById(R.id.download_file_name)).getText().toString());

        row.performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) confirm.findViewById(R.id.delete_with_file)).setChecked(true);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getItemCount() == 0 ? true : null);
        assertNull(off(() -> db.downloadDao().getInfoById(gone.id)));
        assertFalse(new File(dir, "island.mp4").exists());
        assertNotNull(off(() -> db.downloadDao().getInfoById(keep.id)));
        assertTrue(new File(dir, "harbour.mp4").exists());
    }

    /** Jobs 27 + 28: a page opened in the browser is bookmarked, listed, then deleted from the list. */
    @Test
    public void bookmarkedPageIsListedAndDeleted() throws Exception {
        String page = backend.baseUrl().replace("api/", "pages/harbour");
        BrowserActivity browser = AppRunner.launch(BrowserActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
        assertEquals(page, shadowOf(browser.webView).getLastLoadedUrl());
        // The WebView stand-in loads nothing; report the page's load as the real WebView does.
        shadowOf(browser.webView).getWebViewClient().onPageStarted(browser.webView, page, null);
        shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, page);
        idle();

        shadowOf(browser).clickMenuItem(R.id.browser_bookmark_menu);
        await(() -> {
            idle();
            return browser.bookmarked ? true : null;
        });
        shadowOf(browser).clickMenuItem(R.id.browser_bookmarks_menu);
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(BrowserBookmarksActivity.class.getName(), next.getComponent().getClassName());

        BrowserBookmarksActivity bookmarks = AppRunner.launch(BrowserBookmarksActivity.class, next);
        RecyclerView list = bookmarks.binding.bookmarksList;
        await(() -> list.getAdapter().getItemCount() == 1 ? true : null);
        layout(list);
        View row = list.getChildAt(0);
        assertEquals(page, ((TextView) row.findViewById(R.id.bookmark_url)).getText().toString());

        row.findViewById(R.id.bookmark_menu).performClick();
        idle();
        clickPopupItem(bookmarks, R.id.delete_bookmark_menu);
        await(() -> list.getAdapter().getItemCount() == 0 ? true : null);
        assertEquals(View.VISIBLE, bookmarks.binding.emptyViewBookmarks.getVisibility());
    }

    /** Job 29: the browser's settings screen, opened from its menu, saves the hide-menu-icons switch. */
    @Test
    public void browserSettingSavedFromSettingsScreen() throws Exception {
        BrowserActivity browser = AppRunner.launch(BrowserActivity.class, new Intent());
        shadowOf(browser).clickMenuItem(R.id.browser_settings_menu);
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(BrowserSettingsActivity.class.getName(), next.getComponent().getClassName());

        BrowserSettingsActivity settings = AppRunner.launch(BrowserSettingsActivity.class, next);
        app.settings.BrowserSettingsFragment screen = (app.settings.BrowserSettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        String key = settings.getString(R.string.pref_key_browser_hide_menu_icon);
        screen.findPreference(key).performClick();
        idle();
        assertTrue(androidx.preference.PreferenceManager.getDefaultSharedPreferences(settings).getBoolean(key, false));
    }

    private static BrowserSettingsFragment addDownloadDialog(Activity activity) throws Exception {
        return await(() -> (BrowserSettingsFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("add_download_dialog"));
    }

    private static DownloadInfo finished(File dir, String name) throws Exception {
        Files.write(new File(dir, name).toPath(), new byte[]{1, 2, 3});
        DownloadInfo info = new DownloadInfo(Uri.fromFile(dir), "http://127.0.0.1/" + name, name);
        info.statusCode = 200;
        info.totalBytes = 3;
        info.dateAdded = System.currentTimeMillis();
        return info;
    }

    /** The test file, with HEAD and Range as a file server answers them. */
    private static void serveFile(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            from = Integer.parseInt(range.substring(6, range.indexOf('-')));
        }
        int length = FILE.length - from;
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (FILE.length - 1) + "/" + FILE.length);
        }
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(range == null ? 200 : 206, -1);
        } else {
            exchange.sendResponseHeaders(range == null ? 200 : 206, length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(FILE, from, length);
            }
        }
        exchange.close();
    }

    /** Clicks the item of the shown popup menu's list, as a tap on that row does. */
    private static void clickPopupItem(Activity activity, int itemId) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            ListView menu = find(root, ListView.class);
            if (menu == null) {
                continue;
            }
            layout(root);
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                    menu.performItemClick(menu.getChildAt(i), i, menu.getAdapter().getItemId(i));
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no popup menu with that item");
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Room refuses the main thread: runs a database step on its own thread. */
    private static <T> T off(Callable<T> step) throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(step).get();
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the check gives a value, for at most fifteen seconds. */
    private static <T> T await(Callable<T> check) throws Exception {
        for (int i = 0; i < 750; i++) {
            idle();
            T value = check.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
