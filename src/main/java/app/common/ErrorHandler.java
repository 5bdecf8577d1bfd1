/*
 * Rx error consumer for the bookmark editor's work. It logs the stack trace, and for kinds 2 and 4
 * it closes BookmarkDetailsFragment with an intent whose action names the failure and which
 * carries the bookmark.
 */
package app.common;

import android.content.Intent;
import android.util.Log;

import app.ui.dialogs.FragmentCallback;
import app.ui.listeners.BookmarkDetailsFragment;

import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import io.reactivex.functions.Consumer;

/**
 * Called when the bookmark editor's work failed: the error is logged and the editor closes with
 * the failure action. Kind 2: saving failed; kind 4: deleting failed.
 */
public final class ErrorHandler implements Consumer<Throwable> {
    public final BookmarkDetailsFragment fragment;
    public final BrowserBookmark bookmark;
    public final int kind;

    public ErrorHandler(BookmarkDetailsFragment fragment, BrowserBookmark bookmark, int kind) {
        this.fragment = fragment;
        this.bookmark = bookmark;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // Logging comes before the switch, so every kind is logged, including kinds that then
        // return.
        Log.e("BookmarkDetails", Log.getStackTraceString(error));
        String action;
        switch (kind) {
            case 2:
                action = "result_action_apply_changes_failed";
                break;
            case 4:
                action = "result_action_delete_bookmark_failed";
                break;
            // Any kind other than 2 or 4 stops after logging, and the fragment stays open.
            default:
                return;
        }
        Intent intent = new Intent(action);
        intent.putExtra("bookmark", bookmark);
        // The result code is OK here as well, so a receiver tells these failures apart only by the
        // intent action.
        fragment.finish(intent, FragmentCallback.ResultCode.OK);
    }
}
