package app.ui.home;

import androidx.lifecycle.Observer;

/**
 * Receives the home tab's PayPal subscription check (a WatchlistResponse); kind 2, the only kind callers use,
 * ends an "expired" subscription the way LatestEpisodesObserver kind 2 does.
 */
public final class VlcClickListener implements Observer {
    public final SeriesFragment fragment;
    public final int kind;

    public VlcClickListener(SeriesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        if (kind == 2) {
            new LatestEpisodesObserver(fragment, 2).onChanged(obj);
        }
    }
}
