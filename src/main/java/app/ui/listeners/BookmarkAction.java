/*
 * Turns the success of a bookmark editor's background work into the editor's result, sending the
 * bookmark back to the host with an OK code.
 */
package app.ui.listeners;

import android.content.Intent;

import app.ui.dialogs.FragmentCallback;

import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import io.reactivex.functions.Consumer;

/**
 * Called when the editor's bookmark work succeeded. Kind 0: the bookmark was deleted.
 */
public final class BookmarkAction implements Consumer<Object> {
    public final BookmarkDetailsFragment fragment;
    public final BrowserBookmark bookmark;
    public final int kind;

    public BookmarkAction(BookmarkDetailsFragment fragment, BrowserBookmark bookmark, int kind) {
        this.fragment = fragment;
        this.bookmark = bookmark;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        // The result value is never read; only kind 0 finishes the editor, and any other kind
        // leaves it open.
        switch (kind) {
            case 0:
                Intent intent = new Intent("result_action_delete_bookmark");
                intent.putExtra("bookmark", bookmark);
                fragment.finish(intent, FragmentCallback.ResultCode.OK);
                return;
        }
    }
}
