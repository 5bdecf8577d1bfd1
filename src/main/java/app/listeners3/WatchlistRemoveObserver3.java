/*
 * Observes a watchlist removal request and shows a "Removed From Watchlist" toast in the adapter's
 * context for each emitted item. Errors produce no message, and subscription and completion are
 * not acted on.
 */
package app.listeners3;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;
import app.media.WatchlistResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WatchlistRemoveObserver3 implements Observer {
   public final DialogMediaAdapter.DialogMediaViewHolder owner;

   public WatchlistRemoveObserver3(DialogMediaAdapter.DialogMediaViewHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onSubscribe(@NotNull Disposable d) {
   }

   @Override
   public final void onNext(@NotNull Object o) {
      // Each emission must be a WatchlistResponse or the cast fails; apart from that check, the
      // value does not affect the toast.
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
