/*
 * Handles the cast popup menu for one episode. It wraps the episode's MediaInfo in an autoplaying
 * queue item, then loads, inserts or appends it on the RemoteMediaClient according to the chosen
 * menu item and the state CastQueueManager reports. After a handled choice it opens the expanded
 * cast controls for play-now and shows a toast when a message was set. Unknown menu ids return
 * false, leaving the click unhandled.
 */
package app.listeners3;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.quabevia.R;
import com.quabevia.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import castqueue.CastQueueManager;
import castutils.QueueItemFactory;

/**
 * Cast queue menu callback. onMenuItemClick casts owner, value and extra to its own types, so an
 * instance built with other types throws ClassCastException when clicked.
 */
public final class CastQueueMenuListener2 implements PopupMenu.OnMenuItemClickListener {
    public final Object owner;
    public final Object value;
    public final Object extra;

    public CastQueueMenuListener2(final Object owner, final Object value, final Object extra) {
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        final EpisodeListAdapter.EpisodeListViewHolder host = (EpisodeListAdapter.EpisodeListViewHolder) this.owner;
        final MediaInfo info = (MediaInfo) this.value;
        final RemoteMediaClient client = (RemoteMediaClient) this.extra;
        // The queue manager is looked up on every click from the holder's context.
        CastQueueManager handler = CastQueueManager.getInstance(host.outer.context);

        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(info);
        // The Cast SDK takes the preload time in seconds. Autoplay lets the item start without a
        // further tap.
        MediaQueueItem item1 = builder.setAutoplay(true).setPreloadTime(2.0).build();
        int startIndex = 0;

        MediaQueueItem[] items = new MediaQueueItem[]{item1};
        String msg = null;

        // The first path runs unless the manager is detached and still counts items. A detached
        // manager that holds items is handled further down by reloading the whole queue.
        if (!handler.detached || handler.getCount() <= 0) {
            // An empty queue is loaded with just this item, and the second argument, 0, is the
            // start index. This happens for any menu id, and no toast is shown.
            if (handler.getCount() == 0) {
                client.queueLoad(items, 0, startIndex, null);

            } else {
                // d is the id of the current item. Play-now inserts the new item before it and
                // starts playing it.
                int d = handler.getCurrentItemId();
                if (item.getItemId() == R.id.action_play_now) {
                    client.queueInsertAndPlayItem(item1, d, null);
                } else if (item.getItemId() == R.id.action_play_next) {
                    int e2 = handler.getPositionByItemId(d);
                    // If the current item is last, the new item is appended right after it.
                    // Otherwise it is inserted before the next item's id. Example: with count 3
                    // and the current item at position 1, it goes before the item at position 2.
                    if (e2 == handler.getCount() - 1) {
                        client.queueAppendItem(item1, null);
                    } else {
                        client.queueInsertItems(items, handler.getItem(e2 + 1).getItemId(), null);
                    }
                    msg = host.outer.context.getString(R.string.queue_item_added_to_play_next);
                } else if (item.getItemId() == R.id.action_add_to_queue) {
                    client.queueAppendItem(item1, null);
                    msg = host.outer.context.getString(R.string.queue_item_added_to_queue);
                } else {
                    return false;
                }
            }
        } else {
            // In the detached case the queue is rebuilt from the manager's own items plus the new
            // one. Play-next returns false here.
            if (item.getItemId() == R.id.action_play_now || item.getItemId() == R.id.action_add_to_queue) {
                MediaQueueItem[] queueItems = QueueItemFactory.appendItem(handler.items, item1);
                // The start index is handler.getCount(), one past the manager's existing items.
                // Example: with 3 items it is 3.
                client.queueLoad(queueItems, handler.getCount(), startIndex, null);
            } else {
                return false;
            }
        }

        // Play-now opens the expanded controls on every path that reaches here, including the
        // empty-queue and detached loads.
        if (item.getItemId() == R.id.action_play_now) {
            final Intent intent = new Intent(host.outer.context, ExpandedControlsActivity.class);
            host.outer.context.startActivity(intent);
        }

        // msg is set only by play-next and add-to-queue on the attached path, so every other
        // outcome shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(host.outer.context, msg, Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
