/*
 * Loads or toggles a featured title's watchlist state when its button is tapped. Mode 0 looks the
 * media up in the local repository and lets WatchlistEntryObserver handle the result. Any other
 * mode adds or removes the title. When the watchlist setting is 1 and a user is signed in, the
 * change goes through the remote watchlist calls, and the adapter's queueMode flag picks remove or
 * add. Otherwise the adapter's pendingSeries is set, and isInWatchlist picks a background
 * Completable that runs a handler on the holder. In every add/remove branch the favorite icon
 * changes right away, before any result arrives.
 */
package app.listeners3;

import android.view.View;
import android.widget.Toast;

import app.callbacks.SingleArgCallback;
import factory.AuthRepository;
import com.quabevia.R;
import com.quabevia.data.local.entity.Series;
import com.quabevia.data.model.featureds.Featured;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.util.Log;

public final class FeaturedWatchlistClickListener implements View.OnClickListener {
   public final int mode;
   public final DialogMediaAdapter.DialogMediaViewHolder owner;
   public final Featured featured;

   public FeaturedWatchlistClickListener(DialogMediaAdapter.DialogMediaViewHolder owner, Featured featured, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.featured = featured;
   }

   @Override
   public final void onClick(View v) {
      switch (this.mode) {
         case 0:
            {
               DialogMediaAdapter.DialogMediaViewHolder holder = this.owner;
               Featured featured = this.featured;
               // The repository lookup runs on the io scheduler, and its result is delivered on
               // the main thread.
               holder.outer.mediaRepository.getMediaById(String.valueOf(featured.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistEntryObserver(holder));
               return;
            }
         default:
            {
               DialogMediaAdapter.DialogMediaViewHolder holder = this.owner;
               Featured featured = this.featured;
               // The remote path needs both conditions: the watchlist setting equal to 1 and a
               // user in the session. If either fails, the local branch below runs.
               if (holder.outer.settings.getSettings().getWatchlistEnabled() == 1 && holder.outer.userSession.get().getUser() != null) {
                  DialogMediaAdapter adapter = holder.outer;
                  // The adapter's queueMode flag, not a fresh lookup, decides the direction: true
                  // removes, false adds.
                  if (adapter.queueMode) {
                     adapter.watchlistFactory.removeFromWatchlist(featured.getMediaId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoveFromWatchlistObserver(holder));
                     // The icon is set to the add state at once, before
                     // RemoveFromWatchlistObserver receives any result.
                     holder.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                  } else {
                     // String.format with an empty argument array returns the text unchanged,
                     // since it has no format specifiers.
                     Object[] args = new Object[0];
                     Log.d("FeaturedWatchlistClickListener", String.format("Added To Watchlist", args));
                     AuthRepository factory = holder.outer.watchlistFactory;
                     String id = featured.getMediaId();
                     // Unlike the removal branch, which calls a factory method, the add goes
                     // straight through the factory's api field.
                     factory.api.addToWatchlist(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistAddObserver(holder));
                     holder.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                  }
               } else {
                  // The featured title's media id fills both id fields of the pending Series, with
                  // name and image taken from the featured item.
                  holder.outer.pendingSeries = new Series(featured.getMediaId(), featured.getMediaId(), featured.getImage(), featured.getName());
                  // pendingSeries is already set at this point; Integer.parseInt throws
                  // NumberFormatException if the media id is not a decimal integer, which ends the
                  // click before any icon or toast change.
                  if (holder.outer.apiService.isInWatchlist(Integer.parseInt(featured.getMediaId()))) {
                     Object[] args = new Object[0];
                     Log.d("FeaturedWatchlistClickListener", String.format("Removed From Watchlist", args));
                     CompositeDisposable disposables = holder.outer.disposables;
                     SingleArgCallback callback = new SingleArgCallback(holder, 7);
                     // Work runs on the Schedulers.io() scheduler and is added to the adapter's
                     // disposables.
                     disposables.add(Completable.fromAction(callback).subscribeOn(Schedulers.io()).subscribe());
                     // The icon and toast update on the main thread right after scheduling,
                     // without waiting for the background action to finish.
                     holder.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                     Toast.makeText(holder.outer.context, "Removed From Watchlist", 0).show();
                  } else {
                     Object[] args = new Object[0];
                     Log.d("FeaturedWatchlistClickListener", String.format("Added To Watchlist", args));
                     CompositeDisposable disposables = holder.outer.disposables;
                     com.stripe.android.googlepaylauncher.SeriesWatchlistHandlers action = new com.stripe.android.googlepaylauncher.SeriesWatchlistHandlers(holder, 5);
                     // Mirrors the removal branch with a different handler: it runs on the io
                     // scheduler and is kept in the adapter's disposables so it is cleared with
                     // them.
                     disposables.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe());
                     holder.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                     Toast.makeText(holder.outer.context, "Added To Watchlist", 0).show();
                  }
               }
               return;
            }
      }
   }
}
