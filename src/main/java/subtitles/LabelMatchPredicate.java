package subtitles;

import java.util.function.Predicate;

import playlist.PlaylistItem;

/**
 * Playlist filter of the player's observers: an entry matches when its title equals the label
 * asked for. kind tells which observer built it (0 SubtitleMediaObserver, 1 SubtitleSearchObserver);
 * the match is the same for both.
 */
public final class LabelMatchPredicate implements Predicate<PlaylistItem> {
    public final String label;
    public final int kind;

    public LabelMatchPredicate(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public boolean test(PlaylistItem item) {
        return item != null && label != null && label.equals(item.getTitle());
    }
}
