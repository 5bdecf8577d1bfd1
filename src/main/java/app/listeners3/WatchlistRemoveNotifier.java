package app.listeners3;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;
import responses.WatchlistResponse;

/**
 * Handles only success, with a toast. Subscribe, error and completion do nothing, so a failed
 * removal shows no message.
 */
public final class WatchlistRemoveNotifier implements si.j_2 {
   public final DialogMediaAdapter.DialogMediaViewHolder owner;

   public WatchlistRemoveNotifier(DialogMediaAdapter.DialogMediaViewHolder owner) {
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
