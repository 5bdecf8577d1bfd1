/*
 * Launches the main player for one chosen stream. On click it builds a PlaybackRequest from the
 * captured media and display fields plus the link at linkIndex, and stores it on the owner's outer
 * object as mediaStream. It then starts EasyPlexMainPlayer with that request and the Media as
 * extras, and hides the dialog. The constructor only copies its arguments. The links list,
 * however, is read only at click time.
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

public final class PlayerLaunchClickListener implements View.OnClickListener {
    public final QualitySelectCallback owner;
    public final Media media;
    public final String title;
    public final String subtitle;
    public final String posterPath;
    /**
     * Read when the click happens, so linkIndex must be within the list's size at that moment.
     */
    public final ArrayList links;
    public final int linkIndex;
    public final String quality;
    /**
     * The boxed Integer here, and for width and height, lets a null value reach
     * PlaybackRequest.create.
     */
    public final Integer seasonNumber;
    public final String episodeTitle;
    public final String playerTitle;
    public final String sourceName;
    public final String sourceUrl;
    public final String subtitleUrl;
    public final String backdropPath;
    public final int duration;
    public final String language;
    public final Integer width;
    public final Integer height;
    public final float rating;
    public final String overview;
    public final String referer;
    public final int flags;
    public final Dialog dialog;

    public PlayerLaunchClickListener(
            final QualitySelectCallback owner,
            final Media media,
            final String title,
            final String subtitle,
            final String posterPath,
            final ArrayList links,
            final int linkIndex,
            final String quality,
            final Integer seasonNumber,
            final String episodeTitle,
            final String playerTitle,
            final String sourceName,
            final String sourceUrl,
            final String subtitleUrl,
            final String backdropPath,
            final int duration,
            final String language,
            final Integer width,
            final Integer height,
            final float rating,
            final String overview,
            final String referer,
            final int flags,
            final Dialog dialog
    ) {
        this.owner = owner;
        this.media = media;
        this.title = title;
        this.subtitle = subtitle;
        this.posterPath = posterPath;
        this.links = links;
        this.linkIndex = linkIndex;
        this.quality = quality;
        this.seasonNumber = seasonNumber;
        this.episodeTitle = episodeTitle;
        this.playerTitle = playerTitle;
        this.sourceName = sourceName;
        this.sourceUrl = sourceUrl;
        this.subtitleUrl = subtitleUrl;
        this.backdropPath = backdropPath;
        this.duration = duration;
        this.language = language;
        this.width = width;
        this.height = height;
        this.rating = rating;
        this.overview = overview;
        this.referer = referer;
        this.flags = flags;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        // The arguments follow the field order, with media's id, IMDb id, type and status read at
        // click time. The outer object's mediaSource is spliced in, and several positions are
        // filled with null literals.
        this.owner.holder.outer.mediaStream = PlaybackRequest.create(this.media.getId(), null, this.title, this.subtitle, this.posterPath, ((QualityOption) this.links.get(this.linkIndex)).url, this.quality, null, this.seasonNumber, this.episodeTitle, this.playerTitle, this.sourceName, this.sourceUrl, this.subtitleUrl, null, this.backdropPath, this.media.getImdbId(), this.duration, null, this.media.getType(), this.language, this.width, this.height, this.owner.holder.outer.mediaSource, this.media.getStatus(), this.rating, this.overview, this.referer, this.flags);
        final Intent intent = new Intent(this.owner.holder.outer.context, EasyPlexMainPlayer.class);
        // The request is sent under the key easyplex_media_key and also kept in outer.mediaStream,
        // so the outer object holds the last launched request.
        intent.putExtra("easyplex_media_key", this.owner.holder.outer.mediaStream);
        intent.putExtra("movie", this.media);
        this.owner.holder.outer.context.startActivity(intent);
        // Runs after startActivity returns. If no activity resolves, the exception stops the
        // method before this line.
        this.dialog.hide();
    }
}
