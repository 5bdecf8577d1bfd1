/*
 * Turns a quality list resolved for an episode row into a play call. With multiple qualities it
 * shows a dialog of their labels, and a tap goes through QualityClickListener to the row's
 * selectQuality. With a single quality, the first option's url goes straight to selectQuality
 * along with the server video at serverIndex. onError shows a short "Error" toast.
 */
package app.ads2;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cast.CastSessionHolder;
import app.quality.QualityOption;
import app.servers.ServerGroup;

import com.quabevia.R;

import java.util.ArrayList;

public final class QualityDialogListener implements CastSessionHolder.QualityListener {
  public final EpisodeAdapter.EpisodeViewHolder listener;
  public final Context context;
  public final ServerGroup request;
  public final int position;
  public final int serverIndex;

  public QualityDialogListener(
      EpisodeAdapter.EpisodeViewHolder listener, Context context, ServerGroup request,
      int position, int serverIndex) {
    this.listener = listener;
    this.context = context;
    this.request = request;
    this.position = position;
    this.serverIndex = serverIndex;
  }

  @Override
  public void onError() {
    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(ArrayList<QualityOption> qualities, boolean multiple) {
    // Always 0: the single-quality path plays the first option.
    int j = 0;
    if (multiple) {
      // A null list with multiple set shows a "NULL" toast and no dialog.
      if (qualities != null) {
        CharSequence[] animeQualities = new CharSequence[qualities.size()];
        int i = 0;

        // Labels follow the list order, which QualityClickListener relies on to map the tapped row
        // back to an option.
        while (i < qualities.size()) {
          animeQualities[i] = qualities.get(i).quality;
          i++;
        }

        AlertDialog.Builder builder =
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        builder.setTitle(context.getString(R.string.select_qualities));
        builder.setCancelable(true);
        builder.setItems(
                animeQualities,
                new QualityClickListener(this, request, qualities, position, serverIndex));
        builder.show();
      } else {
        Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
      }
    } else {
      // The single-option path has no null or empty check, so an empty list throws here.
      listener
          .selectQuality(
              request,
              qualities.get(j).url,
              position,
              request.getVideos().get(serverIndex));
    }
  }
}
