package tasks;

import playlist.PlaylistItem;
import subtitles.PlaylistEntries;

/**
 * Posted by SubtitleSearchObserver for a matched entry that is not a subtitle archive: plays the
 * entry's link in place of the current one, at the same position.
 */
public final class SubtitleDelayRunnable implements Runnable {
    public final Object observer;
    public final PlaylistItem item;
    public final int kind;

    public SubtitleDelayRunnable(Object observer, PlaylistItem item, int kind) {
        this.observer = observer;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlaylistEntries.playEntry(PlaylistEntries.playerOf(observer), item);
    }
}
