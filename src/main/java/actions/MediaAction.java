package actions;

import com.quabevia.data.local.entity.Animes;

import app.browse.AnimeAdapter;
import io.reactivex.rxjava3.functions.Action;

/**
 * Removes an anime from the local anime list (the anime table); run on a background scheduler
 * when the anime row's remove dialog is confirmed. kind is the code the caller passes (2 =
 * remove), kept for the caller's record.
 */
public final class MediaAction implements Action {
    public final AnimeAdapter.ViewHolder holder;
    public final Animes anime;
    public final int kind;

    public MediaAction(AnimeAdapter.ViewHolder holder, Animes anime, int kind) {
        this.holder = holder;
        this.anime = anime;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.outer.repository.animeDao.delete(anime);
    }
}
