/*
 * Launches the built-in player for the stream chosen in a player sheet built by
 * QualitySelectionCallback. The detail screen is reached back through host.host. onClick builds a
 * PlaybackRequest from the captured values, the URL of the first quality option, and the name,
 * runtime, language, server and type of the server entry at qualityIndex in the first season's
 * first episode. It stores the request on the detail screen, starts EasyPlexMainPlayer, and hides
 * the sheet.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.playback.PlaybackRequest;
import app.quality.QualityOption;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import servers.ServerItem;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class PlayQualityClickListener implements View.OnClickListener {
    /**
     * The callback that built this listener; its host field leads to the view holder and from
     * there to the shared detail screen.
     */
    public final QualitySelectionCallback host;
    public final Media media;
    /**
     * An index into the first season's first episode's video list. It selects the server entry,
     * not the link, and must lie within that list's bounds.
     */
    public final int qualityIndex;
    public final String title;
    public final String subtitle;
    /**
     * A raw list whose entries are cast to QualityOption when read. Only the first entry is used,
     * so the list must not be empty.
     */
    public final ArrayList links;
    public final String server;
    public final Integer season;
    public final String episode;
    public final String language;
    public final String imdbId;
    public final String tmdbId;
    public final String overview;
    public final String poster;
    public final String backdrop;
    public final Integer year;
    public final Integer runtime;
    public final float rating;
    /**
     * The sheet the click came from; it is hidden after the player starts.
     */
    public final Dialog dialog;

    public PlayQualityClickListener(
            QualitySelectionCallback host,
            Media media,
            int qualityIndex,
            String title,
            String subtitle, ArrayList links,
            String server,
            Integer season, String episode, String language, String imdbId, String tmdbId,
            String overview, String poster,
            String backdrop, Integer year, Integer runtime, float rating, Dialog dialog
    ) {
        this.host = host;
        this.media = media;
        this.qualityIndex = qualityIndex;
        this.title = title;
        this.subtitle = subtitle;
        this.links = links;
        this.server = server;
        this.season = season;
        this.episode = episode;
        this.language = language;
        this.imdbId = imdbId;
        this.tmdbId = tmdbId;
        this.overview = overview;
        this.poster = poster;
        this.backdrop = backdrop;
        this.year = year;
        this.runtime = runtime;
        this.rating = rating;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // The request replaces whatever the detail screen held and is read back from there for the
        // intent extra, so it must be set before the intent below. Seasons and episodes each need
        // at least one entry, or get throws. Example: with qualityIndex 2 and three links, entry 2
        // of the video list supplies the name, runtime, language, server and type, while the URL
        // still comes from link 0.
        this.host
                .host
                .detailScreen
                .playbackRequest = PlaybackRequest.create(media
                                .getId(),
                        null,
                        ((ServerItem) ((ServerGroup) ((SeasonItem) this.media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(qualityIndex))
                                .getName(),
                        this.title,
                        this.subtitle,
                        ((QualityOption) this.links
                                .get(0)).url,
                        this.server,
                        null,
                        this.season,
                        this.episode,
                        this.language,
                        this.imdbId,
                        this.tmdbId,
                        this.overview,
                        null,
                        this.poster,
                        this.media
                                .getPosterPath(),
                        ((ServerItem) ((ServerGroup) ((SeasonItem) this.media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(qualityIndex))
                                .getRuntime(),
                        null,
                        this.media
                                .getGenreName(),
                        this.backdrop,
                        this.year,
                        this.runtime,
                        this.host
                                .host
                                .detailScreen
                                .mediaType,
                        this.media
                                .getTitle(),
                        this.rating,
                        ((ServerItem) ((ServerGroup) ((SeasonItem) this.media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(qualityIndex)).getLanguage(),
                        ((ServerItem) ((ServerGroup) ((SeasonItem) this.media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(qualityIndex)).getServer(),
                        ((ServerItem) ((ServerGroup) ((SeasonItem) this.media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(qualityIndex)).getType()
                );


        // The intent targets EasyPlexMainPlayer and is started from the detail screen's context
        // reached through the callback's host.
        Intent intent = new Intent(
                this.host
                        .host
                        .detailScreen
                        .context, EasyPlexMainPlayer.class);

        // The player receives the request under "easyplex_media_key" and the media under "movie".
        intent.putExtra("easyplex_media_key",
                this.host
                        .host
                        .detailScreen
                        .playbackRequest
        );

        // putExtra accepts an object only as Parcelable or Serializable, so Media is one of these.
        intent.putExtra("movie", this.media);

        this.host
                .host
                .detailScreen
                .context
                .startActivity(intent);


        // Hides the player sheet after the launch; the dialog instance itself is kept.
        this.dialog.hide();
    }

}
