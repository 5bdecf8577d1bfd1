package app.tasks;

import app.browse.FavouritesAdapter;

/**
 * Runs on the main thread a moment after a list row's dialog closed. Kind 4: the favourites
 * screen reloads, so a title just taken out of the list disappears from it.
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        FavouritesAdapter adapter = ((FavouritesAdapter.MediaViewHolder) target).owner;
        if (adapter.listener != null) {
            adapter.listener.refresh();
        }
    }
}
