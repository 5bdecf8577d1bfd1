/*
 * Handles a tap on a featured slide by fetching its details off the main thread and passing the
 * result to an observer on the main thread. Mode 0 requests media details with the settings'
 * language, and the observer gets only the holder. Any other mode requests featured details with
 * the settings' code field, and the observer also gets the Featured item.
 */
package app.listeners3;

import android.view.View;

import com.quabevia.data.model.featureds.Featured;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class FeaturedClickListener2 implements View.OnClickListener {
   public final int mode;
   public final DialogMediaAdapter.DialogMediaViewHolder owner;
   public final Featured featured;

   public FeaturedClickListener2(DialogMediaAdapter.DialogMediaViewHolder owner, Featured featured, int mode) {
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
               // The id is sent as a string; subscribeOn(io) runs the request off the UI thread,
               // and observeOn(mainThread) lets MediaLoadObserver update views.
               holder.outer.apiService.getMediaDetails(String.valueOf(featured.getId()), holder.outer.settings.getSettings().getLanguage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaLoadObserver(holder));
               return;
            }
         default:
            {
               DialogMediaAdapter.DialogMediaViewHolder holder = this.owner;
               Featured featured = this.featured;
               // Same pipeline as mode 0, but it calls a different endpoint and passes the
               // Featured item along so the observer can use it.
               holder.outer.apiService.getFeaturedDetails(String.valueOf(featured.getId()), holder.outer.settings.getSettings().code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeaturedDetailsObserver(holder, featured));
               return;
            }
      }
   }
}
