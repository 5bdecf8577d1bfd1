/*
 * Fetches a file over HTTP on the AsyncTask background thread and passes it to
 * FileDownloader.Callback on the main thread. doInBackground returns the written File, or null on
 * any failure, and onPostExecute acts only on a non-null result.
 */
package util;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import errors.FileProcessingException;
import tools.FileDownloader;

/**
 * Downloads the first URL given to execute() into the file at path (a subtitle archive), then
 * hands the file to the callback on the main thread. A failed download is logged and the
 * callback is not called.
 */
public final class SubtitleFetchTask extends AsyncTask<String, Void, File> {
    private static final String TAG = "SubtitleFetchTask";

    public final String path;
    public final FileDownloader.Callback callback;

    public SubtitleFetchTask(String path, FileDownloader.Callback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    protected File doInBackground(String... urls) {
        if (urls == null || urls.length == 0 || urls[0] == null) {
            return null;
        }
        File file = new File(this.path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.connect();
            // Integer division keeps only the status class: 200 or 206 gives 2 and goes on, while
            // 404 gives 4 and ends the download with no file written.
            if (connection.getResponseCode() / 100 != 2) {
                Log.w(TAG, "download failed: HTTP " + connection.getResponseCode());
                return null;
            }
            // The try-with-resources block closes both streams before the file is returned, so the
            // callback never sees a half-flushed file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // The last chunk may fill only part of the buffer, so only the count that read
                // returned is written.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return file;
        } catch (IOException e) {
            Log.w(TAG, "download failed", e);
            // Deletes any partly written file, so a failed download leaves nothing at path.
            file.delete();
            return null;
        } finally {
            // connection stays null when building the URL or opening it throws.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null || this.callback == null) {
            return;
        }
        try {
            this.callback.onFileReady(file);
        } catch (FileProcessingException e) {
            Log.w(TAG, "could not process " + file, e);
        }
    }
}
