package tasks;

import app.browse.MediaAdapter;

/**
 * Refreshes the list of a media row's adapter, posted shortly after the row's title was removed
 * from the watchlist. kind is the code the caller passes (2 = after a removal), kept for the
 * caller's record.
 */
public final class MediaRefreshRunnable implements Runnable {
    public final MediaAdapter.MediaViewHolder holder;
    public final int kind;

    public MediaRefreshRunnable(MediaAdapter.MediaViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.adapter.listener.refresh();
    }
}
