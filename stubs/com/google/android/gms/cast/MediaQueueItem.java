// Stand-in for the Google Cast framework (not served here; there is no cast device): an entry of
// the receiver's queue. The receiver would number an item when it is queued; the stand-in numbers
// it when it is built.
package com.google.android.gms.cast;

import java.util.concurrent.atomic.AtomicInteger;

public class MediaQueueItem {
    public static final int INVALID_ITEM_ID = 0;
    private static final AtomicInteger NEXT_ITEM_ID = new AtomicInteger(1);

    private final MediaInfo media;
    private final int itemId;
    private final boolean autoplay;
    private final double preloadTime;

    MediaQueueItem(MediaInfo media, boolean autoplay, double preloadTime) {
        this.media = media;
        this.itemId = NEXT_ITEM_ID.getAndIncrement();
        this.autoplay = autoplay;
        this.preloadTime = preloadTime;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public int getItemId() {
        return itemId;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    public double getPreloadTime() {
        return preloadTime;
    }

    public static class Builder {
        private final MediaInfo media;
        private boolean autoplay = true;
        private double preloadTime;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            this.preloadTime = preloadTime;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media, autoplay, preloadTime);
        }
    }
}
