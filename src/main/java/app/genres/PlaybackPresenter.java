package app.genres;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

/**
 * Hands the paged cast listing shown beside playback to its host (ResultObserver kind 3,
 * UiObserver kind 2, LiveDataDispatcher kind 3 submit to host.adapter or host.castAdapter;
 * ScreenObserver kind 1 passes the pages to host.castView).
 */
public final class PlaybackPresenter {
    public final Host host;

    public PlaybackPresenter(Host host) {
        this.host = host;
    }

    /** The screen the listing is shown on. */
    public static class Host {
        public PagedListAdapter adapter;
        public PagedListAdapter castAdapter;
        public CastView castView;
    }

    /** The part of the host that shows the cast pages. */
    public interface CastView {
        void updateCasts(PagedList casts);
    }
}
