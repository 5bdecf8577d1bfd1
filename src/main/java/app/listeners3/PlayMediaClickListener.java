/*
 * Launches the built-in player for one stream of a media item, picked by index. The constructor
 * only captures the holder, media, display metadata and dialog. onClick builds a PlaybackRequest
 * from these values plus the server entry at the captured index in the video list of the first
 * episode of the first season. It stores that request on the holder's detail screen, starts
 * EasyPlexMainPlayer with the request and the media as extras, then hides the dialog.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.playback.PlaybackRequest;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import servers.ServerItem;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

public final class PlayMediaClickListener implements View.OnClickListener {
    public final DialogMediaAdapter.DialogMediaViewHolder holder;
    public final Media media;
    public final String title;
    public final String subtitle;
    /**
     * This is an index into the video list of the first season's first episode, not an episode
     * number. It must lie within that list, or get throws IndexOutOfBoundsException.
     */
    public final int episode;
    public final String quality;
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
    /**
     * The dialog the click came from; it is hidden once the player has been started.
     */
    public final Dialog dialog;

    public PlayMediaClickListener(
            DialogMediaAdapter.DialogMediaViewHolder holder,
            Media media,
            String title,
            String subtitle, int episode, String quality,
            Integer year, String imdbId, String tmdbId,
            String originalTitle, String poster, String backdrop, String overview, int runtime,
            String country,
            Integer rating, Integer votes, float score, Dialog dialog
    ) {
        this.holder = holder;
        this.media = media;
        this.title = title;
        this.subtitle = subtitle;
        this.episode = episode;
        this.quality = quality;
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
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // The request is written to the shared detail screen field first, because the intent extra
        // below reads it back from there, and the field keeps it afterwards. Seasons and episodes
        // must each hold at least one entry. The same server entry at the index is looked up four
        // times, for link, language, server and type. The nulls and the constant "1" are fixed
        // arguments, not captured values.
        this.holder
                .detailScreen
                .playbackRequest = PlaybackRequest.create(media
                                .getId(),
                        null,
                        this.title,
                        "1",
                        this.subtitle,
                        ((ServerItem) ((ServerGroup) ((SeasonItem) this.media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(episode)).getLink(),
                        this.quality,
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
                        ((ServerItem) ((ServerGroup) ((SeasonItem) this.media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(episode)).getLanguage(),
                        ((ServerItem) ((ServerGroup) ((SeasonItem) this.media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(episode)).getServer(),
                        ((ServerItem) ((ServerGroup) ((SeasonItem) this.media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(episode)).getType()
                );
        // The intent targets EasyPlexMainPlayer and is started from the detail screen's context,
        // not from the clicked view.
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


        this.holder
                .detailScreen
                .context.startActivity(intent);


        // hide makes the dialog invisible but keeps the instance, unlike dismiss. It runs after
        // startActivity, so the launch happens even if hiding fails.
        this.dialog.hide();
    }

}
