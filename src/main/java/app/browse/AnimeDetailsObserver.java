/*
 * Opens the anime details screen for each value an Rx stream emits, starting it from the context
 * of the adapter that owns the clicked row. Errors and completion are ignored, and the
 * subscription handle is not kept.
 */
package app.browse;

import android.content.Intent;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class AnimeDetailsObserver implements Observer{

    public final AnimeAdapter.AnimeViewHolder holder;

    public AnimeDetailsObserver(AnimeAdapter.AnimeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable onSubscribe) {

    }

    @Override
    public void onNext(@NotNull Object onSuccess) {

        Intent intent = new Intent(holder.adapter.context, AnimeDetailsActivity.class);
        // The emitted value must be a Media; anything else fails this cast before the activity
        // starts.
        intent.putExtra("movie", (Media)onSuccess);
        holder.adapter.context.startActivity(intent);


    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable onError) {

    }
}
