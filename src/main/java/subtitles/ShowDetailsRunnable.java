package subtitles;

import java.util.List;

import playlist.PlaylistItem;

/**
 * Posted by a playlist observer when no entry matched the label: the first entry is used. Kind 0
 * (SubtitleMediaObserver, whose archive of the first entry was downloaded) shows its subtitle; kind
 * 1 (SubtitleSearchObserver) plays its link. An empty list does nothing.
 */
public final class ShowDetailsRunnable implements Runnable {
    public final Object observer;
    public final List<PlaylistItem> items;
    public final int kind;

    public ShowDetailsRunnable(Object observer, List<PlaylistItem> items, int kind) {
        this.observer = observer;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (kind == 0) {
            PlaylistEntries.applySubtitle(PlaylistEntries.playerOf(observer), items.get(0));
        } else {
            PlaylistEntries.playEntry(PlaylistEntries.playerOf(observer), items.get(0));
        }
    }
}
