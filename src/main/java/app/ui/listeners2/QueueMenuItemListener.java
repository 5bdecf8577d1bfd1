/*
 * Serves two callbacks. As a popup-menu listener it adds a cast media item to the remote playback
 * queue; as a video-completion listener it starts playback on a series details screen. On a menu
 * click the item is wrapped as an autoplaying queue item and placed according to the state of the
 * shared CastQueueManager. A detached queue is reloaded with the item appended, an empty queue is
 * loaded with the item alone, and otherwise the chosen action plays it now, inserts it after the
 * current item or appends it. Play now then opens the expanded controls, and a toast confirms play
 * next and add to queue.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.cast.ExpandedControlsActivity;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import castqueue.CastQueueManager;
import castutils.QueueItemFactory;

public final class QueueMenuItemListener implements PopupMenu.OnMenuItemClickListener, VideoListener {
    /**
     * Only 0 takes the generic-context menu path; every other value expects the context to be an
     * EpisodeDetailsActivity.
     */
    public final int MenuItems;
    public final Context context;
    /**
     * A MediaInfo for menu clicks and a History for the completion callback.
     */
    public final Object items;
    /**
     * A RemoteMediaClient for menu clicks and a Media for the completion callback.
     */
    public final Object args;

    public QueueMenuItemListener(Context context, Object items, Object args, int menuItems) {
        this.MenuItems = menuItems;
        this.context = context;
        this.items = items;
        this.args = args;

    }

    @Override
    public final void onVideoCompleted() {
        // Valid only when the listener was built with a SerieDetailsActivity, a History and a
        // Media; any other payloads throw ClassCastException here.
        SerieDetailsActivity context = (SerieDetailsActivity) this.context;
        History items = (History) this.items;
        Media args = (Media) this.args;
        context.startPlayback(items, args);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Stays null after play now and after a detached or empty-queue load, so no toast appears
        // in those cases.
        String message = null;
        switch (MenuItems) {
            case 0:
                Context context = this.context;
                MediaInfo items = (MediaInfo) this.items;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.args;

                CastQueueManager manager = CastQueueManager.getInstance(context);
                MediaQueueItem queueItem = new MediaQueueItem.Builder(items).setAutoplay(true).build();
                MediaQueueItem[] array = new MediaQueueItem[]{queueItem};

                // queue is detached; rebuild it with the new item appended
                if (manager.detached && manager.getCount() > 0) {
                    // Only play now and add to queue are accepted here; play next returns false
                    // and leaves the click unhandled.
                    if (item.getItemId() == R.id.action_play_now ||
                            item.getItemId() == R.id.action_add_to_queue) {
                        // The start index is the old count, which is where the appended item
                        // lands: with 3 detached items the new one sits at index 3 and plays from
                        // position 0, with repeat mode 0 (REPEAT_MODE_REPEAT_OFF).
                        remoteMediaClient.queueLoad(QueueItemFactory.appendItem(manager.items, queueItem), manager.getCount(), 0, null);
                    } else {
                        return false;
                    }
                }

                // queue empty; just load the media item
                else if (manager.getCount() == 0) {
                    // Any menu item, play next included, loads the single item at index 0 with
                    // repeat off.
                    remoteMediaClient.queueLoad(array, 0, 0, null);
                }

                // queue is not empty; play, insert or append the item
                else {
                    int currentItemId = manager.getCurrentItemId();
                    if (item.getItemId() == R.id.action_play_now) {
                        // Inserted before the current item's id and started at once.
                        remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (item.getItemId() == R.id.action_play_next) {
                        int nextIndex = manager.getPositionByItemId(currentItemId);
                        // When the current item is last, there is nothing to insert before, so the
                        // item is appended; otherwise it goes before the following position, so a
                        // current item at position 1 of 4 inserts before position 2.
                        if (nextIndex == manager.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(array,
                                    manager.getItem(nextIndex + 1).getItemId(), null);
                        }
                        message = context.getString(R.string.queue_item_added_to_play_next);
                    } else if (item.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueAppendItem(queueItem, null);
                        message = context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }

                // Expanded controls open for play now in every queue state, the detached and empty
                // branches included.
                if (item.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                // The toast appears only for play next and add to queue in the non-empty branch.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) this.context;
                MediaInfo mediaInfo = (MediaInfo) this.items;
                RemoteMediaClient dataClient = (RemoteMediaClient) this.args;

                CastQueueManager queueManager = CastQueueManager.getInstance(activity);
                // Same flow as case 0, except the queue item also gets a preload time of 2.0
                // seconds.
                MediaQueueItem queueItem1 = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true)
                        .setPreloadTime(2.0).build();
                MediaQueueItem[] mediaQueueItems = new MediaQueueItem[]{queueItem1};

                // queue is detached; rebuild it with the new item appended
                if (queueManager.detached && queueManager.getCount() > 0) {
                    if (item.getItemId() == R.id.action_play_now ||
                            item.getItemId() == R.id.action_add_to_queue) {
                        dataClient.queueLoad(QueueItemFactory.appendItem(queueManager.items, queueItem1),
                                queueManager.getCount(), 0, null);
                    } else {
                        return false;
                    }
                }

                // queue empty; just load the media item
                else if (queueManager.getCount() == 0) {
                    dataClient.queueLoad(mediaQueueItems, 0, 0, null);
                }

                // queue is not empty; play, insert or append the item
                else {
                    int currentItemId = queueManager.getCurrentItemId();
                    if (item.getItemId() == R.id.action_play_now) {
                        dataClient.queueInsertAndPlayItem(queueItem1, currentItemId, null);
                    } else if (item.getItemId() == R.id.action_play_next) {
                        int nextIndex = queueManager.getPositionByItemId(currentItemId);

                        if (nextIndex == queueManager.getCount() - 1) {
                            dataClient.queueAppendItem(queueItem1, null);
                        } else {
                            dataClient.queueInsertItems(mediaQueueItems,
                                    queueManager.getItem(nextIndex + 1).getItemId(), null);
                        }
                        message = activity.getString(R.string.queue_item_added_to_play_next);
                    } else if (item.getItemId() == R.id.action_add_to_queue) {
                        dataClient.queueAppendItem(queueItem1, null);
                        message = activity.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }

                if (item.getItemId() == R.id.action_play_now) {
                    // As in case 0, play now opens expanded controls from the activity whichever
                    // queue branch ran.
                    activity.startActivity(new Intent(activity, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                return true;
        }
    }
}
