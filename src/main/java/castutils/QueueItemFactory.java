package castutils;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/** Builds the item arrays the cast queue menus load onto the receiver. */
public final class QueueItemFactory {

    private QueueItemFactory() {
    }

    /**
     * The queue to load again: each queued item rebuilt as a new entry (the receiver gives loaded
     * entries new ids), then the new item.
     */
    public static MediaQueueItem[] appendItem(List<MediaQueueItem> items, MediaQueueItem item) {
        int count = items == null ? 0 : items.size();
        MediaQueueItem[] queue = new MediaQueueItem[count + 1];
        for (int i = 0; i < count; i++) {
            MediaQueueItem old = items.get(i);
            queue[i] = new MediaQueueItem.Builder(old.getMedia()).setAutoplay(old.getAutoplay())
                    .setPreloadTime(old.getPreloadTime()).build();
        }
        queue[count] = item;
        return queue;
    }
}
