/*
 * Receives the quality list resolved for a stream and either asks the user to pick one or starts
 * playback directly. The constructor captures every playback detail. When multiQuality is set,
 * onSuccess builds a chooser dialog whose click listener gets those same details plus the list.
 * Otherwise it builds a PlaybackRequest from the first quality's url, stores it as the ads
 * object's playbackInfo and passes it to the player activity's play. onError only shows a short
 * toast.
 */
package app.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.playback.PlaybackRequest;
import app.quality.QualityOption;
import cast.CastSessionHolder;

public final class QualityPickCallback implements CastSessionHolder.QualityListener {
    /**
     * Gives access to the media item and to holder.ads, which supplies the context, the genre and
     * the playbackInfo slot.
     */
    public final StreamRequest parent;
    public final String title;
    public final String originalTitle;
    public final String url;
    public final Integer season;
    public final String quality;
    public final String player;
    public final String language;
    public final String server;
    public final String posterUrl;
    public final String description;
    public final int episode;
    public final String subtitleUrl;
    public final Integer startPosition;
    public final Integer duration;
    public final float rating;
    public final String headers;
    public final String referer;
    public final int mediaType;

    @Override
    public final void onSuccess(
            final ArrayList<QualityOption> qualities,
            final boolean multiQuality) {
        // Example: two options labelled 720p and 1080p with multiQuality true produce a two-row
        // dialog. A single option with multiQuality false skips the dialog and plays option 0.
        if (multiQuality) {
            if (qualities != null) {
                // Labels are copied in list order, so row i in the dialog matches qualities.get(i)
                // in the click listener.
                final CharSequence[] app = new CharSequence[qualities.size()];

                for (int qualityIndex = 0; qualityIndex < qualities.size(); ++qualityIndex) {
                    app[qualityIndex] = qualities.get(qualityIndex).quality;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(parent.holder.ads.context, R.style.MyAlertDialogTheme);
                builder.setTitle(parent.holder.ads.context.getString(R.string.select_qualities));
                // Cancelable, so backing out closes the dialog without starting playback.
                builder.setCancelable(true);
                // The content type is fixed to "anime", as it is in the direct-play branch.
                builder.setItems(app, new QualityDialogClickListener(
                        this,
                        parent.media,
                        title,
                        "anime",
                        originalTitle,
                        qualities,
                        url,
                        season,
                        quality,
                        player,
                        language,
                        server,
                        posterUrl,
                        description,
                        episode,
                        subtitleUrl,
                        startPosition,
                        duration,
                        rating,
                        headers,
                        referer,
                        mediaType));
                builder.show();
            } else {
                // A null list under multiQuality shows a plain "NULL" toast and plays nothing.
                Toast.makeText(parent.holder.ads.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This branch needs a non-null list with at least one option, because it reads
            // qualities.get(0) directly. The first option's url is passed ahead of the stored url,
            // and the media id, access and poster path come from the parent's media.
            PlaybackRequest request = PlaybackRequest.create(
                    parent.media.getId(),
                    null,
                    title,
                    "anime",
                    originalTitle,
                    qualities.get(0).url,
                    url,
                    null,
                    season,
                    quality,
                    player,
                    language,
                    server,
                    posterUrl,
                    null,
                    description,
                    parent.media.getAccess(),
                    episode,
                    null,
                    null,
                    subtitleUrl,
                    startPosition,
                    duration,
                    parent.holder.ads.genre,
                    parent.media.getPosterPath(),
                    rating,
                    headers, referer,
                    mediaType);
            // Stored on the ads object as playbackInfo before the activity's play is called.
            parent.holder.ads.playbackInfo = request;
            ((EasyPlexMainPlayer) parent.holder.ads.context).play(request);
        }
    }

    @Override
    public final void onError() {
        // Any resolution error only shows a short toast; no other playback is attempted.
        Toast.makeText(parent.holder.ads.context, "Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every argument is kept unchanged in a final field for later use in onSuccess.
     */
    public QualityPickCallback(final StreamRequest parent, final String title, final String originalTitle, final String url, final Integer season, final String quality, final String player, final String language, final String server, final String posterUrl, final String description, final int episode, final String subtitleUrl, final Integer startPosition, final Integer duration, final float rating, final String headers, final String referer, final int mediaType) {
        this.parent = parent;
        this.title = title;
        this.originalTitle = originalTitle;
        this.url = url;
        this.season = season;
        this.quality = quality;
        this.player = player;
        this.language = language;
        this.server = server;
        this.posterUrl = posterUrl;
        this.description = description;
        this.episode = episode;
        this.subtitleUrl = subtitleUrl;
        this.startPosition = startPosition;
        this.duration = duration;
        this.rating = rating;
        this.headers = headers;
        this.referer = referer;
        this.mediaType = mediaType;
    }
}
