/*
 * Click listener that builds a playback request for one chosen quality and opens the main player
 * with it. The constructor stores every argument. On click, those values are combined with data
 * read from the media and from the owning adapter and passed into PlaybackRequest.create. The
 * result is saved as the adapter's mediaStream, and EasyPlexMainPlayer is started with both the
 * request and the media. The dialog is hidden last.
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

public final class EpisodePlayerClickListener
implements View.OnClickListener {
    public final DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot owner;
    public final Media media;
    public final String title;
    public final String url;
    public final String referer;
    /**
     * qualities is read as QualityOption entries, and qualityIndex must be a valid index into it,
     * or the click throws IndexOutOfBoundsException before any player starts.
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
        // The request's quality is the QualityOption at qualityIndex. For example, with two
        // entries and index 1, the second entry's quality is used. The id, premium flag, poster
        // path and backdrop path come from media, the adapter's mediaGenre is passed alongside
        // this listener's own genre, and the literal nulls fill slots this listener has no value
        // for.
        rewardAdSlot.holder.outer.mediaStream = PlaybackRequest.create(this.media.getId(), null, this.title, this.url,
                this.referer, ((QualityOption) this.qualities.get(this.qualityIndex)).quality, this.subtitle, null,
                this.seasonNumber, this.episodeTitle, this.language, this.server, this.host, this.poster, null,
                this.backdrop, this.media.getPremium(), this.episodeNumber, null, this.media.getPosterPath(),
                this.description, this.year, this.duration, rewardAdSlot.holder.outer.mediaGenre,
                this.media.getBackdropPath(), this.rating, this.genre, this.country, this.position);
        Intent intent = new Intent(rewardAdSlot.holder.outer.context, EasyPlexMainPlayer.class);
        // The request is stored on the adapter before being attached. The player receives it under
        // "easyplex_media_key" and the media under "movie".
        intent.putExtra("easyplex_media_key", rewardAdSlot.holder.outer.mediaStream);
        intent.putExtra("movie", this.media);
        rewardAdSlot.holder.outer.context.startActivity(intent);
        // hide() leaves the dialog instance in place rather than dismissing it.
        this.dialog.hide();
    }

    public EpisodePlayerClickListener(DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot rewardAdSlot, Media media, String title, String url, String referer, ArrayList qualities, int qualityIndex, String subtitle, Integer seasonNumber, String episodeTitle, String language, String server, String host, String poster, String backdrop, int episodeNumber, String description, Integer year, Integer duration, float rating, String genre, String country, int position, Dialog dialog) {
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
