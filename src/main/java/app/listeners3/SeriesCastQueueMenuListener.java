/*
 * Adds one cast media item to the Cast receiver's queue from a popup menu, as play now, play next
 * or add to queue, based on CastQueueManager's count, current item and detached flag. The untyped
 * owner is cast to DialogMediaViewHolder in mode 0 and to CastObserver in any other mode. Each
 * owner supplies the Context used for the queue manager, strings, toasts and the expanded-controls
 * launch. Apart from where the Context comes from, both branches make the same queue decisions.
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
import app.history.ui.AdConfigs;

public final class SeriesCastQueueMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final int mode;

    /**
     * Must match the mode: a DialogMediaViewHolder for 0, a CastObserver otherwise, or
     * onMenuItemClick throws ClassCastException.
     */
    public final Object owner;

    public final MediaInfo mediaInfo;

    public final RemoteMediaClient remoteMediaClient;

    public SeriesCastQueueMenuListener(Object owner, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.mediaInfo = mediaInfo;
        this.remoteMediaClient = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 0: {
                DialogMediaAdapter.DialogMediaViewHolder detailHost = (DialogMediaAdapter.DialogMediaViewHolder) this.owner;
                MediaInfo mediaInfo = this.mediaInfo;
                RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
                String message = null;
                CastQueueManager queueManager = CastQueueManager.getInstance(detailHost.outer.context);
                MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
                MediaQueueItem[] queueItems = {queueItem};
                // An attached manager or an empty queue takes the normal path. A detached manager
                // with items rebuilds the queue instead.
                if (!queueManager.detached || queueManager.getCount() <= 0) {
                    if (queueManager.getCount() == 0) {
                        // Empty queue: any menu item loads a one-item queue at index 0, position
                        // 0, and returns true without a toast.
                        remoteMediaClient.queueLoad(queueItems, 0, 0, null);
                    } else {
                        int currentItemId = queueManager.getCurrentItemId();
                        if (menuItem.getItemId() == R.id.action_play_now) {
                            remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                        } else if (menuItem.getItemId() == R.id.action_play_next) {
                            int position = queueManager.getPositionByItemId(currentItemId);
                            // When the current item is last, the item is appended. Otherwise the
                            // insert-before ID is that of the item after the current one.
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
                    // Detached rebuild: start index is the old count, the slot after the existing
                    // items. Play next falls to return false here.
                    remoteMediaClient.queueLoad(QueueItemFactory.appendItem(queueManager.items, queueItem), queueManager.getCount(), 0, null);
                } else {
                    return false;
                }
                // Launched for play now on every path that reaches this point.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    detailHost.outer.context.startActivity(new Intent(detailHost.outer.context, ExpandedControlsActivity.class));
                }
                // Only play next and add to queue on an attached, non-empty queue set a message.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(detailHost.outer.context, message, 0).show();
                }
                return true;
            }
            default: {
                // This branch repeats the steps above, with the Context taken from
                // holder.adConfigs.context.
                AdConfigs.AdConfigHolder.CastObserver castObserver = (AdConfigs.AdConfigHolder.CastObserver) this.owner;
                MediaInfo mediaInfo = this.mediaInfo;
                RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
                String message = null;
                // Example: with 3 items and the current one at position 1, play next inserts
                // before the item at position 2. With the current one at position 2, it appends.
                CastQueueManager queueManager = CastQueueManager.getInstance(castObserver.holder.adConfigs.context);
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
                            message = castObserver.holder.adConfigs.context.getString(R.string.queue_item_added_to_play_next);
                        } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                            message = castObserver.holder.adConfigs.context.getString(R.string.queue_item_added_to_queue);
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
                    castObserver.holder.adConfigs.context.startActivity(new Intent(castObserver.holder.adConfigs.context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(castObserver.holder.adConfigs.context, message, 0).show();
                }
                return true;
            }
        }
    }
}
