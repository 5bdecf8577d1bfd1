/*
 * Receives the qualities that CastSessionHolder extracted for a server row and plays one of them
 * in EasyPlexMainPlayer. With showDialog set, it lists the quality labels and leaves the pick to
 * MultiChoiceDialogClickListener with code 2. Otherwise it plays the first quality at once. That
 * direct request takes its id, type, name, episode id and episode title from the player's current
 * PlayerInfo, and its format fields from the MediaItem2 link. The request is stored on the
 * holder's adapter, played, and the host is then told through onMediaChanged. Errors show a short
 * toast.
 */
package app.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.listeners3.MultiChoiceDialogClickListener;
import cast.CastSessionHolder;
import app.media.MediaItem2;
import app.playback.PlaybackRequest;
import app.player.PlayerInfo;
import app.quality.QualityOption;

public final class QualityPickerListener2 implements CastSessionHolder.QualityListener {
    public final MediaItem2 linkSource;
    public final EpisodeListAdapter.EpisodeHolder parentHolder;

    public QualityPickerListener2(EpisodeListAdapter.EpisodeHolder parentHolder, MediaItem2 linkSource) {
        this.parentHolder = parentHolder;
        this.linkSource = linkSource;
    }

    /** The server row as ClickActionListener#12 holds it. */
    public QualityPickerListener2(player.PlayerServersAdapter.EpisodeHolder parentHolder, MediaItem2 linkSource) {
        // Casts the PlayerServersAdapter holder to EpisodeListAdapter.EpisodeHolder and delegates,
        // so a holder of another type fails the cast.
        this((EpisodeListAdapter.EpisodeHolder) parentHolder, linkSource);
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean showDialog) {
        if (showDialog) {
            if (qualities != null) {
                CharSequence[] qualityLabels = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    qualityLabels[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(parentHolder.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(parentHolder.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                MediaItem2 item = linkSource;

                builder.setItems(qualityLabels, new MultiChoiceDialogClickListener(this, qualities,
                    item, 2));
                builder.show();
            } else
                Toast.makeText(parentHolder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // Each value is read from the player's current PlayerInfo, so it describes what the
            // player already holds and not the extracted link.
            final String sourceEpisodeId = ((PlayerInfo)
                ((EasyPlexMainPlayer) parentHolder.adapter.context).getPlayerInfo()).getMediaId();
            final String type = ((PlayerInfo)
                ((EasyPlexMainPlayer) parentHolder.adapter.context).getPlayerInfo()).getMediaType();
            final String emby_title = ((PlayerInfo)
                ((EasyPlexMainPlayer) parentHolder.adapter.context).getPlayerInfo()).getName();
            final String sourceId = String.valueOf(((PlayerInfo)
                ((EasyPlexMainPlayer) parentHolder.adapter.context).getPlayerInfo()).getEpisodeId());
            final String idType = ((PlayerInfo)
                ((EasyPlexMainPlayer) parentHolder.adapter.context).getPlayerInfo()).getEpisodeTitle();
            // Only the url, show type, file format, video quality and downloadable come from the
            // link. The two integer slots get 0 and the rating 0.0. The request is stored on the
            // adapter before it is played, and the host is notified after that.
            parentHolder.adapter.request = PlaybackRequest.create(sourceEpisodeId,
                null, emby_title, type, idType, qualities.get(0).url,
                sourceId, null, null, null, null,
                null, null, null, null, null,
                null, linkSource.getShowType(), null, null, null,
                0, 0, null, null, 0.0F, linkSource.getFileFormat(),
                linkSource.getVideoQuality(), linkSource.getDownloadable());
            ((EasyPlexMainPlayer) parentHolder.adapter.context).play(parentHolder.adapter.request);
            ((EasyPlexMainPlayer) parentHolder.adapter.host).onMediaChanged();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(parentHolder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
