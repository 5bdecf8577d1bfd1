/*
 * Launches the main player for a picked stream when a quality option is clicked. The captured
 * metadata and the first QualityOption's url go into a PlaybackRequest. That request is stored on
 * the outer object reached through owner.owner.outer, then sent to EasyPlexMainPlayer in an intent
 * along with the Media. The dialog is hidden afterwards.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.playback.PlaybackRequest;
import app.quality.QualityOption;

public final class PlayerLaunchClickListener2 implements View.OnClickListener {
    public final QualitySelectCallback owner;
    public final Media media;
    public final String title;
    public final String subtitle;
    public final String overview;
    /**
     * Raw list of QualityOption entries. Only index 0 is read, so an empty list throws
     * IndexOutOfBoundsException on click.
     */
    public final ArrayList sources;
    public final String url;
    public final Integer season;
    public final String episode;
    public final String genre;
    public final String year;
    public final String rating;
    public final String language;
    public final String quality;
    public final int position;
    public final String posterUrl;
    public final Integer duration;
    public final Integer startOffset;
    public final float scale;
    public final String subtitleUrl;
    public final String backdropUrl;
    public final int flags;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        // Overwrites any earlier request on the shared outer object. Arguments are positional and
        // many are Strings, so a swapped pair still compiles; nulls fill slots this listener has
        // no value for.
        owner.owner.outer.playRequest = PlaybackRequest.create(
                media.getId(),
                null,
                title,
                subtitle,
                overview,
                ((QualityOption) sources.get(0)).url,
                url,
                null,
                season,
                episode,
                genre,
                year,
                rating,
                language,
                null,
                quality,
                media.getTmdbId(),
                position,
                null,
                media.getBackdropPath(),
                posterUrl,
                duration,
                startOffset,
                owner.owner.outer.userToken,
                media.getPremium(),
                scale,
                subtitleUrl,
                backdropUrl,
                flags
        );

        // The player gets the request under "easyplex_media_key" and the Media under "movie".
        Intent intent = new Intent(owner.owner.outer.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", owner.owner.outer.playRequest);
        intent.putExtra("movie", media);
        owner.owner.outer.context.startActivity(intent);
        // hide keeps the dialog instance alive rather than dismissing it.
        dialog.hide();
    }

    /**
     * Stores every value as given, with no checks or copies.
     */
    public PlayerLaunchClickListener2(QualitySelectCallback owner, Media media, String title, String subtitle, String overview,
            ArrayList sources, String url, Integer season, String episode, String genre, String year, String rating,
            String language, String quality, int position, String posterUrl, Integer duration, Integer startOffset,
            float scale, String subtitleUrl, String backdropUrl, int flags, Dialog dialog) {
        this.owner = owner;
        this.media = media;
        this.title = title;
        this.subtitle = subtitle;
        this.overview = overview;
        this.sources = sources;
        this.url = url;
        this.season = season;
        this.episode = episode;
        this.genre = genre;
        this.year = year;
        this.rating = rating;
        this.language = language;
        this.quality = quality;
        this.position = position;
        this.posterUrl = posterUrl;
        this.duration = duration;
        this.startOffset = startOffset;
        this.scale = scale;
        this.subtitleUrl = subtitleUrl;
        this.backdropUrl = backdropUrl;
        this.flags = flags;
        this.dialog = dialog;
    }
}
