/*
 * Receives the stream qualities resolved for an episode row, then either asks the user to pick one
 * or plays the only one. With several qualities it shows a cancelable dialog of their labels,
 * whose clicks go to StreamDialogClickListener2 in mode 1. Otherwise it passes the first URL
 * straight to EpisodeActionHandler.handle. A null list in the multiple case and onError only show
 * a toast.
 */
package app.listeners3;

import android.widget.Toast;

import app.listeners2.StreamDialogClickListener2;
import cast.CastSessionHolder;
import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;
import java.util.ArrayList;
import app.quality.QualityOption;
import androidx.appcompat.app.AlertDialog;

public final class QualityDialogCallback implements CastSessionHolder.QualityListener {
   public final WebCastItemListener.EpisodeActionHandler owner;
   public final LatestEpisodes episodes;
   // The same row, as the player chooser's own-player option (PlayerChoiceClickListener#2) reads it.
   public final WebCastItemListener.EpisodeActionHandler holder;

   public QualityDialogCallback(WebCastItemListener.EpisodeActionHandler owner, LatestEpisodes episodes) {
      this.owner = owner;
      this.holder = owner;
      this.episodes = episodes;
   }

   @Override
   public final void onSuccess(final ArrayList<QualityOption> qualities, boolean hasMultiple) {
      // hasMultiple, not the list size, picks the path; when it is false, qualities must be
      // non-null and non-empty, or get(0) throws.
      if (hasMultiple) {
         if (qualities != null) {
            CharSequence[] items = new CharSequence[qualities.size()];

            // Labels keep the list's order, so item i in the dialog corresponds to
            // qualities.get(i).
            for(int i = 0; i < qualities.size(); ++i) {
               items[i] = qualities.get(i).quality;
            }

            AlertDialog.Builder dialog = new AlertDialog.Builder(this.owner.outer.context, R.style.MyAlertDialogTheme);
            dialog.setTitle(this.owner.outer.context.getString(R.string.select_qualities));
            dialog.setCancelable(true);
            final LatestEpisodes episodes = this.episodes;
            // The click listener receives this callback, the full quality list and the episode,
            // along with the index the user picks.
            dialog.setItems(items, new StreamDialogClickListener2(QualityDialogCallback.this, qualities, episodes, 1));
            dialog.show();
         } else {
            Toast.makeText(this.owner.outer.context, "NULL", 0).show();
         }
      } else {
         WebCastItemListener.EpisodeActionHandler.handle(owner, episodes, qualities.get(0).url);
      }

   }

   @Override
   public final void onError() {
      Toast.makeText(this.owner.outer.context, "Error", 0).show();
   }
}
