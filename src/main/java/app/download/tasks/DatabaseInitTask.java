/*
 * Initializes the app database off the main thread: it gets the AppDatabase singleton, runs
 * DatabaseRunnable kind 2 inside one transaction, then marks the database as created.
 */
package app.download.tasks;

import android.content.Context;

import io.reactivex.rxjava3.functions.Action;
import app.runnables.DatabaseRunnable;

import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;

public final class DatabaseInitTask implements Action {
    public final Context context;

    public DatabaseInitTask(Context context) {
        this.context = context;
    }

    @Override // Action
    public final void run() {
        AppDatabase database = AppDatabase.getInstance(this.context);
        database.runInTransaction(new DatabaseRunnable(this.context, database, 2));
        // postValue is used because this runs on a background scheduler. The flag is posted only
        // after runInTransaction returns, so readers such as ChangeObserver type 0 never see it
        // before the work has been committed.
        database.databaseCreated.postValue(Boolean.TRUE);
    }
}
