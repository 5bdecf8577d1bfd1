/*
 * Runs Robolectric tests of the download manager and the in-app browser against the HTTP backend
 * inherited from BackendTest, to which serveFiles adds file routes before any test runs. Every
 * file route sends the same 200,000-byte FILE, so each finished download is checked byte for byte
 * against it. REQUESTS and REFUSED are shared with the server's handler threads: they record which
 * requests arrived and let the flaky route refuse a path once. Tests tap through screens, wait on
 * asynchronous results with await, and reach the Room database only through off, after
 * clearDownloads has emptied it.
 */
package com.quabevia;

import static com.quabevia.AppRunner.*;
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
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefKeys;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quabevia.ui.downloadmanager.service.DownloadService;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserSettingsActivity;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.quabevia.ui.downloadmanager.ui.errorreport.ErrorReportActivity;
import com.quabevia.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.quabevia.ui.downloadmanager.ui.settings.SettingsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

import app.callbacks.DownloadEngine;
import app.playback.PlaybackRequest;
import app.settings.SettingsRepository;
import app.storage.SettingsRepositoryImpl;
import app.ui.browser.BrowserSettingsFragment;
import downloads.DownloadsViewModel;
import status.DownloadStatus;

/** Downloads (add, run, list) and the in-app browser (page, bookmarks), on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends BackendTest {

    /**
     * Filled once in serveFiles and never changed after that, so every route and every assertion
     * compares against the same 200,000 bytes.
     */
    private static final byte[] FILE = new byte[200_000];
    /** The requests the file routes answered ("GET /files/a.mp4"), and the flaky files already refused once. */
    private static final java.util.List<String> REQUESTS = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Static and never cleared, so each flaky path is refused once for the whole class run; the
     * two flaky tests therefore use different file names.
     */
    private static final java.util.Set<String> REFUSED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The backend also serves the files the downloads fetch: whole, from a Range, or slowly. */
    /**
     * The platform's crash handler, which ACRA (and so the error report) chains to: a device always
     * has one. Put back after each test, so that work a test left running reaches it, not the ACRA
     * of an app that has already gone (which would end the JVM).
     */
    @BeforeClass
    public static void installCrashHandler() {
        // Only prints the stack trace, so an exception thrown on a background thread after a test
        // shows in the log instead of going anywhere else.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @org.junit.After
    public void putCrashHandlerBack() {
        // Runs after every test, because a test such as the ACRA crash test can replace the
        // default handler while it runs.
        installCrashHandler();
    }

    /** Without it again, so that the next test classes run as before. */
    @org.junit.AfterClass
    public static void removeCrashHandler() {
        // Clears the JVM-wide handler, which this class changed with a static call.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Runs once before the tests, while the backend's server is already started, so the handlers
     * serve every test in the class.
     */
    @BeforeClass
    public static void serveFiles() {
        for (int i = 0; i < FILE.length; i++) {
            // Each byte depends on its index, so the content is not uniform and a piece written at
            // a wrong offset would normally not match.
            FILE[i] = (byte) (i * 31 + 7);
        }
        backend.server.createContext("/files/", DownloadsTest::serveFile);
        // HttpServer.removeContext throws when no handler is registered for the path, and
        // createContext throws when one already is, so this pair swaps the backend's existing
        // /videos/ handler for the file server.
        backend.server.removeContext("/videos/");
        backend.server.createContext("/videos/", DownloadsTest::serveFile);
        backend.server.createContext("/slow/", DownloadsTest::serveSlowly);
        // The flaky route keeps its own state in REFUSED, so its first GET of a path differs from
        // later ones.
        backend.server.createContext("/flaky/", DownloadsTest::serveFlakily);
    }

    /** The download database outlives a test (one instance per run): each test starts with none stored. */
    @Before
    public void clearDownloads() throws Exception {
        off(() -> {
            // The tables are cleared through off, because this Room call cannot run on the main
            // thread.
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
            // The value is discarded; it is only there because off takes a Callable, which must
            // return something.
            return true;
        });
    }

    /** Job 24 + 25: a file the browser's page offers is added in the dialog and runs to finished. */
    @Test
    public void downloadAddedFromBrowserFinishesWithChecksumVerified() throws Exception {
        // An empty intent opens the browser with no page; the test only needs its add-download
        // dialog.
        BrowserActivity browser = AppRunner.launch(BrowserActivity.class, new Intent());
        String url = backend.baseUrl().replace("api/", "files/clip.mp4");
        // Starts the flow the page's download link would start, without a page being loaded.
        browser.viewModel.requestDownload(url); // what the WebView's download listener does
        BrowserSettingsFragment dialog = addDownloadDialog(browser);
        EditText checksum = dialog.binding.checksum;
        // The SHA-256 of FILE as lowercase hex (32 bytes giving 64 characters), so the download
        // must pass the checksum check to finish with 200.
        checksum.setText(hex(MessageDigest.getInstance("SHA-256").digest(FILE)));
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AppDatabase db = AppDatabase.getInstance(browser);
        // Polls the database until a clip.mp4 row has ended; the lambda returns null to keep await
        // waiting.
        DownloadInfo info = await(() -> {
            for (DownloadInfo i : off(() -> db.downloadDao().getAllInfo())) {
                // Counts any status of 200 or above as ended, which both success (200) and the
                // refused case (503) meet.
                if ("clip.mp4".equals(i.fileName) && i.statusCode >= 200) {
                    return i;
                }
            }
            return null;
        });
        // A null status message together with 200 means the download ended with no error text,
        // including from the checksum step.
        assertEquals(null, info.statusMsg);
        assertEquals(200, info.statusCode);
        // The saved file is found from the save folder the settings hold as a URI, which is parsed
        // back into a file path.
        File file = new File(Uri.parse(((SettingsRepositoryImpl) SettingsRepository.getInstance(browser))
                .getSaveDirPath()).getPath(), "clip.mp4");
        // The whole body must match, which also shows the checksum step did not alter the file.
        assertArrayEquals(FILE, Files.readAllBytes(file.toPath()));
    }

    /** Job 24: a file of the same name already in the folder is written over, not run on from its end. */
    @Test
    public void downloadAddedOverLeftoverFileHoldsOnlyTheNewFile() throws Exception {
        // The leftover file is written to the same save folder the add-download dialog uses, under
        // the name the download will take.
        File file = new File(Uri.parse(((SettingsRepositoryImpl) SettingsRepository.getInstance(RuntimeEnvironment.getApplication()))
                .getSaveDirPath()).getPath(), "leftover.mp4");
        // The save folder may not exist yet before the first download, so it is created here.
        file.getParentFile().mkdirs();
        // Were the download to continue from the leftover's end, it would ask for "bytes=1000-"
        // and keep 1000 zero bytes in front, so the equality below would fail.
        Files.write(file.toPath(), new byte[1000]);
        // With the Retry box off; the name makes addFromBrowser wait until the download has ended.
        DownloadInfo info = addFromBrowser(backend.baseUrl().replace("api/", "files/leftover.mp4"), false, "leftover.mp4");
        assertEquals(200, info.statusCode);
        // Equal to FILE only if the 1000 leftover bytes were replaced rather than kept.
        assertArrayEquals(FILE, Files.readAllBytes(file.toPath()));
    }

    /** Job 22: an episode's download option lists its links; "App" adds it and it runs to finished. */
    @Test
    public void episodeDownloadOptionRunsToFinished() throws Exception {
        // Starts the app first so the detail screen has what it loads from the backend.
        startApp();
        // The download path for an episode checks this storage permission, so it is granted in
        // advance.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Opens the serie with id "201", whose first episode the backend offers with id 20101.
        SerieDetailsActivity serie = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        RecyclerView episodes = serie.binding.episodesRecyclerView;
        // Waits until the episode list has an adapter with at least one row.
        await(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() > 0 ? true : null);
        // Lays the list out so that the first episode's row view exists for getChildAt.
        layout(episodes);
        // The episode row's download button opens the dialog of download links.
        episodes.getChildAt(0).findViewById(R.id.download_button).performClick();

        clickFirstLink();
        // The latest dialog is the choice of how to download; withApp keeps the download inside
        // the app.
        ShadowDialog.getLatestDialog().findViewById(R.id.withApp).performClick();
        // The in-app choice opens the same add-download dialog as the browser, on the serie
        // screen.
        BrowserSettingsFragment dialog = addDownloadDialog(serie);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The link the backend gives the first episode, served by the /videos/ route set up in
        // serveFiles.
        String link = backend.baseUrl().replace("api/", "videos/episode-20101.mp4");
        AppDatabase db = AppDatabase.getInstance(serie);
        DownloadInfo info = await(() -> {
            for (DownloadInfo i : off(() -> db.downloadDao().getAllInfo())) {
                // Matches by URL, because the file name the app picks for an episode is not fixed
                // here.
                if (link.equals(i.url) && i.statusCode >= 200) {
                    return i;
                }
            }
            return null;
        });
        assertEquals(200, info.statusCode);
        // The download keeps the episode id, which ties the stored file to the catalogue entry.
        assertEquals("20101", info.mediaId);
        // The file is found from the row's own folder and name, wherever the app chose to put it.
        assertArrayEquals(FILE, Files.readAllBytes(new File(Uri.parse(info.dirPath.toString()).getPath(), info.fileName).toPath()));
    }

    /** Job 23: a movie's download option hands its link to ADM or to 1DM, whichever is chosen. */
    @Test
    public void movieDownloadOptionOpensAdmAnd1dm() throws Exception {
        // Starts the app first so the movie detail screen can load its data.
        startApp();
        String link = backend.baseUrl().replace("api/", "videos/movie-101.mp4");
        // Registers an activity for a VIEW intent of the link in each external downloader's
        // package, so the package manager resolves those intents.
        for (String app : new String[]{"com.dv.adm", "idm.internet.download.manager"}) {
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = new ActivityInfo();
            resolve.activityInfo.packageName = app;
            // Any class name does here; only the package and the resolve entry matter to the
            // lookup.
            resolve.activityInfo.name = app + ".Downloader";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app), resolve);
        }
        // Opens movie "101", whose download link the backend gives as videos/movie-101.mp4.
        MovieDetailsActivity movie = AppRunner.launch(MovieDetailsActivity.class, movieIntent(MovieDetailsActivity.class, "101"));
        // Taps the download button on every poll until the links dialog is showing, because the
        // button may do nothing until the movie has loaded.
        await(() -> {
            movie.binding.downloadButton.performClick();
            return ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.download_links) != null ? true : null;
        });
        clickFirstLink();
        // The options dialog is kept, so both choices below can be tapped from the same dialog.
        android.app.Dialog options = ShadowDialog.getLatestDialog();

        options.findViewById(R.id.withAdm).performClick();
        // getNextStartedActivity hands out started intents in order and removes each one, so the
        // second tap is checked against its own intent.
        Intent adm = shadowOf(movie).getNextStartedActivity();
        assertEquals("com.dv.adm", adm.getPackage());
        assertEquals(link, adm.getDataString());
        options.findViewById(R.id.with1DM).performClick();
        Intent idm = shadowOf(movie).getNextStartedActivity();
        assertEquals("idm.internet.download.manager", idm.getPackage());
        assertEquals(link, idm.getDataString());
    }

    /** Job 24, refused: an emptied URL field keeps the dialog open with the URL error. */
    @Test
    public void emptyUrlInAddDownloadDialogIsRefused() throws Exception {
        BrowserActivity browser = AppRunner.launch(BrowserActivity.class, new Intent());
        // Goes through the browser's request path directly, which opens the dialog with the URL
        // filled in.
        browser.handleRequest(backend.baseUrl().replace("api/", "files/other.mp4"));
        BrowserSettingsFragment dialog = addDownloadDialog(browser);
        // The URL is cleared after the dialog has filled it, so the dialog checks an empty field.
        dialog.binding.url.setText("");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work so the dialog's check and its error text are applied
        // before reading them.
        idle();

        // The error is read through String.valueOf, because getError returns a CharSequence, or
        // null if no error was set.
        assertEquals(browser.getString(R.string.add_download_error_invalid_url),
                String.valueOf(dialog.binding.primaryFieldLayout.getError()));
        // The dialog stays open, so the user can correct the URL.
        assertTrue(dialog.getDialog().isShowing());
        // No row for other.mp4 may have been stored by the refused tap.
        for (DownloadInfo info : off(() -> AppDatabase.getInstance(browser).downloadDao().getAllInfo())) {
            assertFalse("other.mp4".equals(info.fileName));
        }
    }

    /** Job 26: the downloads tab filters by the search text and deletes a download with its file. */
    @Test
    public void downloadsListFiltersAndDeletes() throws Exception {
        // The app-specific external Download folder, where the finished files below are written.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Download");
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Two finished rows with real 3-byte files, so deleting with the file can be checked on
        // disk.
        DownloadInfo keep = finished(dir, "harbour.mp4");
        DownloadInfo gone = finished(dir, "island.mp4");
        off(() -> {
            db.downloadDao().addDownload(keep, null);
            db.downloadDao().addDownload(gone, null);
            return true;
        });

        // The splash screen starts the main screen; awaitNextActivity waits up to 10,000 ms for
        // that intent.
        SplashActivity splash = AppRunner.launch(SplashActivity.class, new Intent());
        BaseActivity main = AppRunner.launch(BaseActivity.class, AppRunner.awaitNextActivity(splash, 10_000));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_download);
        RecyclerView list = await(() -> main.findViewById(R.id.download_list));
        // Both stored rows must be shown before filtering, or the counts below would prove
        // nothing.
        await(() -> list.getAdapter().getItemCount() == 2 ? true : null);

        ((EditText) main.findViewById(R.id.download_search)).setText("isl");
        await(() -> list.getAdapter().getItemCount() == 1 ? true : null);
        // The filtered list is laid out again so that row 0 is the remaining row.
        layout(list);
        View row = list.getChildAt(0);
        assertEquals("island.mp4", ((TextView) row.findViewById(R.id.download_file_name)).getText().toString());

        // A long click on a row opens the delete confirmation.
        row.performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) confirm.findViewById(R.id.delete_with_file)).setChecked(true);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getItemCount() == 0 ? true : null);
        // The deleted row is gone from the database, while the other row and its file stay.
        assertNull(off(() -> db.downloadDao().getInfoById(gone.id)));
        assertFalse(new File(dir, "island.mp4").exists());
        assertNotNull(off(() -> db.downloadDao().getInfoById(keep.id)));
        assertTrue(new File(dir, "harbour.mp4").exists());
    }

    /** Job 26: a paused download is resumed from its row, paused again, then resumed to the whole file. */
    @Test
    public void downloadPausedAndResumedFromItsRow() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Download");
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The slow route sends the file in pieces with pauses, so the download is still running
        // when paused.
        DownloadInfo info = new DownloadInfo(Uri.fromFile(dir), backend.baseUrl().replace("api/", "slow/river.mp4"), "river.mp4");
        // Stored as paused, so the first tap on its row resumes it.
        info.statusCode = DownloadStatus.STATUS_PAUSED;
        // The list is given an added date, as a download added by the app would have.
        info.dateAdded = System.currentTimeMillis();
        off(() -> {
            db.downloadDao().addDownload(info, null);
            return true;
        });
        // Opens the tab and waits for exactly the one stored row.
        RecyclerView list = openDownloadsTab(1);
        // The engine's task map holds a running download by its id, which the wait below reads.
        DownloadEngine engine = DownloadEngine.getInstance(RuntimeEnvironment.getApplication());

        list.getChildAt(0).performClick();
        // Waits until the running task has received some bytes, so the pause cuts the file
        // partway.
        await(() -> engine.tasks.get(info.id) != null && engine.tasks.get(info.id).downloadedBytes > 0 ? true : null);
        // The row is rebound when its status changes, so the list is laid out again before row 0
        // is tapped.
        layout(list);
        list.getChildAt(0).performClick();
        // Waits until the pause has reached the database.
        await(() -> off(() -> db.downloadDao().getInfoById(info.id)).statusCode == DownloadStatus.STATUS_PAUSED ? true : null);
        // The partial file holds some but not all of the 200,000 bytes.
        long part = new File(dir, "river.mp4").length();
        assertTrue(part > 0 && part < FILE.length);

        layout(list);
        // The second resume asks the server for a Range from the partial file's end, which serve
        // answers with 206 and the rest of FILE.
        list.getChildAt(0).performClick();
        await(() -> off(() -> db.downloadDao().getInfoById(info.id)).statusCode == DownloadStatus.STATUS_SUCCESS ? true : null);
        // Equal to FILE only if the resumed bytes were appended at the right offset.
        assertArrayEquals(FILE, Files.readAllBytes(new File(dir, "river.mp4").toPath()));
    }

    /** Job 26: the downloads tab's sort choice orders the rows by name, then by size. */
    @Test
    public void downloadsListSortsByNameAndSize() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Download");
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        DownloadInfo bay = finished(dir, "bay.mp4");
        DownloadInfo cove = finished(dir, "cove.mp4");
        DownloadInfo anchor = finished(dir, "anchor.mp4");
        // Sizes are set opposite to the names' order, so a sort by name and one by size give
        // different orders.
        bay.totalBytes = 30;
        cove.totalBytes = 20;
        anchor.totalBytes = 10;
        off(() -> {
            db.downloadDao().addDownload(bay, null);
            db.downloadDao().addDownload(cove, null);
            db.downloadDao().addDownload(anchor, null);
            return true;
        });
        // Opens the tab and waits until all three rows are shown.
        RecyclerView list = openDownloadsTab(3);
        // The sort spinner sits in the list's parent layout, not inside the list.
        android.widget.Spinner sort = ((View) list.getParent()).findViewById(R.id.download_sort);

        sort.setSelection(DownloadsViewModel.SORT_NAME);
        // Lays the spinner out so the selection is delivered to its listener.
        layout(sort);
        // Sorted by name, ascending: anchor, bay, cove.
        await(() -> "anchor.mp4 bay.mp4 cove.mp4".equals(names(list)) ? true : null);
        sort.setSelection(DownloadsViewModel.SORT_SIZE);
        layout(sort);
        // Sorted by size, largest first: bay (30), cove (20), anchor (10).
        await(() -> "bay.mp4 cove.mp4 anchor.mp4".equals(names(list)) ? true : null);
    }

    /** Job 26: a row's menu deletes the download and keeps its file. */
    @Test
    public void downloadDeletedFromRowMenuKeepsFile() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Download");
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        DownloadInfo kept = finished(dir, "lagoon.mp4");
        off(() -> {
            db.downloadDao().addDownload(kept, null);
            return true;
        });
        RecyclerView list = openDownloadsTab(1);
        // The row's menu button opens a popup menu, not a dialog.
        list.getChildAt(0).findViewById(R.id.download_item_menu).performClick();
        // Lets the popup be shown before its item is clicked.
        idle();
        AppRunner.clickPopupItem(R.id.delete_menu);
        await(() -> list.getAdapter().getItemCount() == 0 ? true : null);
        assertNull(off(() -> db.downloadDao().getInfoById(kept.id)));
        // Deleting from the row menu keeps the file, unlike the long-click delete with its box
        // checked.
        assertTrue(new File(dir, "lagoon.mp4").exists());
    }

    /** Job 26: a finished download of a catalogue title opens in the player on its file. */
    @Test
    public void finishedDownloadOpensInPlayer() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Download");
        DownloadInfo movie = finished(dir, "TheQuietHarbour.mp4");
        // A media id marks the download as a catalogue title, so a tap plays it instead of doing
        // something else.
        movie.mediaId = "101";
        off(() -> {
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).downloadDao().addDownload(movie, null);
            return true;
        });
        RecyclerView list = openDownloadsTab(1);
        list.getChildAt(0).performClick();
        // The list's context is the main screen, which starts the player; the wait allows up to
        // 10,000 ms.
        Intent player = AppRunner.awaitNextActivity((Activity) list.getContext(), 10_000);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        // The player receives a PlaybackRequest parcelled under this key.
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        // Playback points at the local file's URI, not at the download's web URL.
        assertEquals(Uri.fromFile(new File(dir, "TheQuietHarbour.mp4")).toString(), request.getVideoUrl());
    }

    /** Job 30: the downloads tab's settings open the download settings, which save a switch. */
    @Test
    public void downloadSettingSavedFromDownloadsTab() throws Exception {
        SettingsActivity screen = openDownloadSettings();
        // The key string is read from resources, so the test follows it if it changes.
        String key = screen.getString(R.string.pref_key_umnetered_connections_only);
        // Opening the "downloads" section replaces the list of sections with that section's
        // fragment.
        vb.DownloadSettingsFragment downloads = (vb.DownloadSettingsFragment) openSection(screen, "downloads");
        // One click on the switch turns it on, since the value was not set before.
        downloads.findPreference(key).performClick();
        idle();
        // The switch value is read from the default shared preferences, which the preference
        // screen writes.
        assertTrue(androidx.preference.PreferenceManager.getDefaultSharedPreferences(screen).getBoolean(key, false));
    }

    /** Job 30: the storage settings choose the download folder in the file manager dialog. */
    @Test
    public void storageFolderChosenInFileManager() throws Exception {
        // A Movies folder in app-specific external storage gives the file manager a known row to
        // open.
        File movies = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Movies");
        // mkdirs returns false if the folder already exists, so that case is accepted too.
        assertTrue(movies.mkdirs() || movies.isDirectory());
        SettingsActivity screen = openDownloadSettings();
        String key = screen.getString(R.string.pref_key_save_downloads_in);
        // The storage section is another fragment class, so the cast differs from the downloads
        // section.
        settings.DownloadSettingsFragment storage = (settings.DownloadSettingsFragment) openSection(screen, "storage");
        storage.findPreference(key).performClick();
        idle();
        // The folder preference starts the chooser for a result, which is delivered back by hand
        // below.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(FileManagerDialog.class.getName(), chooser.getComponent().getClassName());

        // The file manager is launched with the very intent the settings screen started.
        FileManagerDialog files = AppRunner.launch(FileManagerDialog.class, chooser);
        // Lays the list out on every poll, because its rows appear only after the folder has been
        // read.
        View row = await(() -> {
            layout(files.binding.fileList);
            for (int i = 0; i < files.binding.fileList.getChildCount(); i++) {
                View child = files.binding.fileList.getChildAt(i);
                // Folder rows show a trailing slash, so the Movies folder is the row whose text is
                // "Movies/".
                if ("Movies/".contentEquals(((TextView) child).getText())) {
                    return child;
                }
            }
            return null;
        });
        row.performClick();
        // The current path is shown in canonical form, so it is compared with the canonical path
        // of Movies.
        await(() -> movies.getCanonicalPath().equals(files.binding.currentPath.getText().toString()) ? true : null);
        files.binding.selectDirectory.performClick();
        // Choosing the folder sets a result and finishes the file manager.
        assertTrue(files.isFinishing());

        // Robolectric does not return results between activities by itself, so the file manager's
        // result is handed to the settings screen here.
        shadowOf(screen).receiveResult(chooser, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        idle();
        SettingsRepository store = SettingsRepository.getInstance(screen);
        try {
            // The saved folder is the file URI of the canonical Movies path.
            assertEquals(Uri.fromFile(movies.getCanonicalFile()).toString(), store.getSaveDirPath());
        } finally {
            // Removed even when the assertion fails, so later downloads fall back to the default
            // save folder.
            store.prefs.edit().remove(key).commit();
        }
    }

    /** Jobs 27 + 28: a page opened in the browser is bookmarked, listed, then deleted from the list. */
    @Test
    public void bookmarkedPageIsListedAndDeleted() throws Exception {
        String page = backend.baseUrl().replace("api/", "pages/harbour");
        // A VIEW intent with the page URL makes the browser load it at start.
        BrowserActivity browser = AppRunner.launch(BrowserActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
        assertEquals(page, shadowOf(browser.webView).getLastLoadedUrl());
        // The WebView stand-in loads nothing; report the page's load as the real WebView does.
        shadowOf(browser.webView).getWebViewClient().onPageStarted(browser.webView, page, null);
        shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, page);
        // Runs what the callbacks posted, so the current page is set before the bookmark menu is
        // used.
        idle();

        shadowOf(browser).clickMenuItem(R.id.browser_bookmark_menu);
        await(() -> {
            // Idles on each poll, because the bookmark is saved off the main thread and its result
            // is posted back.
            idle();
            return browser.bookmarked ? true : null;
        });
        shadowOf(browser).clickMenuItem(R.id.browser_bookmarks_menu);
        // The bookmarks menu item starts the bookmarks screen instead of showing anything in
        // place.
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(BrowserBookmarksActivity.class.getName(), next.getComponent().getClassName());

        BrowserBookmarksActivity bookmarks = AppRunner.launch(BrowserBookmarksActivity.class, next);
        RecyclerView list = bookmarks.binding.bookmarksList;
        // Exactly one bookmark must be listed: the page just saved.
        await(() -> list.getAdapter().getItemCount() == 1 ? true : null);
        layout(list);
        View row = list.getChildAt(0);
        // The row shows the bookmarked URL exactly as loaded.
        assertEquals(page, ((TextView) row.findViewById(R.id.bookmark_url)).getText().toString());

        row.findViewById(R.id.bookmark_menu).performClick();
        // Lets the row's popup menu appear before its delete item is clicked.
        idle();
        AppRunner.clickPopupItem(R.id.delete_bookmark_menu);
        await(() -> list.getAdapter().getItemCount() == 0 ? true : null);
        // With no bookmarks left, the empty view is shown in the list's place.
        assertEquals(View.VISIBLE, bookmarks.binding.emptyViewBookmarks.getVisibility());
    }

    /** Job 29: the browser's settings screen, opened from its menu, saves the hide-menu-icons switch. */
    @Test
    public void browserSettingSavedFromSettingsScreen() throws Exception {
        BrowserActivity browser = AppRunner.launch(BrowserActivity.class, new Intent());
        // The settings menu item starts a separate settings activity.
        shadowOf(browser).clickMenuItem(R.id.browser_settings_menu);
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(BrowserSettingsActivity.class.getName(), next.getComponent().getClassName());

        BrowserSettingsActivity settings = AppRunner.launch(BrowserSettingsActivity.class, next);
        // That activity shows its settings fragment in the content area, found through
        // android.R.id.content.
        app.settings.BrowserSettingsFragment screen = (app.settings.BrowserSettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        String key = settings.getString(R.string.pref_key_browser_hide_menu_icon);
        // One click turns the switch on from its unset default.
        screen.findPreference(key).performClick();
        idle();
        assertTrue(androidx.preference.PreferenceManager.getDefaultSharedPreferences(settings).getBoolean(key, false));
    }

    /**
     * Job 24, refused: the server refuses the size request and the first GET, so with the Retry
     * box off the download ends failed; one tap on its row runs it again to the whole file, and a
     * notification with the chosen sound tells that it arrived.
     */
    @Test
    public void refusedDownloadEndsFailedAndOneTapRetriesIt() throws Exception {
        // A content URI for a sound, saved as the notification sound setting below.
        Uri sound = Uri.parse("content://media/internal/audio/media/7");
        String soundKey = RuntimeEnvironment.getApplication().getString(R.string.pref_key_notify_sound);
        // commit writes the setting at once, before the download that reads it is added.
        SettingsRepository.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().putString(soundKey, sound.toString()).commit();
        String url = backend.baseUrl().replace("api/", "flaky/refused.mp4");
        // With Retry off, the refused first GET ends the download for good.
        DownloadInfo failed = addFromBrowser(url, false, "refused.mp4");
        // The failed download keeps the server's 503 as its status code.
        assertEquals(503, failed.statusCode);
        // The size request was made and logged; serveFlakily logs every refused request.
        assertTrue(REQUESTS.contains("HEAD /flaky/refused.mp4"));

        RecyclerView list = openDownloadsTab(1);
        // The row of the failed download shows a status that starts with "Failed".
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.download_status)).getText().toString().startsWith("Failed"));
        // A tap on the failed row runs it again, and its second GET is served because REFUSED
        // already holds the path.
        list.getChildAt(0).performClick();
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Waits until the rerun has ended with 200.
        await(() -> off(() -> db.downloadDao().getInfoById(failed.id)).statusCode == 200 ? true : null);
        assertArrayEquals(FILE, Files.readAllBytes(new File(Uri.parse(failed.dirPath.toString()).getPath(), "refused.mp4").toPath()));

        android.app.NotificationManager notifications = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for the finish notification, matched by its title text.
        android.app.Notification done = await(() -> {
            for (android.app.Notification n : shadowOf(notifications).getAllNotifications()) {
                if ("Downloaded: refused.mp4".equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))) {
                    return n;
                }
            }
            return null;
        });
        // The channel the notification was posted on carries the chosen sound.
        assertEquals(sound, notifications.getNotificationChannel(done.getChannelId()).getSound());
        // Removes the sound setting, so later notifications use the default.
        SettingsRepository.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().remove(soundKey).commit();
    }

    /** Job 24: with the dialog's Retry box on, a first GET the server refuses is made again and the download finishes, the CPU kept awake meanwhile. */
    @Test
    public void retryBoxRetriesRefusedDownloadToFinished() throws Exception {
        // The keep-the-CPU-awake setting, which the download service reads when created.
        String cpuKey = RuntimeEnvironment.getApplication().getString(R.string.pref_key_cpu_do_not_sleep);
        SettingsRepository.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean(cpuKey, true).commit();
        String url = backend.baseUrl().replace("api/", "flaky/retried.mp4");
        // With Retry on, the refused first GET is made again instead of ending the download.
        DownloadInfo info = addFromBrowser(url, true, "retried.mp4");
        assertEquals(200, info.statusCode);
        // The first GET is refused and logged by serveFlakily, and the second is served and logged
        // by serve, giving exactly two.
        assertEquals(2, java.util.Collections.frequency(REQUESTS, "GET /flaky/retried.mp4"));

        // The download started the download service; the intent is taken from the started-services
        // queue.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not create started services by itself, so the service is built and
        // created with that intent here.
        org.robolectric.Robolectric.buildService(DownloadService.class, service).create();
        // With the setting on, creating the service acquires a wake lock that is held.
        assertTrue(org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock().isHeld());
        SettingsRepository.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().remove(cpuKey).commit();
    }

    /** Job 30: "Unmetered connections only", switched on in the settings, holds a download on a metered network. */
    @Test
    public void unmeteredOnlyHoldsDownloadOnMeteredNetwork() throws Exception {
        SettingsActivity screen = openDownloadSettings();
        // The key is spelled as in the resources, as the lookup needs it.
        String key = screen.getString(R.string.pref_key_umnetered_connections_only);
        vb.DownloadSettingsFragment downloads = (vb.DownloadSettingsFragment) openSection(screen, "downloads");
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is mobile and connected, which the download scheduler counts as
        // metered.
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        try {
            downloads.findPreference(key).performClick();
            idle();
            // The switch reaches the scheduler's flag, which decides whether a download may run on
            // this network.
            assertTrue(app.callbacks.DownloadScheduler.instance.unmeteredOnly);

            String url = backend.baseUrl().replace("api/", "files/held.mp4");
            // No name is given, so addFromBrowser returns the row as soon as it is stored, without
            // waiting for it to end.
            DownloadInfo held = addFromBrowser(url, true, null);
            // The held download should reach the waiting-for-network status instead of running.
            await(() -> off(() -> AppDatabase.getInstance(screen).downloadDao().getInfoById(held.id)).statusCode
                    == DownloadStatus.STATUS_WAITING_FOR_NETWORK ? true : null);
            // Gives a download that wrongly started time to reach the server, so the check below
            // means something.
            Thread.sleep(500);
            // No GET of the file reached the server while the download was held.
            assertFalse(REQUESTS.contains("GET /files/held.mp4"));
            assertEquals(DownloadStatus.STATUS_WAITING_FOR_NETWORK, off(() -> AppDatabase.getInstance(screen).downloadDao().getInfoById(held.id)).statusCode);
        } finally {
            // Removed even on failure, so later downloads are not held on a metered network.
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(screen).edit().remove(key).commit();
        }
    }

    /** Job 27: the downloads tab opens the in-app browser, and the add-download dialog for a typed URL. */
    @Test
    public void downloadsTabOpensBrowserAndAddDialog() throws Exception {
        // No downloads are stored, so the tab shows zero rows.
        RecyclerView list = openDownloadsTab(0);
        // The list's context is the main screen, where the tab's buttons are.
        BaseActivity main = (BaseActivity) list.getContext();
        main.findViewById(R.id.download_browser).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // Launching the started intent shows the browser comes up with a WebView.
        BrowserActivity browser = AppRunner.launch(BrowserActivity.class, next);
        assertNotNull(browser.webView);

        main.findViewById(R.id.download_add).performClick();
        // The add-download dialog opens on the main screen itself, not in the browser.
        BrowserSettingsFragment dialog = addDownloadDialog(main);
        // A URL typed in from this dialog starts from an empty field.
        assertEquals("", dialog.binding.url.getText().toString());
    }

    /** Job 31: a crash shows the error report screen; Send hands the report, with the comment, to ACRA's sending. */
    @Test
    public void crashShowsReportDialogAndSendHandsReportOn() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        // Reports the exception without ending the application, which would otherwise end the test
        // JVM.
        org.acra.ACRA.getErrorReporter().handleException(new IllegalStateException("the list broke"), false);
        // ACRA starts the report activity from the application context, so the next started
        // activity is taken from the application's shadow.
        Intent next = await(() -> shadowOf(application).getNextStartedActivity());
        assertEquals(ErrorReportActivity.class.getName(), next.getComponent().getClassName());

        ErrorReportActivity screen = AppRunner.launch(ErrorReportActivity.class, next);
        // The screen shows its report dialog through a dialog fragment, read here as an
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) screen.errorDialog.getDialog();
        ((EditText) dialog.findViewById(R.id.comment)).setText("opened the downloads");
        // Send saves the report with the typed comment and closes the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        // ACRA's folder for reports approved for sending.
        File approved = application.getDir("ACRA-approved", Context.MODE_PRIVATE);
        // Waits until exactly one report file is present in the approved folder.
        File report = await(() -> approved.listFiles() != null && approved.listFiles().length == 1 ? approved.listFiles()[0] : null);
        String text = await(() -> {
            // Reads on every poll, because the file may be there before the comment is written
            // into it.
            String json = new String(Files.readAllBytes(report.toPath()));
            return json.contains("opened the downloads") ? json : null;
        });
        // The same report holds the crash's message as well as the comment.
        assertTrue(text.contains("the list broke"));
    }

    /** Opens the downloads tab from the main screen and waits for its rows. */
    private static RecyclerView openDownloadsTab(int rows) throws Exception {
        // The splash screen hands over to the main screen, which awaitNextActivity waits up to
        // 10,000 ms for.
        SplashActivity splash = AppRunner.launch(SplashActivity.class, new Intent());
        BaseActivity main = AppRunner.launch(BaseActivity.class, AppRunner.awaitNextActivity(splash, 10_000));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_download);
        RecyclerView list = await(() -> main.findViewById(R.id.download_list));
        // Waits for the exact row count, so a test reads rows only after all stored downloads are
        // shown.
        await(() -> list.getAdapter().getItemCount() == rows ? true : null);
        // Laid out so that the rows exist as child views when the caller reads them.
        layout(list);
        return list;
    }

    /**
     * Joins the file names of the rows in display order with single spaces, such as "anchor.mp4
     * bay.mp4 cove.mp4", to compare a whole order at once.
     */
    private static String names(RecyclerView list) {
        // Laid out first so the children reflect the adapter's latest order.
        layout(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first name gets no leading space, which keeps the string free of a trailing or
            // leading gap.
            out.append(i == 0 ? "" : " ").append(((TextView) list.getChildAt(i).findViewById(R.id.download_file_name)).getText());
        }
        return out.toString();
    }

    /** Opens the download manager's settings from the downloads tab's settings button. */
    private static SettingsActivity openDownloadSettings() throws Exception {
        SplashActivity splash = AppRunner.launch(SplashActivity.class, new Intent());
        BaseActivity main = AppRunner.launch(BaseActivity.class, AppRunner.awaitNextActivity(splash, 10_000));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_download);
        // Waits for the tab's settings button, which exists only after the tab is shown.
        View button = await(() -> main.findViewById(R.id.download_settings));
        button.performClick();
        // The button starts the settings activity; its intent is checked, then launched.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        return AppRunner.launch(SettingsActivity.class, next);
    }

    /** Taps a section of the download manager's settings and returns the screen it opens. */
    private static androidx.fragment.app.Fragment openSection(SettingsActivity screen, String key) {
        // The screen first shows the list of sections, a PreferenceFragmentCompat in the content
        // area.
        androidx.preference.PreferenceFragmentCompat list = (androidx.preference.PreferenceFragmentCompat)
                screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The section is found by its preference key, such as "downloads" or "storage".
        list.findPreference(key).performClick();
        idle();
        // After idling, the content area holds the section's fragment, which replaced the list.
        return screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the first row of the shown download-links dialog. */
    private static void clickFirstLink() throws Exception {
        // Waits until the latest dialog exists and holds the links list; either missing means keep
        // waiting.
        RecyclerView links = await(() -> ShadowDialog.getLatestDialog() == null ? null
                : (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.download_links));
        // The links list must be laid out before its first row can be clicked.
        layout(links);
        // The click goes to the row's root layout, which holds the row's click listener.
        links.getChildAt(0).findViewById(R.id.root_layout).performClick();
        idle();
    }

    /**
     * Adds the URL's download in the browser's add-download dialog, with the Retry box as given;
     * returns it once it has ended (or, with no name to wait for, as soon as it is stored).
     */
    private static DownloadInfo addFromBrowser(String url, boolean retry, String endedName) throws Exception {
        // A fresh browser each time, so the dialog is added to its own activity.
        BrowserActivity browser = AppRunner.launch(BrowserActivity.class, new Intent());
        browser.viewModel.requestDownload(url);
        BrowserSettingsFragment dialog = addDownloadDialog(browser);
        // Sets the Retry box in either direction, so the default state of the box does not matter.
        dialog.binding.retry.setChecked(retry);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDatabase db = AppDatabase.getInstance(browser);
        return await(() -> {
            for (DownloadInfo i : off(() -> db.downloadDao().getAllInfo())) {
                // Matches by URL; with no name the first stored row is returned, otherwise only an
                // ended one (status 200 or above).
                if (url.equals(i.url) && (endedName == null || i.statusCode >= 200)) {
                    return i;
                }
            }
            return null;
        });
    }

    /**
     * Waits until the add-download dialog fragment has been added under its tag and returns it.
     */
    private static BrowserSettingsFragment addDownloadDialog(Activity activity) throws Exception {
        return await(() -> (BrowserSettingsFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("add_download_dialog"));
    }

    /**
     * Builds a finished download of a real 3-byte file in the given folder; the caller stores it.
     */
    private static DownloadInfo finished(File dir, String name) throws Exception {
        Files.write(new File(dir, name).toPath(), new byte[]{1, 2, 3});
        // The URL is never fetched, because the row is already finished.
        DownloadInfo info = new DownloadInfo(Uri.fromFile(dir), "http://127.0.0.1/" + name, name);
        info.statusCode = 200;
        // The size matches the 3 bytes written, and tests may change it to steer a sort.
        info.totalBytes = 3;
        // The row gets an added date, as rows the app stores have.
        info.dateAdded = System.currentTimeMillis();
        return info;
    }

    /** The test file, with HEAD and Range as a file server answers them. */
    private static void serveFile(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        serve(exchange, false);
    }

    /** The test file, sent in small pieces with pauses, so that a download of it can be paused. */
    private static void serveSlowly(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        serve(exchange, true);
    }

    /** Refuses each size request (HEAD) and a file's first GET (503), then serves the file. */
    private static void serveFlakily(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        // HEAD is checked first, so a size request does not use up the path's one refusal;
        // REFUSED.add is true only the first time a path is seen.
        if ("HEAD".equals(exchange.getRequestMethod()) || REFUSED.add(path)) {
            // Refused requests are logged here, because they never reach serve, which logs the
            // rest.
            REQUESTS.add(exchange.getRequestMethod() + " " + path);
            // A 503 with length -1 sends no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        serve(exchange, false);
    }

    private static void serve(com.sun.net.httpserver.HttpExchange exchange, boolean slowly) throws java.io.IOException {
        // Logged before the response, so a request shows in REQUESTS even if the client closes
        // early.
        REQUESTS.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            // Reads the start of the Range header: "bytes=1000-" gives 1000, and only an
            // open-ended range is expected.
            from = Integer.parseInt(range.substring(6, range.indexOf('-')));
        }
        // The body runs from the range start to the end: from 1000 gives 199,000 bytes.
        int length = FILE.length - from;
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        // Tells the client the server accepts byte ranges, so a paused download can resume with a
        // Range.
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null) {
            // For from 1000 this is "bytes 1000-199999/200000", the remainder and the whole size.
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (FILE.length - 1) + "/" + FILE.length);
        }
        if ("HEAD".equals(exchange.getRequestMethod())) {
            // HEAD gets the size in Content-Length but no body, which length -1 ensures.
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            // A request with a Range gets 206 Partial Content, one without it 200.
            exchange.sendResponseHeaders(range == null ? 200 : 206, -1);
            exchange.close();
            return;
        }
        // The fixed length declares exactly how many bytes the body will hold.
        exchange.sendResponseHeaders(range == null ? 200 : 206, length);
        try (OutputStream out = exchange.getResponseBody()) {
            // A normal send writes the whole remainder at once; a slow one writes 4,000 bytes per
            // step, 50 steps for the whole file.
            for (int at = from; at < FILE.length; at += slowly ? 4000 : length) {
                // The last piece is cut to what remains, so the write never runs past the array's
                // end.
                out.write(FILE, at, Math.min(slowly ? 4000 : length, FILE.length - at));
                out.flush();
                if (slowly) {
                    // With 40 ms between pieces, the whole file takes at least about two seconds,
                    // long enough to pause it midway.
                    Thread.sleep(40);
                }
            }
        } catch (java.io.IOException | InterruptedException e) {
            // The download was paused: the app closed the connection.
        }
        // Closes the exchange also after a client cut the connection short.
        exchange.close();
    }

    /** Room refuses the main thread: runs a database step on its own thread. */
    private static <T> T off(Callable<T> step) throws Exception {
        // Runs the step on a new single thread and blocks until it ends; an exception in the step
        // comes back from get as an ExecutionException.
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(step).get();
    }

    /**
     * Writes each byte as two lowercase hex digits.
     */
    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            // %02x prints a byte as unsigned: -1 gives "ff" and 10 gives "0a".
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    /**
     * Measures and lays the view out at a fixed 1080 by 1920 pixels, so a RecyclerView creates the
     * row views that getChildAt and clicks need.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The layout uses the same size as the measure, so all rows that fit on that screen are
        // bound.
        view.layout(0, 0, 1080, 1920);
    }
}
