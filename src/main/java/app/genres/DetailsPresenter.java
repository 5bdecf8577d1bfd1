package app.genres;

import androidx.paging.PagedListAdapter;

/**
 * Hands the paged cast listing of a details screen to the adapters of its host (ResultObserver
 * kind 2, UiObserver kind 1, LiveDataDispatcher kind 2 submit the pages to host.adapter or
 * host.castAdapter).
 */
public final class DetailsPresenter {
    public final Host host;

    public DetailsPresenter(Host host) {
        this.host = host;
    }

    /** The screen the listing is shown on. */
    public static class Host {
        public PagedListAdapter adapter;
        public PagedListAdapter castAdapter;
    }
}
