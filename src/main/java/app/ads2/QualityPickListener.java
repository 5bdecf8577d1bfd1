/*
 * Receives the resolved quality options for one video of a media item. With several options, the
 * quality labels fill a cancelable alert dialog whose item listener gets this object, the media,
 * the video index and the list. With a single result, a playback request is built from the first
 * option and the video at the stored index, saved on the adapter and handed to the player
 * activity.
 */
package app.ads2;

import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.playback.PlaybackRequest;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import app.listeners3.ItemClickListener;
import androidx.appcompat.app.AlertDialog;

public final class QualityPickListener implements CastSessionHolder.QualityListener {
    public final MediaAdapter adapter;
    // The same list, as the quality dialog's click listener names it.
    public final MediaAdapter owner;
    public final Media media;
    /**
     * Index into media.getVideos(), selecting whose name, start position, poster, description and
     * media type go into the request.
     */
    public final int index;

    public QualityPickListener(final MediaAdapter adapter, final Media media, final int index) {
        this.adapter = adapter;
        this.owner = adapter;
        this.media = media;
        this.index = index;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> list, boolean hasMultiple) {
        if (hasMultiple) {
            if (list != null) {
                // Labels keep list order, so dialog position i maps to list.get(i).
                CharSequence[] options = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    options[i] = list.get(i).quality;
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(this.adapter.context, R.style.MyAlertDialogTheme);
                dialog.setTitle(this.adapter.context.getString(R.string.select_qualities));
                dialog.setCancelable(true);
                dialog.setItems(options, new ItemClickListener(this, media, index, list, 2));
                dialog.show();
            } else {
                // Several qualities with a null list only show a short toast, and nothing plays.
                Toast.makeText(adapter.context, "NULL", 0).show();
            }
        } else {
            // Only the first option's URL is used. The request is stored on the adapter first, and
            // the play call reads it back from there.
            adapter.playbackRequest = PlaybackRequest.create(media.getId(), null, media.getVideos().get(index).getName(), "0", media.getSource(), list.get(0).url, media.getHost(), null, null, null, null, null, null, null, null, null, media.getPremium(), media.getVideos().get(index).getStartPosition(), null, media.getBackdropPath(), media.getReferer(), media.getDuration(), media.getParentId(), adapter.genreName, null, media.getRating(), media.getVideos().get(index).getPosterUrl(), media.getVideos().get(index).getDescription(), media.getVideos().get(index).getMediaType());
            ((EasyPlexMainPlayer) adapter.context).play(adapter.playbackRequest);
        }
    }

    @Override
    public final void onError() {
        // Toast length 0 is LENGTH_SHORT; no playback is attempted on error.
        Toast.makeText(adapter.context, "Error", 0).show();
    }
}
