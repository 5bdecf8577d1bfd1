// Stand-in for the Google Cast framework (not served here; there is no cast device): the receiver
// of a connected stand-in session, kept in memory. The queue calls change its queue at once and
// tell the registered callbacks; getMediaStatus() reads it back.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteMediaClient {
    private final List<MediaQueueItem> queue = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();
    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    private int repeatMode = MediaStatus.REPEAT_MODE_REPEAT_OFF;
    private boolean loaded;

    public RemoteMediaClient() {
    }

    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        queue.clear();
        queue.addAll(Arrays.asList(items));
        this.repeatMode = repeatMode;
        currentItemId = items.length == 0 ? MediaQueueItem.INVALID_ITEM_ID
                : items[Math.max(0, Math.min(startIndex, items.length - 1))].getItemId();
        loaded = true;
        changed(true);
    }

    public void queueAppendItem(MediaQueueItem item, JSONObject customData) {
        queueInsertItems(new MediaQueueItem[]{item}, MediaQueueItem.INVALID_ITEM_ID, customData);
    }

    public void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        queue.addAll(indexOf(insertBeforeItemId), Arrays.asList(items));
        if (currentItemId == MediaQueueItem.INVALID_ITEM_ID && !queue.isEmpty()) {
            currentItemId = queue.get(0).getItemId();
        }
        loaded = true;
        changed(false);
    }

    public void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
        queue.add(indexOf(insertBeforeItemId), item);
        currentItemId = item.getItemId();
        loaded = true;
        changed(true);
    }

    /** The receiver's status, or null before anything was loaded. */
    public MediaStatus getMediaStatus() {
        return loaded ? new MediaStatus(queue, currentItemId, repeatMode) : null;
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Where an item goes when inserted before insertBeforeItemId (the end if no such item). */
    private int indexOf(int insertBeforeItemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == insertBeforeItemId) {
                return i;
            }
        }
        return queue.size();
    }

    private void changed(boolean currentChanged) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onQueueStatusUpdated();
            if (currentChanged) {
                callback.onStatusUpdated();
            }
        }
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onQueueStatusUpdated() {
        }
    }
}
