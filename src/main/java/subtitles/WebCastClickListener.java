package subtitles;

import java.util.function.Predicate;

import playlist.PlaylistItem;

/**
 * SubtitleFallbackObserver's playlist filter, under the name it uses: the same match as
 * LabelMatchPredicate (the entry's title equals the label).
 */
public final class WebCastClickListener implements Predicate<PlaylistItem> {
    private final LabelMatchPredicate match;

    public WebCastClickListener(String label) {
        this.match = new LabelMatchPredicate(label, 2);
    }

    @Override
    public boolean test(PlaylistItem item) {
        return match.test(item);
    }
}
