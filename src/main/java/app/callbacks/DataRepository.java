/*
 * Builds the single DownloadRepository on first request, over AppDatabase, and hands the same one
 * to every caller after that.
 */
package app.callbacks;

import android.content.Context;

import app.download.tasks.DownloadRepository;

import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;

/**
 * Holds the one DownloadRepository of the app, over the download database.
 */
public final class DataRepository {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built repository.
     */
    private static volatile DownloadRepository instance;

    private DataRepository() {
    }

    public static DownloadRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    // Falls back to the given context only when it has no application context.
                    Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
                    instance = new DownloadRepository(appContext, AppDatabase.getInstance(appContext));
                }
            }
        }
        return instance;
    }
}
