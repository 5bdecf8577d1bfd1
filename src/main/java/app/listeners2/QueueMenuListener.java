/*
 * Serves two unrelated callbacks through three untyped fields, each cast according to the callback
 * that runs. When a rewarded ad grants its reward, the fields act as an anime details activity, a
 * history entry and a media item, and playback starts. On a popup menu click, the fields act as a
 * streaming activity, a cast MediaInfo and a RemoteMediaClient. The chosen item is then loaded,
 * inserted or appended in the cast queue, depending on the queue's state and the menu entry.
 */
package app.listeners2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.player.cast.ExpandedControlsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import castqueue.CastQueueManager;
import castutils.QueueItemFactory;

public final class QueueMenuListener implements OnUserEarnedRewardListener, PopupMenu.OnMenuItemClickListener {
    public final Object activity;
    public final Object mediaInfo;
    public final Object remoteClient;

    public QueueMenuListener(Object activity, Object mediaInfo, Object remoteClient) {
        this.activity = activity;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteClient;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.activity;
        History history = (History) this.mediaInfo;
        Media watchOnlineResponse = (Media) this.remoteClient;
        // Playback starts only once the reward is earned, using the history entry and media passed
        // to the constructor.
        animeDetailsActivity.startPlayback(history, watchOnlineResponse);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.activity;
        MediaInfo mediaInfo = (MediaInfo) this.mediaInfo;
        RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.remoteClient;
        CastQueueManager queueManager = CastQueueManager.getInstance(streamingetailsActivity);
        // The new queue item plays automatically when reached and is preloaded 2 seconds before
        // the previous item ends.
        MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
        String message = null;
        MediaQueueItem[] queueItems = new MediaQueueItem[]{mediaQueueItem};
        // A detached queue that still holds items accepts only play-now and add-to-queue. The
        // whole queue is reloaded with the new item appended, starting at index getCount(), which
        // is the appended item: with 3 items the new one sits at index 3 and plays first.
        if (queueManager.detached && queueManager.getCount() > 0) {
            if (!(menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue)) {
                return false;
            }
            remoteMediaClient.queueLoad(QueueItemFactory.appendItem(queueManager.items, mediaQueueItem), queueManager.getCount(), 0, null);
        } else if (queueManager.getCount() == 0) {
            remoteMediaClient.queueLoad(queueItems, 0, 0, null);
        } else {
            // Despite its name this holds the current item's id, not a position; play-now inserts
            // the new item before that item and starts it.
            int currentIndex = queueManager.getCurrentItemId();
            if (menuItem.getItemId() == R.id.action_play_now) {
                remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
            } else if (menuItem.getItemId() == R.id.action_play_next) {
                int nextIndex = queueManager.getPositionByItemId(currentIndex);
                // Play-next resolves the current item's position. If that is the last position the
                // item is appended; otherwise it is inserted before the following item. For
                // example, with 5 items and the current one at position 2, it goes before the item
                // at position 3, while at position 4 it is appended.
                if (nextIndex == queueManager.getCount() - 1) {
                    remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                } else {
                    remoteMediaClient.queueInsertItems(queueItems, queueManager.getItem(nextIndex + 1).getItemId(), null);
                }
                message = streamingetailsActivity.getString(R.string.queue_item_added_to_play_next);
            } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                message = streamingetailsActivity.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }
        // Only play-now opens the expanded controls screen; it sets no message, so no toast
        // follows it.
        if (menuItem.getItemId() == R.id.action_play_now) {
            streamingetailsActivity.startActivity(new Intent(streamingetailsActivity, ExpandedControlsActivity.class));
        }
        // A toast appears only for play-next or add-to-queue in the attached, non-empty case,
        // since only those set message. Returning true reports the click as handled.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(streamingetailsActivity, message, 0).show();
        }
        return true;
    }
}
