/*
 * Wraps the generated bookmark queries in RxJava types. Each write and lookup runs only when
 * subscribed, and observeAll reads the whole list again, newest first, whenever the
 * BrowserBookmark table changes.
 */
package com.quabevia.ui.downloadmanager.core.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Update;

import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Bookmarks of the download browser, keyed by url.
 */
@Dao
public abstract class BrowserBookmarksDao {
    /**
     * Kept for its invalidation tracker, which observeAll needs to learn of table changes.
     */
    private final RoomDatabase db;

    public BrowserBookmarksDao(RoomDatabase db) {
        this.db = db;
    }

    /**
     * REPLACE means that adding a url already stored overwrites its name and date instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract long insert(BrowserBookmark bookmark);

    @Update
    abstract int update(BrowserBookmark bookmark);

    /**
     * Returns how many rows were removed; bookmarks whose url is not stored are skipped.
     */
    @Delete
    abstract int delete(List<BrowserBookmark> bookmarks);

    @Query("SELECT * FROM BrowserBookmark WHERE url = :url")
    abstract BrowserBookmark findByUrl(String url);

    @Query("SELECT * FROM BrowserBookmark ORDER BY dateAdded DESC")
    abstract List<BrowserBookmark> getAll();

    /** Emits the row id of the stored bookmark. */
    public Single<Long> addBookmark(BrowserBookmark bookmark) {
        // The insert runs at subscription on the subscribing thread; no scheduler is set here, so
        // callers add subscribeOn.
        return Single.fromCallable(() -> insert(bookmark));
    }

    public Single<Integer> updateBookmark(BrowserBookmark bookmark) {
        return Single.fromCallable(() -> update(bookmark));
    }

    public Single<Integer> deleteBookmarks(List<BrowserBookmark> bookmarks) {
        return Single.fromCallable(() -> delete(bookmarks));
    }

    /** Emits the bookmark with this url, or completes empty if there is none. */
    public io.reactivex.Maybe<BrowserBookmark> getBookmarkByUrl(String url) {
        return io.reactivex.Maybe.fromCallable(() -> findByUrl(url));
    }

    public Flowable<List<BrowserBookmark>> observeAll() {
        // The table name must match the entity's table, or no change would trigger a new read.
        return RoomFlowables.observe(db, new String[]{"BrowserBookmark"}, this::getAll);
    }
}
