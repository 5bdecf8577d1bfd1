/*
 * Completion action of the bookmark save: it closes the editor with an OK result.
 */
package app.ui.listeners;

import android.content.Intent;

import app.ui.dialogs.FragmentCallback;

import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import io.reactivex.functions.Action;

/**
 * The edited bookmark was stored: the editor closes and returns it.
 */
public final class BookmarkSaveAction implements Action {
    public final BookmarkDetailsFragment fragment;
    public final BrowserBookmark bookmark;

    public BookmarkSaveAction(BookmarkDetailsFragment fragment, BrowserBookmark bookmark) {
        this.fragment = fragment;
        this.bookmark = bookmark;
    }

    @Override
    public void run() {
        // An Action receives no value, so the host gets the bookmark captured at construction,
        // under the apply-changes action.
        Intent intent = new Intent("result_action_apply_changes");
        intent.putExtra("bookmark", bookmark);
        fragment.finish(intent, FragmentCallback.ResultCode.OK);
    }
}
