/*
 * Deletes browser bookmarks through the download database's bookmark DAO. The constructor wraps
 * AppDatabase.getInstance(context) in a DbProvider, and deleteBookmarks hands the list straight to
 * browserBookmarksDao().deleteBookmarks.
 */
package bookmarks;

import android.content.Context;

import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;

import java.util.List;

import io.reactivex.Single;

/**
 * The browser's bookmarks in the download database.
 */
public final class BookmarksRepository {
    /** Gives the database the bookmarks live in. */
    public static final class DbProvider {
        public final AppDatabase db;

        public DbProvider(AppDatabase db) {
            this.db = db;
        }
    }

    public final DbProvider dbProvider;

    public BookmarksRepository(Context context) {
        this.dbProvider = new DbProvider(AppDatabase.getInstance(context));
    }

    /**
     * The DAO's Single is returned as is, so the caller picks the scheduler, subscribes, and reads
     * the Integer result the DAO emits.
     */
    public Single<Integer> deleteBookmarks(List<BrowserBookmark> bookmarks) {
        return dbProvider.db.browserBookmarksDao().deleteBookmarks(bookmarks);
    }
}
