package injection;

import android.content.Context;

import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;

import app.download.tasks.ValueHolder;

/** Hands out the download manager's database, wrapped as the holder its batch work runs on. */
public final class RepositoryProvider {
    private RepositoryProvider() {
    }

    public static ValueHolder getDatabase(Context context) {
        return new ValueHolder(AppDatabase.getInstance(context), 0);
    }
}
