/*
 * Receives the result of a quality lookup for a movie. With multiple=true, it shows a dialog of
 * quality names and hands the choice to StreamChoiceListener3. With multiple=false, it builds a
 * PlaybackRequest from the first option's url, stores it in player.playbackRequest and plays it. A
 * lookup error only shows a toast.
 */
package app.player;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import cast.CastSessionHolder;
import app.listeners3.StreamChoiceListener3;
import app.playback.PlaybackRequest;
import app.player.PlayerInfo;
import app.quality.QualityOption;
import app.media.MediaItem2;

public final class QualityPickListener implements CastSessionHolder.QualityListener {
    public final EasyPlexMainPlayer player;
    public final Media media;
    public final String label;
    /**
     * Passed through unchanged into the PlaybackRequest or the choice listener.
     */
    public final int position;

    public QualityPickListener(EasyPlexMainPlayer easyPlexMainPlayer, Media media, String label, int position) {
        this.player = easyPlexMainPlayer;
        this.media = media;
        this.label = label;
        this.position = position;
    }

    @Override // app.cast.CastSessionHolder.QualityListener
    public final void onSuccess(ArrayList<QualityOption> arrayList, boolean multiple) {
        int i = 0;
        if (multiple) {
            if (arrayList != null) {
                // One entry per option, in list order, so the dialog index the user picks equals
                // the index in arrayList; for example, 3 options give entries 0 to 2.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.player, R.style.MyAlertDialogTheme);
                builder.setTitle(this.player.getString(R.string.select_qualities));
                // Back or a tap outside closes the dialog without playing anything.
                builder.setCancelable(true);
                builder.setItems(charSequenceArr, new StreamChoiceListener3(this, this.media, this.label, arrayList, this.position));
                builder.show();
                return;
            }
            // A null list with multiple=true plays nothing and only shows the literal toast
            // "NULL".
            Toast.makeText(this.player, "NULL", 0).show();
            return;
        }
        // The media id fills both of the first two id arguments. The url comes from the first
        // quality option, and server, link and type come from the media's first video entry, so
        // both lists need at least one element. The intro start and end are read from PlayerInfo
        // when the call is made.
        this.player.playbackRequest = PlaybackRequest.create(String.valueOf(this.media.getId()), String.valueOf(this.media.getId()), this.label, "0", this.media.getTitle(), arrayList.get(0).url, this.media.getPosterPath(), null, null, null, null, null, null, null, null, null, null, this.position, null, this.media.getBackdropPath(), this.media.getExternalId(), this.player.getPlayerInfo().getIntroStart(), this.player.getPlayerInfo().getIntroEnd(), this.player.mediaGenre, null, this.media.getVoteAverage(), this.media.getVideos().get(0).getServer(), this.media.getVideos().get(0).getLink(), this.media.getVideos().get(0).getType());
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        // The request is saved on the player before play, so playbackRequest always holds what is
        // currently playing.
        easyPlexMainPlayer.play(easyPlexMainPlayer.playbackRequest);
    }

    @Override // app.cast.CastSessionHolder.QualityListener
    public final void onError() {
        // Any lookup failure shows a generic "Error" toast; playback is not started.
        Toast.makeText(this.player, "Error", 0).show();
    }
}
