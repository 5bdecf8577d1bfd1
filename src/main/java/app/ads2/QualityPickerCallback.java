/*
 * Receives the stream qualities resolved for a source row and either lets the user choose one or
 * plays the first one directly. With showDialogue set, the labels go into an AlertDialog whose
 * clicks StreamDialogClickListener2 handles. Otherwise a PlaybackRequest is built from the
 * player's current PlayerInfo with the first quality's URL, stored on the row's adapter, played at
 * once, and the player's controls are hidden. Errors only show a short toast over the adapter's
 * context.
 */
package app.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.listeners2.StreamDialogClickListener2;
import app.media.MediaItem2;
import app.playback.PlaybackRequest;
import app.player.PlayerInfo;
import app.quality.QualityOption;
import cast.CastSessionHolder;

public final class QualityPickerCallback implements CastSessionHolder.QualityListener {
    /**
     * The adapter's context must be an EasyPlexMainPlayer, because the direct-play path casts it.
     */
    public final SourceListAdapter.SourceHolder holder;
    public final MediaItem2 item;

    public QualityPickerCallback(SourceListAdapter.SourceHolder holder, MediaItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    /** The same row, as the click handler holds it (every row of the list is a SourceHolder). */
    public QualityPickerCallback(SourceListAdapter.ViewHolder holder, MediaItem2 item) {
        // A row of any other ViewHolder subclass fails this cast with ClassCastException.
        this((SourceListAdapter.SourceHolder) holder, item);
    }

    @Override
    public void onError() {
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean showDialogue) {

        if (showDialogue) {

            if (qualities != null) {
                // One label per option, in list order, so dialog row i shows
                // qualities.get(i).quality. For options 720p and 1080p, the dialog lists exactly
                // those two in that order.
                CharSequence[] labels = new CharSequence[qualities.size()];

                for (int i = 0; i < qualities.size(); i++) {
                    labels[i] = qualities.get(i).quality;
                }


                AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                MediaItem2 localSource = item;
                // The listener gets the whole option list and the row item, not just the labels,
                // so a clicked index can be matched against the same list.
                builder.setItems(labels, new StreamDialogClickListener2(this, qualities, localSource, 2));

                builder.show();

            } else {

                // A null list with showDialogue set shows the literal text NULL and builds no
                // dialog.
                Toast.makeText(holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();

            }
        } else {
            // A null or empty list throws at qualities.get(0). With options [a, b], a's url is
            // played and b is ignored. The row item's season id fills the slot after the overview.
            // Controls are hidden on host, while playback goes through context; both are cast to
            // EasyPlexMainPlayer.
            holder.adapter.request = PlaybackRequest.create(

                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getTitle(),
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getSlug(),
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getOriginalTitle(),
                    ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getMediaType(),
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getPoster(),
                    qualities.get(0).url,
                    String.valueOf(((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getDuration()),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getOverview(),
                    item.getSeasonId(),
                    null,
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getGenre(),
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getRating(),
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).audioTrack.getValue(),
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).videoTrack.getValue(),
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getTrailer(),
                    null,
                    ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getRating(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getRuntime(),
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getSubtitleLabel(),
                    ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getOriginHeader()

            );

            ((EasyPlexMainPlayer) holder.adapter.context).play(holder.adapter.request);
            ((EasyPlexMainPlayer) holder.adapter.host).hideControls();
        }

    }
}
