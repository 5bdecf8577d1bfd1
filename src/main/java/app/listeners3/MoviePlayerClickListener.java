/*
 * Click listener that turns one chosen quality into a playback request and opens the main player.
 * It keeps every constructor argument as a field. On click, it merges those fields with values
 * from the media and the owning adapter in PlaybackRequest.create, stores the result as the
 * adapter's mediaStream, and starts EasyPlexMainPlayer with the request and the media before
 * hiding the dialog.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.playback.PlaybackRequest;
import app.quality.QualityOption;

import java.util.ArrayList;

public final class MoviePlayerClickListener
implements View.OnClickListener {
    public final DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot owner;
    public final Media media;
    public final String title;
    public final String url;
    public final String referer;
    /**
     * Entries are cast to QualityOption on click, and qualityIndex has to fall inside the list, or
     * the click throws IndexOutOfBoundsException with no player started.
     */
    public final ArrayList qualities;
    public final int qualityIndex;
    public final String subtitle;
    public final Integer seasonNumber;
    public final String episodeTitle;
    public final String language;
    public final String server;
    public final String host;
    public final String poster;
    public final String backdrop;
    public final int episodeNumber;
    public final String description;
    public final Integer year;
    public final Integer duration;
    public final float rating;
    public final String genre;
    public final String country;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot rewardAdSlot = this.owner;
        // The quality slot takes the entry at qualityIndex. For example, index 0 picks the first
        // QualityOption's quality. The media supplies id, premium flag, poster path and backdrop
        // path, the adapter's mediaGenre travels next to this listener's genre, and the literal
        // nulls stand for slots this listener does not fill.
        rewardAdSlot.holder.outer.mediaStream = PlaybackRequest.create(this.media.getId(), null, this.title, this.url,
                this.referer, ((QualityOption) this.qualities.get(this.qualityIndex)).quality, this.subtitle, null,
                this.seasonNumber, this.episodeTitle, this.language, this.server, this.host, this.poster, null,
                this.backdrop, this.media.getPremium(), this.episodeNumber, null, this.media.getPosterPath(),
                this.description, this.year, this.duration, rewardAdSlot.holder.outer.mediaGenre,
                this.media.getBackdropPath(), this.rating, this.genre, this.country, this.position);
        Intent intent = new Intent(rewardAdSlot.holder.outer.context, EasyPlexMainPlayer.class);
        // The same request object is kept on the adapter and handed to the player under
        // "easyplex_media_key", with the media under "movie".
        intent.putExtra("easyplex_media_key", rewardAdSlot.holder.outer.mediaStream);
        intent.putExtra("movie", this.media);
        rewardAdSlot.holder.outer.context.startActivity(intent);
        // The dialog is hidden, not dismissed, after the player activity is requested.
        this.dialog.hide();
    }

    public MoviePlayerClickListener(DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot rewardAdSlot, Media media, String title, String url, String referer, ArrayList qualities, int qualityIndex, String subtitle, Integer seasonNumber, String episodeTitle, String language, String server, String host, String poster, String backdrop, int episodeNumber, String description, Integer year, Integer duration, float rating, String genre, String country, int position, Dialog dialog) {
        this.owner = rewardAdSlot;
        this.media = media;
        this.title = title;
        this.url = url;
        this.referer = referer;
        this.qualities = qualities;
        this.qualityIndex = qualityIndex;
        this.subtitle = subtitle;
        this.seasonNumber = seasonNumber;
        this.episodeTitle = episodeTitle;
        this.language = language;
        this.server = server;
        this.host = host;
        this.poster = poster;
        this.backdrop = backdrop;
        this.episodeNumber = episodeNumber;
        this.description = description;
        this.year = year;
        this.duration = duration;
        this.rating = rating;
        this.genre = genre;
        this.country = country;
        this.position = position;
        this.dialog = dialog;
    }
}
