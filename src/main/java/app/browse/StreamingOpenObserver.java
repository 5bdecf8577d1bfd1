/*
 * Opens the streaming details screen for each Media emitted for a StreamAdapter row. The context
 * comes through the holder's adapter, and the error, subscribe and complete callbacks have empty
 * bodies.
 */
package app.browse;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class StreamingOpenObserver implements Observer<Media> {
    public final StreamAdapter.StreamViewHolder holder;

    public StreamingOpenObserver(StreamAdapter.StreamViewHolder streamViewHolder) {
        this.holder = streamViewHolder;
    }

    @Override // Observer
    public final void onNext(@NotNull Media media) {
        Media media2 = media;
        // The context is read when the item arrives, so it reflects the adapter's field at that
        // time.
        Intent intent = new Intent(this.holder.adapter.context, StreamingetailsActivity.class);
        // Key movie; the Media type must be Serializable or Parcelable for this overload.
        intent.putExtra("movie", media2);
        this.holder.adapter.context.startActivity(intent);
    }

    @Override // Observer
    public final void onError(@NotNull Throwable th) {
    }

    @Override // Observer
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // Observer
    public final void onComplete() {
    }
}
