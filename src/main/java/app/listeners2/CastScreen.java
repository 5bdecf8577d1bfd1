package app.listeners2;

import androidx.paging.PagedList;

/**
 * A screen that lists a title's cast page by page (ScreenObserver kind 0 hands each page list to
 * fragment.castViewModel).
 */
public final class CastScreen {
    public final Page fragment;

    public CastScreen(Page fragment) {
        this.fragment = fragment;
    }

    /** The part of the screen that holds the cast list. */
    public static class Page {
        public CastList castViewModel;
    }

    /** Takes the cast pages to show. */
    public interface CastList {
        void updateCasts(PagedList casts);
    }
}
