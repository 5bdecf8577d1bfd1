/*
 * Handles an anime lookup started from a favourites row. Each emitted value opens the anime
 * details screen with that value as the "movie" extra. A failure shows the not-found toast
 * instead. Both paths use the context of the FavouritesAdapter behind the held row.
 */
package app.browse;

import android.content.Intent;
import android.widget.Toast;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class AnimeLookupObserver implements Observer {
    public final FavouritesAdapter.MediaViewHolder holder;

    public AnimeLookupObserver(FavouritesAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    /** The favourites row as ClickActionListener#8 holds it. */
    public AnimeLookupObserver(app.streaming.MediaListAdapter.MediaViewHolder holder) {
        // Only a FavouritesAdapter row passes this cast; any other MediaListAdapter row throws
        // ClassCastException.
        this((FavouritesAdapter.MediaViewHolder) holder);
    }

    @Override
    public void onSubscribe(@NotNull Disposable onSubscribe) {

    }

    @Override
    public void onNext(@NotNull Object onSuccess) {



        Intent intent = new Intent(this.holder.adapter.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", (Media) onSuccess);
        this.holder.adapter.context.startActivity(intent);

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable onError) {
        Toast.makeText(holder.adapter.context,holder.adapter.context.getString(R.string.not_found_series),Toast.LENGTH_SHORT).show();
    }
}
