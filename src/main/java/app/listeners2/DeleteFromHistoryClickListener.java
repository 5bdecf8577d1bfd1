package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.Animes;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Series;

import app.browse.FavouritesAdapter;
import app.browse.SeriesAdapter;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The delete button of the remove-from-list sheet. Kind 2: a favourite anime (held as a Media)
 * of FavouritesAdapter; kind 3: a favourite serie of SeriesAdapter. The row is removed from the
 * local store off the main thread, taken out of the list at once, and the sheet closes.
 */
public final class DeleteFromHistoryClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    public DeleteFromHistoryClickListener(Object holder, Object item, Dialog dialog, int kind) {
        this.holder = holder;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            FavouritesAdapter adapter = ((FavouritesAdapter.MediaViewHolder) holder).owner;
            Media media = (Media) item;
            // Room deletes by primary key, so an entity with the id alone is enough.
            Animes anime = new Animes();
            anime.setId(media.getId());
            Completable.fromAction(() -> adapter.repository.animeDao.delete(anime))
                    .subscribeOn(Schedulers.io()).subscribe();
            if (adapter.items != null && adapter.items.remove(media)) {
                adapter.notifyDataSetChanged();
            }
            if (adapter.listener != null) {
                adapter.listener.refresh();
            }
        } else {
            SeriesAdapter adapter = ((SeriesAdapter.SeriesViewHolder) holder).owner;
            Series serie = (Series) item;
            Completable.fromAction(() -> adapter.repository.seriesDao.delete(serie))
                    .subscribeOn(Schedulers.io()).subscribe();
            if (adapter.items != null && adapter.items.remove(serie)) {
                adapter.notifyDataSetChanged();
            }
        }
        dialog.dismiss();
    }
}
