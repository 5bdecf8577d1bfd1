/*
 * Adds one cast media item to the Cast receiver's queue from a popup menu, as play now, play next
 * or add to queue. It reads CastQueueManager's count, current item and detached flag to choose
 * between loading a new queue, inserting, or appending through RemoteMediaClient. Play now then
 * opens the expanded controls, and the play-next and add-to-queue paths on an attached, non-empty
 * queue show a confirmation toast. Mode 0 and the default branch run the same steps.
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

public final class CastQueueMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int mode;

    /**
     * Supplies the Context, through outer.context, for the queue manager, strings, toasts and the
     * activity launch.
     */
    public final DialogMediaAdapter.DialogMediaViewHolder host;

    public final MediaInfo mediaInfo;

    public final RemoteMediaClient remoteMediaClient;

    public CastQueueMenuListener(DialogMediaAdapter.DialogMediaViewHolder detailHost, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, int mode) {
        this.mode = mode;
        this.host = detailHost;
        this.mediaInfo = mediaInfo;
        this.remoteMediaClient = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The two branches are identical, so the mode value does not change behavior.
        switch (this.mode) {
            case 0: {
                DialogMediaAdapter.DialogMediaViewHolder detailHost = this.host;
                MediaInfo mediaInfo = this.mediaInfo;
                RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
                String message = null;
                CastQueueManager queueManager = CastQueueManager.getInstance(detailHost.outer.context);
                // Autoplay is on and preload time is 2.0 seconds, so the receiver can buffer the
                // item before it becomes current.
                MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
                MediaQueueItem[] queueItems = {queueItem};
                // The normal path runs when the manager is attached or the queue is empty. A
                // detached manager with items instead reloads the whole queue from the locally
                // held items.
                if (!queueManager.detached || queueManager.getCount() <= 0) {
                    if (queueManager.getCount() == 0) {
                        // With an empty queue, any menu item, even an unknown one, loads a
                        // one-item queue at index 0 from position 0. This path returns true, and
                        // no toast is shown.
                        remoteMediaClient.queueLoad(queueItems, 0, 0, null);
                    } else {
                        int currentItemId = queueManager.getCurrentItemId();
                        if (menuItem.getItemId() == R.id.action_play_now) {
                            // Inserts the item before the current one and starts playing it at
                            // once.
                            remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                        } else if (menuItem.getItemId() == R.id.action_play_next) {
                            // Example: with 5 items and the current one at position 2, the item
                            // goes before the one at position 3. With the current one at position
                            // 4, it is appended.
                            int position = queueManager.getPositionByItemId(currentItemId);
                            // If the current item is last, the item is appended. Otherwise it is
                            // inserted before the item after the current one.
                            if (position == queueManager.getCount() - 1) {
                                remoteMediaClient.queueAppendItem(queueItem, null);
                            } else {
                                remoteMediaClient.queueInsertItems(queueItems, queueManager.getItem(position + 1).getItemId(), null);
                            }
                            message = detailHost.outer.context.getString(R.string.queue_item_added_to_play_next);
                        } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                            message = detailHost.outer.context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            // Unknown menu items are not consumed, and nothing is sent to the
                            // receiver.
                            return false;
                        }
                    }
                } else if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                    // Rebuilds the queue with the new item added and starts at index equal to the
                    // old count, just past the existing items. Play next is not handled in this
                    // state and returns false below.
                    remoteMediaClient.queueLoad(QueueItemFactory.appendItem(queueManager.items, queueItem), queueManager.getCount(), 0, null);
                } else {
                    return false;
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    // Runs for play now on any path that reached here, including the empty-queue
                    // and rebuilt-queue paths.
                    detailHost.outer.context.startActivity(new Intent(detailHost.outer.context, ExpandedControlsActivity.class));
                }
                // message is set only by play next and add to queue on an attached, non-empty
                // queue, so the other paths show no toast.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(detailHost.outer.context, message, 0).show();
                }
                return true;
            }
            default: {
                // Same steps as mode 0.
                DialogMediaAdapter.DialogMediaViewHolder detailHost = this.host;
                MediaInfo mediaInfo = this.mediaInfo;
                RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
                String message = null;
                CastQueueManager queueManager = CastQueueManager.getInstance(detailHost.outer.context);
                MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
                MediaQueueItem[] queueItems = {queueItem};
                if (!queueManager.detached || queueManager.getCount() <= 0) {
                    if (queueManager.getCount() == 0) {
                        remoteMediaClient.queueLoad(queueItems, 0, 0, null);
                    } else {
                        int currentItemId = queueManager.getCurrentItemId();
                        if (menuItem.getItemId() == R.id.action_play_now) {
                            remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                        } else if (menuItem.getItemId() == R.id.action_play_next) {
                            int position = queueManager.getPositionByItemId(currentItemId);
                            if (position == queueManager.getCount() - 1) {
                                remoteMediaClient.queueAppendItem(queueItem, null);
                            } else {
                                remoteMediaClient.queueInsertItems(queueItems, queueManager.getItem(position + 1).getItemId(), null);
                            }
                            message = detailHost.outer.context.getString(R.string.queue_item_added_to_play_next);
                        } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                            message = detailHost.outer.context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    }
                } else if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                    remoteMediaClient.queueLoad(QueueItemFactory.appendItem(queueManager.items, queueItem), queueManager.getCount(), 0, null);
                } else {
                    return false;
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    detailHost.outer.context.startActivity(new Intent(detailHost.outer.context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(detailHost.outer.context, message, 0).show();
                }
                return true;
            }
        }
    }
}
