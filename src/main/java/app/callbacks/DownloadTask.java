package app.callbacks;

import android.net.Uri;
import android.util.Log;

import app.storage.FileSystem;
import app.transfer.TransferJob;

import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import status.DownloadStatus;

/**
 * One download run over HTTP with OkHttp. A file already partly on disk is resumed with a Range
 * request; the stored info follows the progress (totalBytes, statusCode, statusMsg).
 */
public final class DownloadTask implements Runnable {
    /** Further attempts at a failed download whose Retry box is on, and the pause before each. */
    public static final int MAX_RETRIES = 3;
    public static final long RETRY_DELAY_MS = 1000;

    public final DownloadEngine engine;
    public final UUID id;
    private volatile boolean running;
    private volatile boolean stopRequested;
    /** Bytes on disk, for the progress shown in the list. */
    public volatile long downloadedBytes;

    public DownloadTask(DownloadEngine engine, UUID id) {
        this.engine = engine;
        this.id = id;
    }

    public boolean isRunning() {
        return running;
    }

    /** Starts the download on the engine's threads; does nothing if it is already running or has ended. */
    public synchronized void start() {
        // The info that asked for the start may have been read before a run stored its end.
        DownloadInfo stored = running ? null : engine.repo.getInfoById(id);
        if (running || stored != null && DownloadStatus.isFinished(stored.statusCode)) {
            return;
        }
        running = true;
        stopRequested = false;
        engine.executor.execute(this);
    }

    /** Stops after the current block; the part already on disk is kept for a resume. */
    public void requestStop() {
        stopRequested = true;
    }

    private Request.Builder request(DownloadInfo info) {
        Request.Builder builder = new Request.Builder().url(info.url);
        if (info.userAgent != null) {
            builder.header("User-Agent", info.userAgent);
        }
        for (TransferJob header : engine.repo.getJobsById(id)) {
            if (header.path != null) {
                builder.header(header.name, header.path);
            }
        }
        return builder;
    }

    /**
     * Asks the server for the file's size (HEAD); -1 when the server does not say. The download
     * is marked pending first, so that a retried one no longer shows its last end.
     */
    public DownloadInfo fetchInfo() throws IOException {
        DownloadInfo info = engine.repo.getInfoById(id);
        if (info == null) {
            throw new IOException("No download " + id);
        }
        info.statusCode = DownloadStatus.STATUS_PENDING;
        info.statusMsg = null;
        store(info);
        try (Response response = engine.httpClient.newCall(request(info).head().build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            String length = response.header("Content-Length");
            info.totalBytes = length == null ? -1 : Long.parseLong(length);
        }
        store(info);
        return info;
    }

    @Override
    public void run() {
        DownloadInfo info = engine.repo.getInfoById(id);
        try {
            if (info == null) {
                return;
            }
            // The network and battery settings may hold the download until they allow it.
            if (!DownloadScheduler.getInstance(engine.appContext).allows(info)) {
                engine.tasks.remove(id, this);
                info.statusCode = DownloadStatus.STATUS_WAITING_FOR_NETWORK;
                store(info);
                engine.stopServiceIfIdle();
                return;
            }
            // With the dialog's Retry box on, a failed attempt is made again a few times.
            boolean done = download(info);
            for (int attempt = 0; !done && info.retry && attempt < MAX_RETRIES && !stopRequested; attempt++) {
                Thread.sleep(RETRY_DELAY_MS);
                done = download(info);
            }
            if (!done) {
                // Only the last attempt's failure is stored: a stored failure ends the download.
                info.statusCode = stopRequested ? DownloadStatus.STATUS_PAUSED : info.statusCode;
                store(info);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            running = false;
        }
    }

    /** One attempt at the file; false when it failed (the failure is then in info, not stored). */
    private boolean download(DownloadInfo info) {
        try {
            FileSystem fs = engine.fileSystem;
            Uri fileUri = fs.getFileUri(info.dirPath, info.fileName);
            if (fileUri == null) {
                fileUri = fs.createFile(info.dirPath, info.fileName);
            }
            File file = new File(fileUri.getPath());
            long existing = file.length();
            Request.Builder builder = request(info);
            if (existing > 0) {
                builder.header("Range", "bytes=" + existing + "-");
            }
            info.statusCode = DownloadStatus.STATUS_RUNNING;
            info.statusMsg = null;
            store(info);
            try (Response response = engine.httpClient.newCall(builder.build()).execute()) {
                if (response.code() == 416 && existing > 0) {
                    // The whole file is already here.
                    finish(info, existing);
                    return true;
                }
                if (!response.isSuccessful()) {
                    fail(info, response.code(), "HTTP " + response.code() + " " + response.message());
                    return false;
                }
                boolean append = response.code() == 206;
                ResponseBody body = response.body();
                long length = body == null ? -1 : body.contentLength();
                if (length >= 0) {
                    info.totalBytes = append ? existing + length : length;
                }
                downloadedBytes = append ? existing : 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (stopRequested) {
                            info.statusCode = DownloadStatus.STATUS_PAUSED;
                            store(info);
                            return true;
                        }
                        out.write(buffer, 0, n);
                        downloadedBytes += n;
                    }
                }
                finish(info, downloadedBytes);
                return true;
            }
        } catch (IOException | SecurityException e) {
            Log.e("DownloadTask", Log.getStackTraceString(e));
            fail(info, DownloadStatus.STATUS_HTTP_DATA_ERROR, e.getMessage());
            return false;
        }
    }

    private void finish(DownloadInfo info, long bytes) {
        info.totalBytes = bytes;
        if (info.checksum != null && !info.checksum.isEmpty()) {
            // Sets 200 or 490 and stores the info.
            new SingleArgCallback(engine, 0).accept(info);
        } else {
            info.statusCode = DownloadStatus.STATUS_SUCCESS;
            info.statusMsg = null;
            store(info);
        }
    }

    private void fail(DownloadInfo info, int code, String message) {
        info.statusCode = code < 400 ? DownloadStatus.STATUS_UNKNOWN_ERROR : code;
        info.statusMsg = message;
    }

    /** Writes the download's state only (status, message, size), not the rest of its row. */
    private void store(DownloadInfo info) {
        engine.repo.database.downloadDao().updateStatus(id, info.statusCode, info.statusMsg, info.totalBytes);
    }
}
