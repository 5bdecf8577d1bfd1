/*
 * Opens the streaming details screen for each Media the subscribed source emits. The Media goes
 * under "movie", and the context comes from the adapter that owns the view holder. Errors,
 * subscription and completion are ignored.
 */
package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class StreamingDetailsObserver implements Observer {
    public final DialogMediaAdapter.DialogMediaViewHolder owner;

    @Override
    public final void onNext(@NotNull Object value) {
        // A non-Media emission throws ClassCastException here.
        Media m = (Media) value;
        Intent intent = new Intent(owner.outer.context, StreamingetailsActivity.class);
        intent.putExtra("movie", m);
        owner.outer.context.startActivity(intent);
    }

    public StreamingDetailsObserver(DialogMediaAdapter.DialogMediaViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(@NotNull Throwable e) {}

    @Override
    public final void onSubscribe(@NotNull Disposable d) {}

    @Override
    public final void onComplete() {}
}
