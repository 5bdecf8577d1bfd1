/*
 * Reacts to a quality lookup for one video of a Media in the player: when asked to show, it lists
 * the returned qualities in a dialog whose taps go to an ItemClickListener; otherwise it builds a
 * PlaybackRequest from the first quality and plays it at once. The position selects the entry in
 * media.getVideos() that supplies server, stream type and DRM details.
 */
package app.player;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import cast.CastSessionHolder;
import app.listeners3.ItemClickListener;
import app.playback.PlaybackRequest;
import app.player.PlayerInfo;
import app.quality.QualityOption;

public final class QualitySelectionListener implements CastSessionHolder.QualityListener {

    public final int position;
    public final EasyPlexMainPlayer player;
    public final Media media;

    public QualitySelectionListener(EasyPlexMainPlayer player, Media media, int position) {
        this.player = player;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualityOptions, boolean show) {
        if (show) {
            if (qualityOptions != null) {
                // Labels come from each option's quality field in list order, so dialog item i
                // matches qualityOptions.get(i).
                final CharSequence[] qualitiesArray = new CharSequence[qualityOptions.size()];
                for (int i = 0; i < qualityOptions.size(); i++) {
                    qualitiesArray[i] = qualityOptions.get(i).quality;
                }
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
                alertDialog.setTitle(player.getString(R.string.select_qualities));
                alertDialog.setCancelable(true);

                // The handler receives this listener, the media, the position and the same list,
                // so a tapped index can be looked up in that list.
                alertDialog.setItems(qualitiesArray, new ItemClickListener(this, media, position, qualityOptions, 1));
                alertDialog.show();
            } else {
                Toast.makeText(player, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without a dialog the first option's url is played, so this branch needs a non-null,
            // non-empty list; the media id fills both id arguments, and intro start and end come
            // from the player's PlayerInfo.
            player.playbackRequest = PlaybackRequest.create(String.valueOf(media.getId()), String.valueOf(media.getId()),
                    media.getVideos().get(position).getServer(), "0", media.getTitle(), qualityOptions.get(0).url, media.getBackdrop(),
                    null, null, null, null, null, null, null, null, null, null,
                    media.getVideos().get(position).getStreamType(), null, media.getExternalId(), media.getPoster(),
                    player.getPlayerInfo().getIntroStart(), player.getPlayerInfo().getIntroEnd(),
                    player.mediaGenre, null, media.getAccessType(),
                    media.getVideos().get(position).getDrmUuid(), media.getVideos().get(position).getDrmLicenseUri(),
                    media.getVideos().get(position).getDrmType());
            // The request is stored on the player first, so it stays reachable from the player
            // after play is called.
            player.play(player.playbackRequest);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(player, "Error", Toast.LENGTH_SHORT).show();
    }
}
