/*
 * Starts playback of one anime stream when its row in a dialog is clicked. The constructor
 * captures the tapped stream's details and the dialog. onClick builds a PlaybackRequest from them
 * and from the video at position in the first episode of the first season. It stores the request
 * on the holder's screen and launches EasyPlexMainPlayer with that request and the Media as
 * extras, then hides the dialog.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import seasons.SeasonItem;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.playback.PlaybackRequest;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

public final class AnimeStreamClickListener implements View.OnClickListener {
    public final DialogMediaAdapter.DialogMediaViewHolder owner;
    public final Media media;
    public final int position;
    public final String name;
    public final String slug;
    public final Integer quality;
    public final String server;
    public final String language;
    public final String subtitleUrl;
    public final String host;
    public final String token;
    public final String label;
    public final String extra;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final float rating;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // The fields are fixed at construction, so every click on the same listener replays the
        // same stream.
        DialogMediaAdapter.DialogMediaViewHolder detailHost = this.owner;
        Media media = this.media;
        int position = this.position;
        String name = this.name;
        String slug = this.slug;
        Integer quality = this.quality;
        String server = this.server;
        String language = this.language;
        String subtitleUrl = this.subtitleUrl;
        String host = this.host;
        String token = this.token;
        String label = this.label;
        String extra = this.extra;
        Integer seasonNumber = this.seasonNumber;
        Integer episodeNumber = this.episodeNumber;
        float rating = this.rating;
        Dialog dialog = this.dialog;
        // Video data always comes from season 0, episode 0, at index position. An empty season or
        // episode list, or a position past the end of the video list, makes List.get throw
        // IndexOutOfBoundsException before anything launches. The literal anime and the screen's
        // streamSource are passed along with the captured values.
        detailHost.screen.playbackRequest = PlaybackRequest.create(media.getId(), null, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getName(), "anime", name, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getLink(), slug, null, quality, server, language, subtitleUrl, host, token, null, label, media.getFeatured(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getEmbedFlag(), null, null, extra, seasonNumber, episodeNumber, detailHost.screen.streamSource, media.getName(), rating, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getHeader(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getUserAgent(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getReferer());
        Intent intent = new Intent(detailHost.screen.context, EasyPlexMainPlayer.class);
        // The request is both kept on the screen and sent under easyplex_media_key. The Media goes
        // under movie, so Media must be a type an Intent extra can carry.
        intent.putExtra("easyplex_media_key", detailHost.screen.playbackRequest);
        intent.putExtra("movie", media);
        detailHost.screen.context.startActivity(intent);
        // hide keeps the Dialog object alive instead of dismissing it, so the same dialog can be
        // shown again.
        dialog.hide();
    }

    public AnimeStreamClickListener(DialogMediaAdapter.DialogMediaViewHolder detailHost, Media media, int position, String name, String slug, Integer quality, String server, String language, String subtitleUrl, String host, String token, String label, String extra, Integer seasonNumber, Integer episodeNumber, float rating, Dialog dialog) {
        this.owner = detailHost;
        this.media = media;
        this.position = position;
        this.name = name;
        this.slug = slug;
        this.quality = quality;
        this.server = server;
        this.language = language;
        this.subtitleUrl = subtitleUrl;
        this.host = host;
        this.token = token;
        this.label = label;
        this.extra = extra;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.rating = rating;
        this.dialog = dialog;
    }
}
