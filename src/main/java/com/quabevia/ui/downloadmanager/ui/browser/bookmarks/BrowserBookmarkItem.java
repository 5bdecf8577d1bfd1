package com.quabevia.ui.downloadmanager.ui.browser.bookmarks;

import androidx.annotation.NonNull;

import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

/**
 * A row of the bookmarks list.
 */
public class BrowserBookmarkItem extends BrowserBookmark {

    public BrowserBookmarkItem(@NonNull BrowserBookmark bookmark) {
        super(bookmark);
    }

    /** Same content: the list need not redraw the row. */
    public boolean equalsContent(BrowserBookmarkItem other) {
        return url.equals(other.url) && (name == null ? other.name == null : name.equals(other.name));
    }
}
