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
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.my.target.ads.MyTargetView;
import com.my.target.b0_2;
import com.my.target.l3_2;
import com.my.target.q2_2;
import com.my.target.x2_2;

import java.util.Collections;

import sharing.IntentUtils;
import io.reactivex.rxjava3.functions.Action;

/**
 * Several callback interfaces share one target and payload pair. The method invoked decides the
 * casts, and type matters only in onMenuItemClick and invoke(Object).
 */
public final class SwitchMenuListener implements PopupMenu.OnMenuItemClickListener, OnUserEarnedRewardListener, Action, ListenerSet.Event, ListenerSet.IterationFinishedEvent, b0_2.b_2 {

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
        // Type 0 handles the bookmark menu; every other type handles the download menu.
        switch (type) {
            case 0: {
                BrowserBookmarksAdapter.ClickListener listener = (BrowserBookmarksAdapter.ClickListener) target;
                BrowserBookmark bookmark = (BrowserBookmarkItem) payload;
                if (listener != null) {
                    int itemId = menuItem.getItemId();
                    BrowserBookmarksActivity activity = (BrowserBookmarksActivity) listener;
                    if (itemId != R.id.delete_bookmark_menu) {
                        if (itemId != R.id.edit_bookmark_menu) {
                            if (itemId == R.id.share_bookmark_menu) {
                                activity.startActivity(Intent.createChooser(IntentUtils.createShareIntent(bookmark.url),
                                        activity.getString(R.string.share_via)));
                            }
                        } else {
                            Intent intent = new Intent(activity, EditBookmarkActivity.class);
                            intent.putExtra("bookmark", bookmark);
                            activity.editBookmarkLauncher.launch(intent);
                        }
                    } else {
                        // Deletion takes a list, so the single bookmark is wrapped in an immutable
                        // one-element list.
                        activity.deleteBookmarks(Collections.singletonList(bookmark));
                    }
                }
                // True is returned even with a null listener or an unmatched item id, so the menu
                // click is always consumed.
                return true;
            }
            default: {
                DownloadAdapter.ClickListener listener = (DownloadAdapter.ClickListener) target;
                DownloadItem item = (DownloadItem) payload;
                if (listener != null) {
                    listener.onItemMenuClicked(menuItem.getItemId(), item);
                }
                // The menu id is passed on unchecked; the listener decides what each id does.
                return true;
            }
        }
    }

    @Override
    public void a(q2_2 ad, String reason) {
        // target must be a MyTargetView and payload an l3_2.a_2, otherwise the casts throw.
        MyTargetView.b(((MyTargetView) target), (l3_2.a_2) payload, (x2_2) ad, reason);
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        DefaultAnalyticsCollector.f0(((DefaultAnalyticsCollector) target), (Player) payload, (AnalyticsListener) listener, flags);
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        ((MovieNotificationLaunchActivity) target).onUserEarnedReward(((Media) payload));
    }

    @Override
    public void invoke(Object listener) {
        // Type 4 forwards media metadata; any other type forwards media load data.
        switch (type) {
            case 4:
                DefaultAnalyticsCollector.i(((AnalyticsListener.EventTime) target), (MediaMetadata) payload, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.j(((AnalyticsListener.EventTime) target), (MediaLoadData) payload, (AnalyticsListener) listener);
                break;
        }
    }

    @Override
    public void run() {
        MovieListAdapter.ViewHolder holder = (MovieListAdapter.ViewHolder) target;
        holder.this$0.repository.add((Media) payload);
    }
}
