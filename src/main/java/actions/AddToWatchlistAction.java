package actions;

import com.quabevia.data.local.entity.Media;

import app.listeners3.WatchlistObserver2;
import io.reactivex.rxjava3.functions.Action;

/**
 * Adds a featured title to the local watchlist (the favourite media table) of a user who is not
 * signed in; run on a background scheduler. kind is the code the caller passes (3 = add), kept
 * for the caller's record.
 */
public final class AddToWatchlistAction implements Action {
    public final WatchlistObserver2 owner;
    public final Media media;
    public final int kind;

    public AddToWatchlistAction(WatchlistObserver2 owner, Media media, int kind) {
        this.owner = owner;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.holder.outer.mediaRepository.mediaDao.insert(media);
    }
}
