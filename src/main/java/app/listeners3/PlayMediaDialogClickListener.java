/*
 * Launches the built-in player with a PlaybackRequest built entirely from values captured at
 * construction. Unlike PlayMediaClickListener, it makes no lookup in the media's seasons: season,
 * episode, server, language and quality come straight from the constructor. onClick stores the
 * request on the holder's detail screen, starts EasyPlexMainPlayer with the request and the media
 * as extras, then hides the dialog.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.playback.PlaybackRequest;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

public final class PlayMediaDialogClickListener implements View.OnClickListener {
    public final DialogMediaAdapter.DialogMediaViewHolder holder;
    public final Media media;
    public final String title;
    public final String subtitle;
    public final String season;
    public final String episode;
    public final Integer year;
    public final String imdbId;
    public final String tmdbId;
    public final String originalTitle;
    public final String poster;
    public final String backdrop;
    public final String overview;
    public final int runtime;
    public final String country;
    public final Integer rating;
    public final Integer votes;
    public final float score;
    public final String server;
    public final String language;
    /**
     * Stored as given and passed through as the final argument of PlaybackRequest.create.
     */
    public final int quality;
    public final Dialog dialog;


    public PlayMediaDialogClickListener(
            DialogMediaAdapter.DialogMediaViewHolder holder,
            Media media,
            String title,
            String subtitle,
            String season, String episode, Integer year, String imdbId,
            String tmdbId, String originalTitle,
            String poster, String backdrop, String overview, int runtime, String country,
            Integer rating, Integer votes, float score, String server, String language,
            int quality,
            Dialog dialog
    ) {
        this.holder = holder;
        this.media = media;
        this.title = title;
        this.subtitle = subtitle;
        this.season = season;
        this.episode = episode;
        this.year = year;
        this.imdbId = imdbId;
        this.tmdbId = tmdbId;
        this.originalTitle = originalTitle;
        this.poster = poster;
        this.backdrop = backdrop;
        this.overview = overview;
        this.runtime = runtime;
        this.country = country;
        this.rating = rating;
        this.votes = votes;
        this.score = score;
        this.server = server;
        this.language = language;
        this.quality = quality;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // The request is written to the shared detail screen before the intent is built, because
        // the extra below reads it back from that field. The nulls and the constant "1" are fixed
        // arguments, not captured values. Poster path, genre name and title come from the media at
        // click time rather than from the constructor.
        this.holder
                .detailScreen
                .playbackRequest = PlaybackRequest.create(media
                                .getId(),
                        null,
                        this.title,
                        "1",
                        this.subtitle,
                        this.season,
                        this.episode,
                        null,
                        this.year,
                        this.imdbId,
                        this.tmdbId,
                        this.originalTitle,
                        this.poster,
                        this.backdrop,
                        null,
                        this.overview,
                        this.media
                                .getPosterPath(),
                        this.runtime,
                        null,
                        this.media
                                .getGenreName(),
                        this.country,
                        this.rating,
                        this.votes,
                        this.holder
                                .detailScreen
                                .mediaType,
                        this.media
                                .getTitle(),
                        this.score,
                        this.server,
                        this.language,
                        this.quality
                );
        Intent intent = new Intent(
                this.holder
                        .detailScreen
                        .context, EasyPlexMainPlayer.class);

        // The player receives the request under "easyplex_media_key" and the media under "movie".
        intent.putExtra("easyplex_media_key",
                this.holder
                        .detailScreen
                        .playbackRequest
        );


        // putExtra accepts an object only as Parcelable or Serializable, so Media is one of these.
        intent.putExtra("movie", this.media);

        {
            // The activity is started from the detail screen's context, and the dialog stays
            // visible until the next step hides it.
            this.holder
                    .detailScreen
                    .context.startActivity(intent);
        }


        // hide leaves the dialog instance alive but invisible, unlike dismiss.
        this.dialog.hide();
    }

}
