/*
 * Receives the quality options found for a tapped media item and starts playback from them. When
 * several qualities exist it shows a cancelable dialog listing each option's quality label and
 * leaves the choice to ChoiceClickListener; otherwise it builds a PlaybackRequest from the
 * player's current PlayerInfo and the first option's url, stores it on the adapter, plays it and
 * notifies the playback listener. All UI goes through the adapter's context, which is cast to
 * EasyPlexMainPlayer on the single-quality path.
 */
package app.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ui.ChoiceClickListener;

import com.quabevia.R;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.playback.PlaybackRequest;

import app.player.PlayerInfo;

import cast.CastSessionHolder;

import app.media.MediaItem2;

import app.quality.QualityOption;

public final class QualitySelectionListener implements CastSessionHolder.QualityListener {
    public final MediaItemAdapter.ItemViewHolder holder;
    public final MediaItem2 item;

    public QualitySelectionListener(MediaItemAdapter.ItemViewHolder holder, MediaItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> options, boolean isMultiQuality) {
        if (isMultiQuality) {
            if (options != null) {
                // The labels array is parallel to options, so dialog row i maps to options.get(i);
                // an empty list gives a dialog with no rows.
                CharSequence[] items = new CharSequence[options.size()];
                for (int i = 0; i < options.size(); i++) {
                    items[i] = options.get(i).quality;
                }

                // The dialog uses the adapter's context and MyAlertDialogTheme, so that context
                // must be able to host a dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);

                // ChoiceClickListener is given this listener, the option list and the item; the
                // labels array only feeds the dialog.
                builder.setItems(items, new ChoiceClickListener(QualitySelectionListener.this, options, item));
                builder.show();

            } else {
                // A null list with the multi-quality flag set only shows a short toast; nothing
                // plays.
                Toast.makeText(holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {

            // Each value is fetched fresh from the activity's PlayerInfo; some getters need the
            // cast to PlayerInfo, while getReleaseDate is called on getPlayerInfo's own return
            // type.
            final String title = ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getTitle();
            final String poster = ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getPoster();
            final String dateAdded = ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getReleaseDate();
            final String overview = ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getOverview();
            // The id is turned into text, for example 550 becomes "550".
            final String tmdbId = String.valueOf(((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getTmdbId());
            final String quality = ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo()).getQuality();
            // This path uses options.get(0) without a null check, so options must hold at least
            // one entry when isMultiQuality is false. Arguments are positional and must follow
            // PlaybackRequest.create's order; getMediaType() is passed in two places. The request
            // is stored on the adapter before play and onMediaChanged run, and
            // playbackListener must also be an EasyPlexMainPlayer.
            holder.adapter.playbackRequest = PlaybackRequest.create(title, poster, overview, dateAdded, quality, options.get(0).url, tmdbId, null, null, null, ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getMediaType(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getSeasonId(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getEpisodeId(), null, ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getEpisodeIndex(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getMediaType(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getBackdropPath(), item.getServerId(), null, ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getGenre(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getEpisodeName(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getIntroStart(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getIntroEnd(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getSeasonName(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getExternalId(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getRating(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getSubtitleUrl(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getReferer(), ((EasyPlexMainPlayer) holder.adapter.context).getPlayerInfo().getOriginHeader());
            ((EasyPlexMainPlayer) holder.adapter.context).play(holder.adapter.playbackRequest);
            ((EasyPlexMainPlayer) holder.adapter.playbackListener).onMediaChanged();
        }
    }

    @Override
    public void onError() {
        // Any error from the quality lookup ends with a short toast and no playback.
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

}
