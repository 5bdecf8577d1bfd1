/*
 * Handles a tap in a quality list. It builds a playback request from the stored metadata and the
 * URL of the chosen quality option, stores that request on the outer holder reached through the
 * owner, then asks the player activity to play it. Every value except the tapped position is
 * captured at construction, so links must be the same list the dialog items were built from.
 */
package app.ads2;

import android.content.DialogInterface;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.playback.PlaybackRequest;
import app.quality.QualityOption;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    public final QualityPickCallback owner;
    public final Media media;
    public final String name;
    public final String type;
    public final String source;
    /**
     * Holds QualityOption entries, and the dialog position indexes it directly.
     */
    public final ArrayList links;
    public final String host;
    public final Integer season;
    public final String episode;
    public final String tag;
    public final String label;
    public final String extra;
    public final String subtitle;
    public final String referrer;
    /**
     * Kept separate from referrer, and the two fill different argument slots of the request.
     */
    public final String referer;
    public final Integer duration;
    public final String posterUrl;
    public final String description;
    public final int startPosition;
    public final int mediaType;
    public final Integer parentId;
    public final float rating;

    public QualityDialogClickListener(final QualityPickCallback owner, final Media media, final String name, final String type, final String source, final ArrayList links, final String host,
                               final Integer season, final String episode, final String tag, final String label, final String extra, final String subtitle, final String referrer, final int startPosition,
                               final String referer, final Integer duration, final Integer parentId, final float rating, final String posterUrl, final String description, final int mediaType) {
        this.owner = owner;
        this.media = media;
        this.name = name;
        this.type = type;
        this.source = source;
        this.links = links;
        this.host = host;
        this.season = season;
        this.episode = episode;
        this.tag = tag;
        this.label = label;
        this.extra = extra;
        this.subtitle = subtitle;
        this.referrer = referrer;
        this.referer = referer;
        this.startPosition = startPosition;
        this.duration = duration;
        this.posterUrl = posterUrl;
        this.rating = rating;
        this.parentId = parentId;
        this.description = description;
        this.mediaType = mediaType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        // The id, premium flag and video type come from the media, and the genre comes from the
        // outer holder; several slots are null. For example, position 2 takes links.get(2).url.
        // The holder's context must be an EasyPlexMainPlayer for the play call that follows.
        owner.parent.holder.outer.playbackInfo = PlaybackRequest.create(media.getId(), null, name, type, source, ((QualityOption) links.get(position)).url, host, null, season, episode, tag, label, extra, subtitle, null, referrer, media.getPremium(), startPosition, null, null, referer, duration, parentId, owner.parent.holder.outer.genre, media.getVideoType(), rating, posterUrl, description, mediaType);
        ((EasyPlexMainPlayer) owner.parent.holder.outer.context).play(owner.parent.holder.outer.playbackInfo);
    }
}
