package com.quabevia.ui.downloadmanager.ui.browser;

import android.content.Context;

import app.listeners2.CallbackDispatcher2;

import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;
import com.quabevia.ui.downloadmanager.core.storage.BrowserBookmarksDao;

import io.reactivex.Single;

/**
 * The browser's way to its bookmarks: adding one gives back the stored bookmark.
 */
public final class BrowserBookmarkStore {
    public static final int INIT_TOKEN = 0;

    public final BrowserBookmarksDao dao;

    public BrowserBookmarkStore(Context context) {
        this.dao = AppDatabase.getInstance(context).browserBookmarksDao();
    }

    public Single<BrowserBookmark> addBookmark(BrowserBookmark bookmark) {
        // The insert yields a row id; the bookmark itself goes on.
        CallbackDispatcher2 toBookmark = new CallbackDispatcher2(bookmark, 0);
        return dao.addBookmark(bookmark).map(rowId -> (BrowserBookmark) toBookmark.apply(rowId));
    }
}
