package refresh;

import app.browse.GridMediaAdapter;

/**
 * Reloads a grid (its screen's Refreshable) shortly after one of its titles was removed from the
 * favourites. kind is the code the caller passes (2 = after a removal), kept for its record.
 */
public final class GridRefreshRunnable implements Runnable {
    public final GridMediaAdapter.GridMediaViewHolder holder;
    public final int kind;

    public GridRefreshRunnable(GridMediaAdapter.GridMediaViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (holder.outer.listener != null) {
            holder.outer.listener.refresh();
        }
    }
}
