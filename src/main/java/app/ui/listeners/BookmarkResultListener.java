/*
 * Handles the result that comes back to the bookmarks screen from a launched activity. When the
 * result is OK and its intent carries one of three known actions, it shows a short snackbar with
 * the matching message. Any other outcome shows nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.google.android.material.snackbar.Snackbar;

public final class BookmarkResultListener implements ActivityResultCallback<ActivityResult> {

    public final BrowserBookmarksActivity activity;

    public BookmarkResultListener(final BrowserBookmarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(final ActivityResult result) {
        // Zero means no message. It stays zero for a missing or unknown action, which suppresses
        // the snackbar below.
        int mResId = 0;
        final Intent intent = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && intent != null) {
            final String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "result_action_apply_changes_failed":
                        mResId = R.string.browser_bookmark_change_failed;
                        break;
                    case "result_action_delete_bookmark_failed":
                        mResId = R.plurals.browser_bookmark_delete_failed;
                        break;
                    case "result_action_delete_bookmark":
                        mResId = R.plurals.browser_bookmark_deleted;
                        break;
                }
                if (mResId != 0) {
                    // The two plural resources need getQuantityString. Quantity 1 always selects
                    // the one-item form, since no count is read from the result.
                    final String message = mResId == R.plurals.browser_bookmark_delete_failed || mResId == R.plurals.browser_bookmark_deleted
                            ? activity.getResources().getQuantityString(mResId, 1)
                            : activity.getString(mResId);
                    // activity.binding must already be set, because the snackbar attaches to its
                    // coordinator layout.
                    Snackbar.make(activity.binding.coordinatorLayout, message, Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }
}
