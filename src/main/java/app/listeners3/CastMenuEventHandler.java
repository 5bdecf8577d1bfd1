/*
 * Turns a cast popup-menu choice into Cast queue calls for one episode. The handler casts its
 * untyped arguments to the row holder, the MediaInfo and the RemoteMediaClient, and wraps the
 * media in an autoplay queue item. It then picks a queue call from the CastQueueManager
 * singleton's state and the chosen item ID, and afterwards play now opens
 * ExpandedControlsActivity.
 */
package app.listeners3;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import castqueue.CastQueueManager;
import castutils.QueueItemFactory;
import com.quabevia.R;
import com.quabevia.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Cast popup-menu click: queues the given {@link MediaInfo} on the {@link RemoteMediaClient}
 * according to the chosen menu item and shows a toast for the result.
 */
public final class CastMenuEventHandler implements PopupMenu.OnMenuItemClickListener {
    /**
     * These must be, in order, the row holder, a MediaInfo and a RemoteMediaClient, or
     * onMenuItemClick throws ClassCastException.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int kind;

    public CastMenuEventHandler(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        EpisodeListAdapter.EpisodeListViewHolder owner = (EpisodeListAdapter.EpisodeListViewHolder) this.arg1;
        MediaInfo media = (MediaInfo) this.arg2;
        RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.arg3;

        CastQueueManager castQueueManager = CastQueueManager.getInstance(owner.parent.context);
        // A preload time of 2 lets the receiver start loading this item 2 seconds before the
        // previous one ends.
        MediaQueueItem mediaItem = new MediaQueueItem.Builder(media).setAutoplay(true).setPreloadTime(2).build();
        MediaQueueItem[] queueItems = new MediaQueueItem[]{mediaItem};

        String toastMessage = null;
        // With a detached queue that has items, play now and add to queue reload the whole queue
        // without a toast, and play next returns false, leaving the click unconsumed.
        if (castQueueManager.detached && castQueueManager.getCount() > 0) {
            if (item.getItemId() == R.id.action_play_now
                    || item.getItemId() == R.id.action_add_to_queue) {
                remoteMediaClient.queueLoad(
                        QueueItemFactory.appendItem(castQueueManager.items, mediaItem),
                        castQueueManager.getCount(),
                        MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            } else {
                return false;
            }
        } else if (castQueueManager.getCount() == 0) {
            // With an empty queue, any menu item, play next included, loads a one-item queue.
            remoteMediaClient.queueLoad(queueItems, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else {
            // This holds an item ID: play now uses it as the ID to insert before, and play next
            // turns it into an index.
            int itemPosition = castQueueManager.getCurrentItemId();
            if (item.getItemId() == R.id.action_play_now) {
                remoteMediaClient.queueInsertAndPlayItem(mediaItem, itemPosition, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                int destinationIndex = castQueueManager.getPositionByItemId(itemPosition);
                // With 5 items and the current one at index 4, the item is appended; at index 2 it
                // is inserted before the item at index 3, right after the current one.
                if (destinationIndex == castQueueManager.getCount() - 1) {
                    remoteMediaClient.queueAppendItem(mediaItem, null);
                } else {
                    remoteMediaClient.queueInsertItems(
                            queueItems,
                            castQueueManager.getItem(destinationIndex + 1).getItemId(),
                            null);
                }
                toastMessage = owner.parent.context.getString(R.string.queue_item_added_to_play_next);
            } else if (item.getItemId() == R.id.action_add_to_queue) {
                remoteMediaClient.queueAppendItem(mediaItem, null);
                toastMessage = owner.parent.context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }
        if (item.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(owner.parent.context, ExpandedControlsActivity.class);
            owner.parent.context.startActivity(intent);
        }
        // Only play next and add to queue set a message, so the null left by the other branches
        // shows nothing.
        if (!TextUtils.isEmpty(toastMessage)) {
            Toast.makeText(owner.parent.context, toastMessage, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
