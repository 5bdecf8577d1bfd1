/*
 * Adds a cast media item to the receiver's queue when a popup-menu entry is picked, or starts
 * series playback once a rewarded ad pays out. onMenuItemClick wraps the MediaInfo payload in a
 * MediaQueueItem and looks at the shared CastQueueManager. If the queue is detached it reloads the
 * queue; if empty it loads the item alone; otherwise it inserts or appends through the
 * RemoteMediaClient. It then may open the expanded controls and show a toast. onUserEarnedReward
 * passes the History and Media to the SerieDetailsActivity held as context. Both roles read only
 * the four final fields set in the constructor.
 */
package app.listeners3;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.cast.ExpandedControlsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;


import ads.CastHandler;
import castqueue.CastQueueManager;
import castutils.QueueItemFactory;

/**
 * One object serves two callback roles, picked by which interface method is called. Each role
 * casts context, payload and media to different types. A mismatched construction fails with
 * ClassCastException at the first cast.
 */
public final class CastQueueMenuListener3 implements PopupMenu.OnMenuItemClickListener, OnUserEarnedRewardListener {
    /**
     * Only onMenuItemClick reads mode: 0 expects an EpisodeViewHolder as context, and any other
     * value expects a CastHandler.CastTarget. onUserEarnedReward ignores it.
     */
    public final int mode;
    /**
     * Whose outer context drives the menu role (EpisodeViewHolder or CastTarget), or the
     * SerieDetailsActivity in the reward role.
     */
    public final Object context;
    /**
     * MediaInfo in the menu role, History in the reward role.
     */
    public final Object payload;
    /**
     * RemoteMediaClient in the menu role, Media in the reward role.
     */
    public final Object media;

    /**
     * Returns false for menu ids a branch does not handle, and true after every path that issued a
     * queue command.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Both branches run the same steps. Only the type of the holder that supplies the Android
        // context differs.
        switch (mode) {
            case 0:
                EpisodeAdapter.EpisodeViewHolder holder2 = (EpisodeAdapter.EpisodeViewHolder) context;
                MediaInfo mediaInfoCast = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient2 = (RemoteMediaClient) media;
                String msg2 = null;
                // Queue state comes from the manager obtained for this context, so every menu
                // works off the same view of the remote queue.
                CastQueueManager mediaQueue2 = CastQueueManager.getInstance(holder2.outer.context);
                // The item plays on its own when reached and starts preloading 2 seconds before
                // the previous item ends.
                MediaQueueItem mediaItem2 = (new MediaQueueItem.Builder(mediaInfoCast)).setAutoplay(true).setPreloadTime(2.0D).build();
                // A one-element array, used by queueLoad on an empty queue and by queueInsertItems
                // for play-next.
                MediaQueueItem[] mediaQueueItem2 = new MediaQueueItem[]{mediaItem2};
                // A detached queue is loaded again together with the new item
                if (mediaQueue2.detached && mediaQueue2.getCount() > 0) {
                    // In the detached state only play-now and add-to-queue are accepted. Play-next
                    // returns false and leaves the queue untouched.
                    if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }

                    // The old items plus the new one are loaded with start index getCount(), which
                    // is the new item's position. Example: 3 queued items give an array of 4 that
                    // starts at index 3, so both accepted actions begin playing the new item.
                    MediaQueueItem[] items2 = QueueItemFactory.appendItem(mediaQueue2.items, mediaItem2);
                    remoteMediaClient2.queueLoad(items2, mediaQueue2.getCount(), 0, null);
                } else if (mediaQueue2.getCount() == 0) {
                    // With an empty queue any menu id loads the single item at index 0 and returns
                    // true. No toast, since msg stays null.
                    remoteMediaClient2.queueLoad(mediaQueueItem2, 0, 0, null);
                } else {
                    // An item id, not a position. It is used as the insert-before anchor and
                    // looked up by position further down.
                    int currentId = mediaQueue2.getCurrentItemId();
                    if (item.getItemId() == R.id.action_play_now) {
                        // Inserts the new item before the current one and plays it at once.
                        remoteMediaClient2.queueInsertAndPlayItem(mediaItem2, currentId, null);
                    } else {
                        if (item.getItemId() != R.id.action_play_next) {
                            if (item.getItemId() == R.id.action_add_to_queue) {
                                remoteMediaClient2.queueAppendItem(mediaItem2, null);
                                msg2 = holder2.outer.context.getString(R.string.queue_item_added_to_queue);
                            } else {
                                return false;
                            }
                        } else {
                            // Despite its name, this holds the current item's position in the
                            // queue.
                            int upcomingId = mediaQueue2.getPositionByItemId(currentId);
                            // If the current item is last, the new item is appended. Otherwise it
                            // goes before the item at position + 1, landing right after the
                            // current one. Example: 5 items with the current at position 2 puts
                            // the new item at position 3.
                            if (upcomingId == mediaQueue2.getCount() - 1) {
                                remoteMediaClient2.queueAppendItem(mediaItem2, null);
                            } else {
                                remoteMediaClient2.queueInsertItems(mediaQueueItem2, mediaQueue2.getItem(upcomingId + 1).getItemId(), null);
                            }

                            msg2 = holder2.outer.context.getString(R.string.queue_item_added_to_play_next);
                        }
                    }
                }

                // Play-now opens the expanded controls on every path, including the detached and
                // empty-queue ones.
                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent2 = new Intent(holder2.outer.context, ExpandedControlsActivity.class);
                    holder2.outer.context.startActivity(intent2);
                }

                // msg is set only by add-to-queue and play-next on a non-empty, attached queue, so
                // the other paths stay silent.
                if (!TextUtils.isEmpty(msg2)) {
                    Toast.makeText(holder2.outer.context, msg2, Toast.LENGTH_SHORT).show();
                }

                return true;
            default:
                // Same decisions as case 0, with a CastTarget supplying the outer context.
                CastHandler.CastTarget holder = (CastHandler.CastTarget) context;
                MediaInfo mediaInfoCast2 = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) media;
                String msg = null;
                CastQueueManager mediaQueue = CastQueueManager.getInstance(holder.outer.context);
                MediaQueueItem mediaItem = (new MediaQueueItem.Builder(mediaInfoCast2)).setAutoplay(true).setPreloadTime(2.0D).build();
                MediaQueueItem[] mediaQueueItem = new MediaQueueItem[]{mediaItem};
                if (mediaQueue.detached && mediaQueue.getCount() > 0) {
                    if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }

                    MediaQueueItem[] items = QueueItemFactory.appendItem(mediaQueue.items, mediaItem);
                    remoteMediaClient.queueLoad(items, mediaQueue.getCount(), 0, null);
                } else if (mediaQueue.getCount() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItem, 0, 0, null);
                } else {
                    int currentId = mediaQueue.getCurrentItemId();
                    if (item.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(mediaItem, currentId, null);
                    } else {
                        if (item.getItemId() != R.id.action_play_next) {
                            if (item.getItemId() == R.id.action_add_to_queue) {
                                remoteMediaClient.queueAppendItem(mediaItem, null);
                                msg = holder.outer.context.getString(R.string.queue_item_added_to_queue);
                            } else {
                                return false;
                            }
                        } else {
                            int upcomingId = mediaQueue.getPositionByItemId(currentId);
                            if (upcomingId == mediaQueue.getCount() - 1) {
                                remoteMediaClient.queueAppendItem(mediaItem, null);
                            } else {
                                remoteMediaClient.queueInsertItems(mediaQueueItem, mediaQueue.getItem(upcomingId + 1).getItemId(), null);
                            }

                            msg = holder.outer.context.getString(R.string.queue_item_added_to_play_next);
                        }
                    }
                }

                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(holder.outer.context, ExpandedControlsActivity.class);
                    holder.outer.context.startActivity(intent);
                }

                if (!TextUtils.isEmpty(msg)) {
                    (Toast.makeText(holder.outer.context, msg, Toast.LENGTH_SHORT)).show();
                }

                return true;
        }
    }

    /**
     * Stores values unchecked. Type errors surface only at the casts inside whichever callback
     * runs.
     */
    public CastQueueMenuListener3(Object context, Object payload, Object media, int mode) {
        this.mode = mode;
        this.context = context;
        this.payload = payload;
        this.media = media;
    }

    /**
     * The reward's type and amount are not read, and mode is ignored here.
     * RewardedAdClickListener2 builds this role with mode 2 and the activity as context.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem2) {
        SerieDetailsActivity activity = (SerieDetailsActivity) context;
        int i = SerieDetailsActivity.DEFAULT_FLAGS;
        // payload must be a History and media a Media, or the casts throw ClassCastException.
        activity.startPlayback((History) payload, (Media) media);
    }
}
