/*
 * Handles the cast popup menu for one media item. It wraps the media info in an autoplaying queue
 * item, then loads, inserts or appends it on the remote media client depending on the queue
 * manager's state and the chosen action. Play-now then opens the expanded controls screen, web
 * cast hands off to a web caster, and play-next or add-to-queue show a short confirmation toast.
 * Returning false leaves an item unhandled.
 */
package app.history.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.util.ViewUtils;
import castqueue.CastQueueManager;
import castutils.QueueItemFactory;

public final class CastMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final AdConfigs.AdConfigHolder owner;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient client;
    public final String title;
    public final Media media;

    public CastMenuItemClickListener(final AdConfigs.AdConfigHolder owner, final MediaInfo mediaInfo, final RemoteMediaClient client, final String title, final Media media) {
        this.owner = owner;
        this.mediaInfo = mediaInfo;
        this.client = client;
        this.title = title;
        this.media = media;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        CastQueueManager manager = CastQueueManager.getInstance(owner.adConfigs.context);
        // A preload time of 2.0 seconds lets the receiver start buffering this item before the
        // previous one ends.
        MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0).build();
        MediaQueueItem[] queueItems = new MediaQueueItem[]{queueItem};
        // When the manager is detached and still holds items, the whole queue is reloaded with the
        // new item appended instead of being edited in place.
        boolean rebuildQueue = manager.detached;
        String toast = null;
        if (rebuildQueue && manager.getCount() > 0) {
            if ((item.getItemId() == R.id.action_play_now) || (item.getItemId() == R.id.action_add_to_queue)) {
                // The start index equals the old count, so the appended item plays first. For
                // example, with 3 existing items, playback starts at index 3.
                client.queueLoad(QueueItemFactory.appendItem(manager.items, queueItem), manager.getCount(), 0, null);
            } else {
                return false;
            }
        } else if (manager.getCount() == 0) {
            // Empty queue: load just this item from index 0 for any action, including web cast.
            client.queueLoad(queueItems, 0, 0, null);
        } else {
            int currentItemId = manager.getCurrentItemId();
            if (item.getItemId() == R.id.action_play_now) {
                client.queueInsertAndPlayItem(queueItem, currentItemId, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                // Holds the current item's position. If that is the last position, the item is
                // appended; otherwise it is inserted before the next one. For example, with 5
                // items and the current item at 2, it goes before position 3.
                int nextItemId = manager.getPositionByItemId(currentItemId);
                if (nextItemId == (manager.getCount() - 1)) {
                    client.queueAppendItem(queueItem, null);
                } else {
                    client.queueInsertItems(queueItems, manager.getItem(nextItemId + 1).getItemId(), null);
                }

                toast = owner.adConfigs.context.getString(R.string.queue_item_added_to_play_next);
            } else if (item.getItemId() == R.id.action_add_to_queue) {
                client.queueAppendItem(queueItem, null);
                toast = owner.adConfigs.context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }

        // Play-now opens the expanded controls after queueing, whichever branch queued it.
        if (item.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(owner.adConfigs.context, ExpandedControlsActivity.class);
            owner.adConfigs.context.startActivity(intent);
        }

        // Web cast gets here only when the queue was empty, because the other branches return
        // false for it. The item has already been loaded on the receiver by then.
        if (item.getItemId() == R.id.action_play_web_caster) {
            AdConfigs configs_1 = owner.adConfigs;
            ViewUtils.startWebCast(configs_1.context, title, media, configs_1.settings);
        }

        // Only play-next and add-to-queue set a message, so the other actions show no toast.
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(owner.adConfigs.context, toast, 0).show();
        }
        return true;
    }
}
