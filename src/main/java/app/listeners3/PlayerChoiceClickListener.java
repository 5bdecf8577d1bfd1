/*
 * Starts playback in the built-in player after the user picks it from the player-choice sheet. The
 * constructor captures the quality list, the selected index and the stream details. onClick builds
 * a PlaybackRequest from the url of the QualityOption at index and the video at position in the
 * first episode of the first season. It stores the request on the owning callback's host screen,
 * launches EasyPlexMainPlayer and hides the sheet.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.quality.QualityOption;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.playback.PlaybackRequest;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class PlayerChoiceClickListener implements View.OnClickListener {
    public final QualitySelectionCallback owner;
    public final Media media;
    public final int position;
    public final String name;
    public final String slug;
    public final ArrayList items;
    public final int index;
    public final String quality;
    public final Integer seasonNumber;
    public final String server;
    public final String language;
    public final String subtitleUrl;
    public final String host;
    public final String token;
    public final String label;
    public final String extra;
    public final Integer episodeNumber;
    public final Integer width;
    public final float rating;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // playbackTask.host.screen supplies the context, the streamSource and the field that keeps
        // the request.
        QualitySelectionCallback playbackTask = this.owner;
        Media media = this.media;
        int position = this.position;
        String name = this.name;
        String slug = this.slug;
        ArrayList items = this.items;
        int index = this.index;
        String quality = this.quality;
        Integer seasonNumber = this.seasonNumber;
        String server = this.server;
        String language = this.language;
        String subtitleUrl = this.subtitleUrl;
        String host = this.host;
        String token = this.token;
        String label = this.label;
        String extra = this.extra;
        Integer episodeNumber = this.episodeNumber;
        Integer width = this.width;
        float rating = this.rating;
        Dialog dialog = this.dialog;
        // items must hold QualityOption objects, or the cast throws ClassCastException. index and
        // position are separate: index picks the quality entry, and position picks the video that
        // supplies name, embed flag, header, user agent and referer. The media's external id is
        // passed in this request.
        playbackTask.host.screen.playbackRequest = PlaybackRequest.create(media.getId(), null, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getName(), name, slug, ((QualityOption) items.get(index)).url, quality, null, seasonNumber, server, language, subtitleUrl, host, token, null, label, media.getFeatured(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getEmbedFlag(), null, media.getExternalId(), extra, episodeNumber, width, playbackTask.host.screen.streamSource, media.getName(), rating, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getHeader(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getUserAgent(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getReferer());
        Intent intent = new Intent(playbackTask.host.screen.context, EasyPlexMainPlayer.class);
        // The request is stored on the screen before the intent is built, so the screen keeps the
        // same object the player receives under easyplex_media_key.
        intent.putExtra("easyplex_media_key", playbackTask.host.screen.playbackRequest);
        intent.putExtra("movie", media);
        playbackTask.host.screen.context.startActivity(intent);
        // Hiding instead of dismissing leaves the sheet's Dialog instance available to show again.
        dialog.hide();
    }

    public PlayerChoiceClickListener(QualitySelectionCallback playbackTask, Media media, int position, String name, String slug, ArrayList items, int index, String quality, Integer seasonNumber, String server, String language, String subtitleUrl, String host, String token, String label, String extra, Integer episodeNumber, Integer width, float rating, Dialog dialog) {
        this.owner = playbackTask;
        this.media = media;
        this.position = position;
        this.name = name;
        this.slug = slug;
        this.items = items;
        this.index = index;
        this.quality = quality;
        this.seasonNumber = seasonNumber;
        this.server = server;
        this.language = language;
        this.subtitleUrl = subtitleUrl;
        this.host = host;
        this.token = token;
        this.label = label;
        this.extra = extra;
        this.episodeNumber = episodeNumber;
        this.width = width;
        this.rating = rating;
        this.dialog = dialog;
    }
}
