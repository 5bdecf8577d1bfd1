/*
 * Turns a tap on a player-chooser entry into playback of one server of a series' first episode.
 * The constructor captures the chooser's values. onClick takes the server at the stored position
 * from the first season's first episode, merges its data with those values into a PlaybackRequest
 * and stores the request on the host's screen. It then starts the player activity with the request
 * and the media, and dismisses the dialog last.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.playback.PlaybackRequest;
import app.servers.ServerGroup;
import seasons.SeasonItem;
import servers.ServerItem;

/**
 * The app's own player entry of a featured series' player chooser (StreamChoiceListener): builds
 * the request of the picked server of the first episode from the values the chooser captured, as
 * the chooser's direct path does, and opens the player; the chooser is dismissed.
 */
public final class EasyPlexClickListener2 implements View.OnClickListener {
    /**
     * The screen reached through this host supplies the context and genre name, and receives the
     * built request.
     */
    public final DetailScreen.DetailHost host;
    public final Media media;
    /**
     * Index into the video list of the first season's first episode; it must lie within that list.
     */
    public final int position;
    public final String episodeLabel;
    public final String link;
    public final Integer quality;
    public final String title;
    public final String idTv;
    public final String seasonNumber;
    public final String serverName;
    public final String seasonTitle;
    public final String serverId;
    public final String mediaTitle;
    public final Integer mediaId;
    public final Integer episodeTotal;
    public final float rating;
    public final Dialog dialog;

    public EasyPlexClickListener2(DetailScreen.DetailHost host, Media media, int position, String episodeLabel,
            String link, Integer quality, String title, String idTv, String seasonNumber, String serverName,
            String seasonTitle, String serverId, String mediaTitle, Integer mediaId, Integer episodeTotal,
            float rating, Dialog dialog) {
        this.host = host;
        this.media = media;
        this.position = position;
        this.episodeLabel = episodeLabel;
        this.link = link;
        this.quality = quality;
        this.title = title;
        this.idTv = idTv;
        this.seasonNumber = seasonNumber;
        this.serverName = serverName;
        this.seasonTitle = seasonTitle;
        this.serverId = serverId;
        this.mediaTitle = mediaTitle;
        this.mediaId = mediaId;
        this.episodeTotal = episodeTotal;
        this.rating = rating;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only index 0 of the seasons and of the episodes is read, so both lists must be non-empty
        // and position valid, or get throws before anything is shown.
        ServerItem server = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position);
        DetailScreen screen = host.screen;
        // Link, extra, quality, language, subtitle and host come from the picked server; the rest
        // come from the captured fields, the screen or the media, and several slots stay null.
        screen.playbackRequest = PlaybackRequest.create(media.getId(), null, server.getExtra(), "anime", episodeLabel,
                server.getLink(), link, null, quality, title, idTv, seasonNumber, serverName, seasonTitle, null,
                serverId, media.getType(), server.getQuality(), null, null, mediaTitle, mediaId, episodeTotal,
                screen.genreName, media.getName(), rating, server.getLanguage(), server.getSubtitleUrl(),
                server.getHost());
        Intent intent = new Intent(screen.context, EasyPlexMainPlayer.class);
        // The same request object kept on the screen is sent as this extra, next to the media
        // under "movie".
        intent.putExtra("easyplex_media_key", screen.playbackRequest);
        intent.putExtra("movie", media);
        screen.context.startActivity(intent);
        // Dismissal comes after startActivity, so a throw earlier in onClick leaves the chooser
        // open.
        dialog.dismiss();
    }
}
