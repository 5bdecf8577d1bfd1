/*
 * Holds the add-download dialog's parameters and turns them into a download. init fills params
 * from the caller's AddInitParams, with the saved preferences as fallbacks. The dialog then edits
 * params in place, and addDownload checks them, prepares the file and hands a DownloadInfo to a
 * background step before the engine runs it. The preferences, repository, file system and engine
 * are fetched once in the constructor and shared by both steps, so init must run before
 * addDownload reads params.
 */
package app.ui.browser;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import app.callbacks.DataRepository;
import app.callbacks.DownloadEngine;
import app.download.tasks.DownloadRepository;
import app.net.url.NoFreeSpaceException;
import app.net.url.UrlNormalizationException;
import app.settings.SettingsRepository;
import app.storage.FileSystem;
import app.storage.FileSystemProvider;
import app.transfer.TransferJob;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.ui.adddownload.AddInitParams;

import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;

/**
 * The add-download dialog's logic: its parameters, their checks, and adding the download to the
 * database and the engine.
 */
public final class BrowserSettingsController {
    public final Context context;
    /**
     * Shared with the dialog, which writes each edited field straight into it; addDownload reads
     * whatever it holds at that moment.
     */
    public final AddDownloadParams params = new AddDownloadParams();
    public final SettingsRepository prefs;
    public final DownloadRepository repository;
    public final FileSystem fileSystem;
    public final DownloadEngine engine;
    /**
     * Upper bound for pieces; the dialog's seek bar runs from 0 to 15 and adds one, giving 1 to 16
     * pieces.
     */
    public final int maxNumPieces = 16;

    public BrowserSettingsController(Context context) {
        // The application context is preferred so the controller keeps no activity; the passed
        // context is the fallback when getApplicationContext gives null.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.prefs = SettingsRepository.getInstance(this.context);
        this.repository = DataRepository.getInstance(this.context);
        this.fileSystem = FileSystemProvider.get(this.context);
        this.engine = DownloadEngine.getInstance(this.context);
    }

    /** Fills the parameters: what the caller gave, and the user's defaults for the rest. */
    public void init(AddInitParams init) {
        params.url = init.url;
        params.header = init.header;
        params.mediaId = init.mediaId;
        // With no name given, one is guessed from the URL and the caller's MIME type; with no URL
        // either, fileName stays null and so does the title below.
        params.fileName = init.fileName != null ? init.fileName
                : (init.url == null ? null : URLUtil.guessFileName(init.url, null, init.type));
        params.title = init.mediaName != null ? init.mediaName : params.fileName;
        params.dirPath = init.dirPath != null ? init.dirPath : Uri.parse(prefs.getSaveDirPath());
        String savedKey = prefs.getSavedKey();
        // Order of choice: the caller's agent, then the one saved in preferences, then the WebView
        // default; userAgent starts as that same value.
        params.selectedKey = init.userAgent != null ? init.userAgent : (savedKey != null ? savedKey : getDefaultKey());
        params.userAgent = params.selectedKey;
        params.retry = init.retry != null ? init.retry
                : prefs.preferences.getBoolean(context.getString(R.string.add_download_retry_flag), true);
        params.replaceFile = init.replaceFile != null ? init.replaceFile
                : prefs.preferences.getBoolean(context.getString(R.string.add_download_replace_file_flag), false);
        params.unmeteredConnectionsOnly = init.unmeteredConnectionsOnly != null ? init.unmeteredConnectionsOnly
                : prefs.preferences.getBoolean(context.getString(R.string.add_download_unmetered_only_flag), false);
        params.numPieces = init.numPieces != null ? init.numPieces
                : prefs.preferences.getInt(context.getString(R.string.add_download_num_pieces), 1);
        // Read now so the dialog can show it; addDownload reads it again because the folder or the
        // free space may have changed since.
        params.freeSpace = fileSystem.getDirAvailableBytes(params.dirPath);
    }

    /** The system's WebView user agent. */
    public String getDefaultKey() {
        try {
            // If WebView throws here, the JVM's http.agent property is used instead, and that can
            // be null.
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            return System.getProperty("http.agent");
        }
    }

    /** An MD5 (32 hex digits) or a SHA-256 (64 hex digits). */
    public boolean isChecksumValid(String checksum) {
        // A 32- or 64-digit hex string passes, in either case; 40 digits fail because only those
        // two exact lengths match, and null is false.
        return checksum != null && checksum.matches("[0-9a-fA-F]{32}|[0-9a-fA-F]{64}");
    }

    /**
     * Adds the download: the URL is checked, the file is made in the folder, and the download is
     * stored and started off the calling thread.
     */
    public void addDownload() throws IOException, NoFreeSpaceException, UrlNormalizationException {
        // HttpUrl.parse gives null for text that is not an http or https URL, so a null field and
        // a malformed one end in the same exception; trim drops pasted surrounding spaces.
        HttpUrl url = params.url == null ? null : HttpUrl.parse(params.url.trim());
        if (url == null) {
            throw new UrlNormalizationException(new IllegalArgumentException("Not an http(s) URL: " + params.url));
        }
        params.freeSpace = fileSystem.getDirAvailableBytes(params.dirPath);
        // Skipped when either size is unknown (-1). For example, fileSize 500 with freeSpace 400
        // throws "500 > 400". Both checks come before any file is deleted or created, so a refused
        // download leaves the folder untouched.
        if (params.fileSize > 0 && params.freeSpace >= 0 && params.fileSize > params.freeSpace) {
            throw new NoFreeSpaceException(params.fileSize + " > " + params.freeSpace);
        }
        if (params.replaceFile) {
            Uri old = fileSystem.getFileUri(params.dirPath, params.fileName);
            if (old != null) {
                fileSystem.deleteFile(old);
            }
        }
        fileSystem.createFile(params.dirPath, params.fileName);

        DownloadInfo info = new DownloadInfo(params.dirPath, url.toString(), params.fileName);
        info.description = params.description;
        info.mediaId = params.mediaId;
        info.userAgent = params.userAgent;
        // An empty checksum field is stored as null, so no check is asked for.
        info.checksum = TextUtils.isEmpty(params.checksum) ? null : params.checksum;
        info.numPieces = params.numPieces;
        info.retry = params.retry;
        info.unmeteredConnectionsOnly = params.unmeteredConnectionsOnly;
        info.totalBytes = params.fileSize;
        // Only one header line is taken: "Cookie: a=b" becomes name Cookie and value a=b, while
        // text with no colon, or with the colon first, adds nothing.
        ArrayList<TransferJob> headers = new ArrayList<>();
        if (params.header != null) {
            int colon = params.header.indexOf(':');
            if (colon > 0) {
                headers.add(new TransferJob(info.id, params.header.substring(0, colon).trim(),
                        params.header.substring(colon + 1).trim()));
            }
        }
        // The runnable gets the controller, the info and the headers and runs on the I/O
        // scheduler. Only when it completes is the engine told to run the download by its id; a
        // failure is only logged.
        Completable.fromRunnable(new FeedbackReportTask(this, info, headers, 0))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> engine.runDownload(info.id),
                        e -> Log.e("BrowserSettingsController", "Storing the download failed", e));
    }
}
