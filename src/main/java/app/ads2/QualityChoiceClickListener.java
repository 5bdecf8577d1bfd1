/*
 * Handles a tap in a quality picker dialog: the tapped row index selects an entry of streams,
 * whose url is combined with the title metadata captured at construction into a PlaybackRequest.
 * The request is stored as selectedStream on the picker owner's owner and then handed to the
 * player activity. Fields are fixed when the dialog is built; only media's id, backdrop, genre and
 * external id and the owner's genre are read at click time.
 */
package app.ads2;

import android.content.DialogInterface;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.playback.PlaybackRequest;

import app.quality.QualityOption;

public final class QualityChoiceClickListener implements DialogInterface.OnClickListener {
    public final QualityPickerListener owner;
    public final Media media;
    public final String name;
    public final String year;
    public final String poster;
    /**
     * Raw list whose entries must be QualityOption; it is indexed by the dialog row, so entry i
     * must describe row i.
     */
    public final ArrayList streams;
    public final String quality;
    public final Integer season;
    public final String episode;
    public final String overview;
    public final String genre;
    public final String director;
    public final String cast;
    public final String runtime;
    public final int position;
    public final String language;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final float rate;
    public final String subtitleUrl;
    public final String referer;
    public final int index;

    public QualityChoiceClickListener(QualityPickerListener owner, Media media, String name, String year, String poster, ArrayList streams, String quality, Integer season, String episode, String overview, String genre, String director, String cast, String runtime, int position, String language, Integer seasonNumber, Integer episodeNumber, float rate, String subtitleUrl, String referer, int index) {
        this.owner = owner;
        this.media = media;
        this.name = name;
        this.year = year;
        this.poster = poster;
        this.streams = streams;
        this.quality = quality;
        this.season = season;
        this.episode = episode;
        this.overview = overview;
        this.genre = genre;
        this.director = director;
        this.cast = cast;
        this.runtime = runtime;
        this.position = position;
        this.language = language;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.rate = rate;
        this.subtitleUrl = subtitleUrl;
        this.referer = referer;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // For example, tapping the second row gives which = 1 and plays streams.get(1).url.
        // Arguments are positional and must follow PlaybackRequest.create's order, and the owner's
        // context must be an EasyPlexMainPlayer.
        owner.owner.selectedStream = PlaybackRequest.create(media.getId(), null, name, year, poster, ((QualityOption)streams.get(which)).url, quality, null, season, episode, overview, genre, director, cast, null, runtime, media.getBackdropPath(), position, null, media.getMediaGenre(), language, seasonNumber, episodeNumber, owner.owner.genre, media.getExternalId(), rate, subtitleUrl, referer, index);
        ((EasyPlexMainPlayer) owner.owner.context).playSelectedStream(owner.owner.selectedStream);
    }
}
