/*
 * Receives the quality options resolved for an episode. When the flag is true it offers them in a
 * picker dialog handled by StreamChoiceListener2, and when false it plays the first option
 * directly. Errors show a toast.
 */
package app.listeners3;

import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.quality.QualityOption;
import cast.CastSessionHolder;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;

public final class SourceSelectListener implements CastSessionHolder.QualityListener {
    public final LatestEpisodes episodes;
    public final StreamingEpisodeAdapter.EpisodeActionHandler owner;
    // The same row, as the player sheet's web-cast entry reads it.
    public final StreamingEpisodeAdapter.EpisodeActionHandler host;
    // The row again, as the player sheet's entries read it.
    public final StreamingEpisodeAdapter.EpisodeActionHandler holder;

    @Override
    public final void onError() {
        Toast.makeText(this.owner.outer.context, "Error", 0).show();
    }

    @Override
    public final void onSuccess(final ArrayList<QualityOption> list, final boolean b) {
        if (b) {
            if (list != null) {
                // Labels are built in list order, so a picked item index matches the list index
                // that StreamChoiceListener2 gets with the same list.
                final CharSequence[] array = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); ++i) {
                    array[i] = list.get(i).quality;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle("Select Source Quality");
                builder.setCancelable(true);
                builder.setItems(array, new StreamChoiceListener2(this, list, this.episodes, 0));
                builder.show();
            }
            else {
                Toast.makeText(this.owner.outer.context, "NULL", 0).show();
            }
        }
        else {
            // The null check above covers only the picker branch; here a null or empty list throws
            // before playback.
            this.owner.playEpisode(this.episodes, list.get(0).url, 0);
            final String d = "URL IS :" + list.get(0).url;
            final Object[] args = new Object[0];
            Log.d("SourceSelectListener", d);
        }
    }

    public SourceSelectListener(final StreamingEpisodeAdapter.EpisodeActionHandler owner, final LatestEpisodes episodes) {
        this.owner = owner;
        // All three fields refer to the same row.
        this.holder = owner;
        this.host = owner;
        this.episodes = episodes;
    }
}
