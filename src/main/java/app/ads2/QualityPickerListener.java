/*
 * Handles CastSessionHolder's resolution result for MediaAdsAdapter. When several qualities come
 * back, it shows a dialog of their labels, and a pick goes to QualityChoiceClickListener.
 * Otherwise it builds a PlaybackRequest from the first option and plays it on owner.context. A
 * failure shows a short toast. The captured episode fields are copied into whichever path runs.
 */
package app.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.playback.PlaybackRequest;
import app.quality.QualityOption;
import cast.CastSessionHolder;

public final class QualityPickerListener implements CastSessionHolder.QualityListener {
    /**
     * Supplies the context, the genre and selectedStream.
     */
    public final MediaAdsAdapter owner;
    public final Media media;
    public final String videoUrl;
    public final String quality;
    public final String label;
    public final Integer groupId;
    public final String seasonKey;
    public final String episodeKey;
    public final String seasonNumber;
    public final String title;
    public final String seasonLabel;
    public final String episodeNumber;
    public final int linkType;
    public final String playerName;
    public final Integer qualityValue;
    public final Integer position;
    public final float rating;
    public final String referer;
    public final String subtitleUrl;
    public final int duration;

    public QualityPickerListener(MediaAdsAdapter owner, Media media, String videoUrl, String quality, String label, Integer groupId, String seasonKey, String episodeKey, String seasonNumber, String title, String seasonLabel, String episodeNumber, int linkType, String playerName, Integer qualityValue, Integer position, float rating, String referer, String subtitleUrl, int duration) {
        this.owner = owner;
        this.media = media;
        this.videoUrl = videoUrl;
        this.quality = quality;
        this.label = label;
        this.groupId = groupId;
        this.seasonKey = seasonKey;
        this.episodeKey = episodeKey;
        this.seasonNumber = seasonNumber;
        this.title = title;
        this.seasonLabel = seasonLabel;
        this.episodeNumber = episodeNumber;
        this.linkType = linkType;
        this.playerName = playerName;
        this.qualityValue = qualityValue;
        this.position = position;
        this.rating = rating;
        this.referer = referer;
        this.subtitleUrl = subtitleUrl;
        this.duration = duration;
    }

    @Override
    public void onError() {

       // Only a toast; no playback starts on error.
       Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSuccess(ArrayList<QualityOption> options, boolean hasQualities) {

       // hasQualities chooses the dialog; otherwise the first option plays without asking.
       if (hasQualities) {

            if (options != null) {
                // Labels follow the order of options, so dialog index i maps to options.get(i):
                // options 480p and 720p give labels ["480p","720p"].
                CharSequence[] qualities = new CharSequence[options.size()];

                for (int i = 0; i < options.size(); i++) {
                    qualities[i] = options.get(i).quality;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities));
                // The dialog is cancelable, and dismissing it leaves playback unstarted.
                builder.setCancelable(true);

                // The picker receives the same options list, so its index lines up with the
                // labels.
                builder.setItems(qualities, new QualityChoiceClickListener(this, media, videoUrl, "1", quality, options,label, groupId, seasonKey, episodeKey, seasonNumber, title, seasonLabel, episodeNumber, linkType, playerName, qualityValue, position, rating, referer, subtitleUrl, duration));
                builder.show();

            } else {
                // Options are missing although qualities were reported, so only a toast is shown
                // and nothing plays.
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();

            }
        } else {
            // This path needs a non-null, non-empty options list, since options.get(0) throws
            // otherwise. owner.genre is read at call time.
            final PlaybackRequest playbackInfo = PlaybackRequest.create(media.getId(), null, videoUrl, "1", quality, options.get(0).url, label, null, groupId, seasonKey, episodeKey, seasonNumber, title, seasonLabel, null, episodeNumber, media.getBackdropPath(), linkType, null, media.getResumePosition(), playerName, qualityValue, position, owner.genre, media.getReleaseDate(), rating, referer, subtitleUrl, duration);

           // Kept on the adapter before play, so the adapter holds the stream it last started.
           owner.selectedStream = playbackInfo;
            ((EasyPlexMainPlayer) owner.context).play(owner.selectedStream);

        }
    }
}
