/*
 * Serves a cast popup menu, a rewarded-ad callback and a video-ad completion callback, casting the
 * same three Object fields differently for each. A menu click wraps the MediaInfo in a queue item,
 * then loads, inserts or appends it through the RemoteMediaClient according to the
 * CastQueueManager state and the chosen menu id. It may then open the expanded controls screen and
 * show a toast. The two ad callbacks read a media type string from payload and call the matching
 * loader on owner with the Media held in extra. The menu cases 0, 1, 3 and default differ only in
 * the owner type used to reach a context.
 */
package app.listeners2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import ads.CastHandler;
import castqueue.CastQueueManager;
import castutils.QueueItemFactory;
import app.listeners.DownloadTask;
import app.listeners3.DialogMediaAdapter;
import app.listeners.DownloadTask.CastMenuOwner;

import androidx.appcompat.widget.PopupMenu;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import java.util.Objects;

/**
 * One object serving three callback interfaces. What owner, payload and extra hold depends on
 * which interface fires and, for menu clicks, on kind.
 */
public final class PlayerCallbacks implements PopupMenu.OnMenuItemClickListener, OnUserEarnedRewardListener, VideoListener {
    /**
     * Only onMenuItemClick reads kind; any value other than 0, 1 or 3, including 2, goes to the
     * default case.
     */
    public final int kind;
    /**
     * For menu clicks a holder exposing outer.context, for the reward callback a
     * DialogMediaViewHolder, for the video callback a CastHandler.CastTarget.
     */
    public final Object owner;
    /**
     * A MediaInfo for menu clicks and a media type string for both ad callbacks.
     */
    public final Object payload;
    /**
     * A RemoteMediaClient for menu clicks and the Media to load for both ad callbacks.
     */
    public final Object extra;

    /**
     * Arguments map by position, not by name: callback becomes owner, type becomes payload, userId
     * becomes extra and thing becomes kind.
     */
    public PlayerCallbacks(Object callback, Object type, Object userId, int thing) {
        this.kind = thing;
        this.owner = callback;
        this.payload = type;
        this.extra = userId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 0: {
                AnimeDetailsHelper.DetailsHolder activity = (AnimeDetailsHelper.DetailsHolder) owner;
                MediaInfo mediaInfo = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) extra;
                // The queue manager is fetched with the owner's context on each click, so count
                // and current item reflect the state at click time.
                CastQueueManager queueManager = CastQueueManager.getInstance(activity.outer.context);
                // The new entry autoplays with a preload time of 2 seconds; the one-element array
                // is the form queueLoad and queueInsertItems take.
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2).build();
                MediaQueueItem[] newItemArray = new MediaQueueItem[1];
                newItemArray[0] = mediaQueueItem;
                String toastMessage = null;

                // With a detached, non-empty queue only play now and add to queue are accepted,
                // and both reload the manager's items plus the new one, starting at index
                // getCount(). With 3 existing items the start index is 3, the new item's slot if
                // appendItem places it last. The third argument 0 is the repeat mode. Play next
                // returns false here, leaving the event unhandled.
                if (queueManager.detached && queueManager.getCount() > 0) {
                    if ((item.getItemId() == R.id.action_play_now) || (item.getItemId() == R.id.action_add_to_queue)) {
                        remoteMediaClient.queueLoad(QueueItemFactory.appendItem(queueManager.items, mediaQueueItem), queueManager.getCount(), 0, null);
                    } else {
                        return false;
                    }
                } else if (queueManager.getCount() == 0) {
                    remoteMediaClient.queueLoad(newItemArray, 0, 0, null);
                } else {
                    // This holds the Cast item id of the current entry, not a list position, and
                    // is passed as an item id below.
                    int currentIndex = queueManager.getCurrentItemId();
                    if (item.getItemId() == R.id.action_play_now) {
                        // Inserts the new item before the current item id and starts playing it.
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
                    } else if (item.getItemId() == R.id.action_play_next) {
                        // Despite its name this is the current item's position. If it is last the
                        // new item is appended; otherwise it goes before the item at the next
                        // position. With 4 items and the current at position 1, it is inserted
                        // before position 2's item, landing right after the current one.
                        int nextIndex = queueManager.getPositionByItemId(currentIndex);
                        if (nextIndex == queueManager.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(newItemArray, queueManager.getItem(nextIndex + 1).getItemId(), null);
                        }
                        toastMessage = activity.outer.context.getString(R.string.queue_item_added_to_play_next);
                    } else if (item.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        toastMessage = activity.outer.context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }

                // Play now opens the expanded controls screen on every path that did not return
                // false, including the empty and detached paths.
                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(activity.outer.context, ExpandedControlsActivity.class);
                    activity.outer.context.startActivity(intent);
                }

                // A toast appears only for play next and add to queue on the attached, non-empty
                // path; other paths leave the message null.
                if (!TextUtils.isEmpty(toastMessage)) {
                    Toast.makeText(activity.outer.context, toastMessage, Toast.LENGTH_SHORT).show();
                }

                return true;
            }
            // Same queue logic as case 0 with a different owner type; the four copies must be kept
            // in step when one changes.
            case 1: {
                CastMenuOwner activity = (CastMenuOwner) owner;
                MediaInfo mediaInfo = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) extra;
                CastQueueManager queueManager = CastQueueManager.getInstance(activity.outer.context);
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2).build();
                MediaQueueItem[] newItemArray = new MediaQueueItem[1];
                newItemArray[0] = mediaQueueItem;
                String toastMessage = null;

                if (queueManager.detached && queueManager.getCount() > 0) {
                    if ((item.getItemId() == R.id.action_play_now) || (item.getItemId() == R.id.action_add_to_queue)) {
                        remoteMediaClient.queueLoad(QueueItemFactory.appendItem(queueManager.items, mediaQueueItem), queueManager.getCount(), 0, null);
                    } else {
                        return false;
                    }
                } else if (queueManager.getCount() == 0) {
                    remoteMediaClient.queueLoad(newItemArray, 0, 0, null);
                } else {
                    int currentIndex = queueManager.getCurrentItemId();
                    if (item.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
                    } else if (item.getItemId() == R.id.action_play_next) {
                        int nextIndex = queueManager.getPositionByItemId(currentIndex);
                        if (nextIndex == queueManager.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(newItemArray, queueManager.getItem(nextIndex + 1).getItemId(), null);
                        }
                        toastMessage = activity.outer.context.getString(R.string.queue_item_added_to_play_next);
                    } else if (item.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        toastMessage = activity.outer.context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }

                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(activity.outer.context, ExpandedControlsActivity.class);
                    activity.outer.context.startActivity(intent);
                }

                if (!TextUtils.isEmpty(toastMessage)) {
                    Toast.makeText(activity.outer.context, toastMessage, Toast.LENGTH_SHORT).show();
                }

                return true;
            }
            // Same queue logic again with owner a CastTarget; kind 2 never reaches here and falls
            // to default.
            case 3: {
                CastHandler.CastTarget target = (CastHandler.CastTarget) owner;
                MediaInfo mediaInfo = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) extra;
                CastQueueManager queueManager = CastQueueManager.getInstance(target.outer.context);

                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2).build();
                MediaQueueItem[] newItemArray = new MediaQueueItem[1];
                newItemArray[0] = mediaQueueItem;
                String infoMessage = null;

                if (queueManager.detached && queueManager.getCount() > 0) {
                    if ((item.getItemId() == R.id.action_play_now) || (item.getItemId() == R.id.action_add_to_queue)) {
                        remoteMediaClient.queueLoad(QueueItemFactory.appendItem(queueManager.items, mediaQueueItem), queueManager.getCount(), 0, null);
                    } else {
                        return false;
                    }
                } else if (queueManager.getCount() == 0) {
                    remoteMediaClient.queueLoad(newItemArray, 0, 0, null);
                } else {
                    int currentIndex = queueManager.getCurrentItemId();
                    if (item.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
                    } else if (item.getItemId() == R.id.action_play_next) {
                        int nextIndex = queueManager.getPositionByItemId(currentIndex);
                        if (nextIndex == queueManager.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(newItemArray, queueManager.getItem(nextIndex + 1).getItemId(), null);
                        }
                        infoMessage = target.outer.context.getString(R.string.queue_item_added_to_play_next);
                    } else if (item.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        infoMessage = target.outer.context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }

                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(target.outer.context, ExpandedControlsActivity.class);
                    target.outer.context.startActivity(intent);
                }

                if (!TextUtils.isEmpty(infoMessage)) {
                    Toast.makeText(target.outer.context, infoMessage, Toast.LENGTH_SHORT).show();
                }

                return true;
            }
            // Handles kind 2 and every value other than 0, 1 and 3; owner must be a
            // DownloadTask.CastMenuOwner, the type case 1 also casts to.
            default: {
                DownloadTask.CastMenuOwner task = (DownloadTask.CastMenuOwner) owner;
                MediaInfo mediaInfo = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) extra;
                CastQueueManager queueManager = CastQueueManager.getInstance(task.outer.context);
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
                        .setAutoplay(true).setPreloadTime(2).build();

                MediaQueueItem[] newItemArray = new MediaQueueItem[1];
                newItemArray[0] = mediaQueueItem;
                String popupMessage = null;

                if (queueManager.detached && queueManager.getCount() > 0) {
                    if ((item.getItemId() == R.id.action_play_now) || (item.getItemId() == R.id.action_add_to_queue)) {
                        remoteMediaClient.queueLoad(QueueItemFactory.appendItem(queueManager.items, mediaQueueItem), queueManager.getCount(), 0, null);
                    } else {
                        return false;
                    }
                } else if (queueManager.getCount() == 0) {
                    remoteMediaClient.queueLoad(newItemArray, 0, 0, null);
                } else {
                    int currentIndex = queueManager.getCurrentItemId();
                    if (item.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
                    } else if (item.getItemId() == R.id.action_play_next) {
                        int nextIndex = queueManager.getPositionByItemId(currentIndex);
                        if (nextIndex == queueManager.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(newItemArray, queueManager.getItem(nextIndex + 1).getItemId(), null);
                        }
                        popupMessage = task.outer.context.getString(R.string.queue_item_added_to_play_next);
                    } else if (item.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        popupMessage = task.outer.context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }

                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(task.outer.context, ExpandedControlsActivity.class);
                    task.outer.context.startActivity(intent);
                }

                if (!TextUtils.isEmpty(popupMessage)) {
                    Toast.makeText(task.outer.context, popupMessage, Toast.LENGTH_SHORT).show();
                }

                return true;
            }
        }
    }


    /**
     * Runs when the rewarded ad grants its reward. payload must be movie, serie, anime or
     * streaming; any other string throws IllegalStateException, and a null string makes the switch
     * throw NullPointerException.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        DialogMediaAdapter.DialogMediaViewHolder holder = (DialogMediaAdapter.DialogMediaViewHolder) owner;
        String mediaType = (String) payload;
        Media media = (Media) extra;
        final int updateInterval = DialogMediaAdapter.DialogMediaViewHolder.updateInterval;
        holder.getClass();

        switch (mediaType) {
            case "movie":
                holder.loadMovie(media);
                break;
            case "serie":
                holder.loadSerie(media);
                break;
            case "anime":
                holder.loadAnime(media);
                break;
            case "streaming":
                holder.loadStreaming(media);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mediaType);
        }
    }

    /**
     * Runs when the video ad finishes. Here 0 calls loadMovie, 1 loadSerie and 2 loadAnime, while
     * unknown codes load nothing. The three checks tolerate a null payload, but the streaming
     * check then throws NullPointerException.
     */
    @Override
    public void onVideoCompleted() {
        CastHandler.CastTarget handler = (CastHandler.CastTarget) owner;
        String mediaType = (String) payload;
        Media media = (Media) extra;
        final int updateInterval = CastHandler.CastTarget.updateInterval;
        handler.getClass();

        if ("0".equals(mediaType)) {
            handler.loadMovie(media);
        } else if ("1".equals(mediaType)) {
            handler.loadSerie(media);
        } else if ("2".equals(mediaType)) {
            handler.loadAnime(media);
        }

        // Separate from the chain above, but no value matches both, so at most one loader runs.
        if (mediaType.equals("streaming")) {
            handler.loadStreaming(media);
        }
    }
}
