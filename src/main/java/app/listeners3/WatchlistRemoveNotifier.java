/*
 * Shows a "Removed From Watchlist" toast, in the adapter's context, for each item a watchlist
 * removal request emits. Subscription, error and completion events are ignored, so a failed
 * request shows nothing.
 */
package app.listeners3;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;
import app.media.WatchlistResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WatchlistRemoveNotifier implements Observer {
   public final DialogMediaAdapter.DialogMediaViewHolder owner;

   public WatchlistRemoveNotifier(DialogMediaAdapter.DialogMediaViewHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onSubscribe(@NotNull Disposable d) {
   }

   @Override
   public final void onNext(@NotNull Object o) {
      // The cast throws ClassCastException if the stream emits anything other than a
      // WatchlistResponse; the response's contents are never read.
      WatchlistResponse response = (WatchlistResponse) o;
      Toast.makeText(this.owner.outer.context, "Removed From Watchlist", 0).show();
   }

   @Override
   public final void onError(@NotNull Throwable e) {
   }

   @Override
   public final void onComplete() {
   }
}
