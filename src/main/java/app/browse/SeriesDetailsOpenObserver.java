/*
 * Opens the series details screen for each Media emitted for a MediaAdapter row. An error shows a
 * not-found toast instead, and the subscribe and complete callbacks have empty bodies. Both paths
 * read the context through the holder's adapter.
 */
package app.browse;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SeriesDetailsOpenObserver implements Observer<Media> {
    public final MediaAdapter.MediaViewHolder holder;

    public SeriesDetailsOpenObserver(MediaAdapter.MediaViewHolder mediaViewHolder) {
        this.holder = mediaViewHolder;
    }

    @Override // Observer
    public final void onNext(@NotNull Media media) {
        Media media2 = media;
        // The context is read at emission time from the adapter, not captured when the observer is
        // built.
        Intent intent = new Intent(this.holder.adapter.context, SerieDetailsActivity.class);
        // Same extra key, movie, as the streaming observers use, so the Media must be Serializable
        // or Parcelable.
        intent.putExtra("movie", media2);
        this.holder.adapter.context.startActivity(intent);
    }

    @Override // Observer
    public final void onError(@NotNull Throwable th) {
        // Any error, whatever its cause, ends in the same not-found message, resolved from the
        // same context.
        Context context = this.holder.adapter.context;
        Toast.makeText(context, context.getString(R.string.not_found_series), 0).show();
    }

    @Override // Observer
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // Observer
    public final void onComplete() {
    }
}
