package app.listeners3;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;
import responses.WatchlistResponse;

/**
 * Watchlist call observer that handles only success, with a toast. Subscribe, error and completion
 * do nothing, so a failure shows no message.
 */
public final class WatchlistRemoveObserver3 implements si.j_2 {
   public final DialogMediaAdapter.DialogMediaViewHolder owner;

   public WatchlistRemoveObserver3(DialogMediaAdapter.DialogMediaViewHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void b(@NotNull ti.b_2 d) {
   }

   @Override
   public final void c(@NotNull Object o) {
      WatchlistResponse response = (WatchlistResponse) o;
      Toast.makeText(this.owner.outer.context, "Removed From Watchlist", 0).show();
   }

   @Override
   public final void a(@NotNull Throwable e) {
   }

   @Override
   public final void onComplete() {
   }
}
