/*
 * Popup-menu handler, rewarded-ad callback and Rx Action in one object. In onMenuItemClick, type 0
 * runs delete, edit or share for a bookmark through the bookmarks activity, and any other type
 * forwards the menu id and download item to the download click listener. onUserEarnedReward hands
 * the media to the notification launch activity. run() deletes the media through the favourites
 * DAO of the holder's owner.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.browse.MovieListAdapter;
import app.ui.DownloadAdapter;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksAdapter;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.EditBookmarkActivity;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Collections;

import sharing.IntentUtils;
import io.reactivex.rxjava3.functions.Action;

/**
 * Several callback interfaces share one target and payload pair. The method invoked decides the
 * casts, and type matters only in onMenuItemClick.
 */
public final class SwitchMenuListener implements PopupMenu.OnMenuItemClickListener, OnUserEarnedRewardListener, Action {

    public final int type;
    public final Object target;
    public final Object payload;

    public SwitchMenuListener(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (type) {
            case 0: {
                BrowserBookmarksAdapter.ClickListener listener = (BrowserBookmarksAdapter.ClickListener) target;
                BrowserBookmark bookmark = (BrowserBookmarkItem) payload;
                // A null listener skips the action, but the click still counts as handled, since
                // true is returned either way.
                if (listener != null) {
                    int itemId = menuItem.getItemId();
                    BrowserBookmarksActivity activity = (BrowserBookmarksActivity) listener;
                    // Menu ids are checked as delete, then edit, then share; any other id does
                    // nothing.
                    if (itemId != R.id.delete_bookmark_menu) {
                        if (itemId != R.id.edit_bookmark_menu) {
                            if (itemId == R.id.share_bookmark_menu) {
                                activity.startActivity(Intent.createChooser(IntentUtils.createShareIntent(bookmark.url),
                                        activity.getString(R.string.share_via)));
                            }
                        } else {
                            Intent intent = new Intent(activity, EditBookmarkActivity.class);
                            intent.putExtra("bookmark", bookmark);
                            // The edit screen is started through the activity's result launcher,
                            // so its outcome returns to that launcher's registered callback.
                            activity.editBookmarkLauncher.launch(intent);
                        }
                    } else {
                        // The single bookmark is wrapped in an immutable one-element list for the
                        // batch delete method.
                        activity.deleteBookmarks(Collections.singletonList(bookmark));
                    }
                }
                return true;
            }
            // Any non-zero type lands here. The raw menu id is forwarded, and the listener decides
            // what it means.
            default: {
                DownloadAdapter.ClickListener listener = (DownloadAdapter.ClickListener) target;
                DownloadItem item = (DownloadItem) payload;
                if (listener != null) {
                    listener.onItemMenuClicked(menuItem.getItemId(), item);
                }
                return true;
            }
        }
    }

    /**
     * The RewardItem's type and amount are ignored; only the stored media is passed on.
     */
    @Override
    public void onUserEarnedReward(RewardItem item) {
        ((MovieNotificationLaunchActivity) target).onUserEarnedReward(((Media) payload));
    }

    /**
     * The DAO delete is called directly on whatever thread invokes run(), so the scheduler that
     * executes this Action decides where the delete happens.
     */
    @Override
    public void run() {
        MovieListAdapter.MediaViewHolder holder = (MovieListAdapter.MediaViewHolder) target;
        holder.owner.favouritesRepository.mediaDao.delete((Media) payload);
    }
}
