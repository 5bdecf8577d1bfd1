package runnables;

import playlist.PlaylistItem;
import subtitles.PlaylistEntries;

/**
 * Posted by a playlist observer when it starts downloading an entry's subtitle archive: a few
 * seconds later, shows the unpacked subtitle on the playing item. kind tells which observer posted
 * it (1 SubtitleMediaObserver, 2 SubtitleSearchObserver); the work is the same.
 */
public final class DelayedDownloadRunnable implements Runnable {
    public final Object observer;
    public final PlaylistItem item;
    public final int kind;

    public DelayedDownloadRunnable(Object observer, PlaylistItem item, int kind) {
        this.observer = observer;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlaylistEntries.applySubtitle(PlaylistEntries.playerOf(observer), item);
    }
}
