/*
 * Finishes a quality pick. The chosen option's URL and the episode details captured at
 * construction become a PlaybackRequest, which is stored on owner.outer.selectedStream and handed
 * to the activity in owner.outer.context. That context must be an EasyPlexMainPlayer, or the cast
 * throws.
 */
package app.ads2;

import android.content.DialogInterface;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.playback.PlaybackRequest;
import app.quality.QualityOption;

/**
 * Handles a pick in the quality dialog. The index `which` selects from qualities, which must be in the
 * same order as the labels shown.
 */
public final class QualityClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Reached through its outer field for the stored stream, the genre and the context.
     */
    public final AdHost.QualityResolveListener owner;
    public final Media media;
    public final String videoUrl;
    public final String mediaType;
    public final String quality;
    /**
     * Raw list. The picked element is cast to QualityOption, so an element of another type throws
     * ClassCastException.
     */
    public final ArrayList qualities;
    public final String label;
    public final Integer groupId;
    public final String seasonKey;
    public final String episodeKey;
    public final String seasonNumber;
    public final String title;
    public final String seasonLabel;
    public final String episodeNumber;
    public final int linkType;
    public final String playerName;
    public final Integer qualityValue;
    public final Integer duration;
    public final float rating;
    public final String referer;
    public final String subtitleUrl;
    public final int position;

    /**
     * Only stores the values; nothing is built until onClick.
     */
    public QualityClickListener2(AdHost.QualityResolveListener owner, Media media, String videoUrl, String mediaType, String quality, ArrayList qualities, String label, Integer groupId, String seasonKey, String episodeKey, String seasonNumber, String title, String seasonLabel, String episodeNumber, int linkType, String playerName, Integer qualityValue, Integer duration, float rating, String referer, String subtitleUrl, int position) {
        this.owner = owner;
        this.media = media;
        this.videoUrl = videoUrl;
        this.mediaType = mediaType;
        this.quality = quality;
        this.qualities = qualities;
        this.label = label;
        this.groupId = groupId;
        this.seasonKey = seasonKey;
        this.episodeKey = episodeKey;
        this.seasonNumber = seasonNumber;
        this.title = title;
        this.seasonLabel = seasonLabel;
        this.episodeNumber = episodeNumber;
        this.linkType = linkType;
        this.playerName = playerName;
        this.qualityValue = qualityValue;
        this.duration = duration;
        this.rating = rating;
        this.referer = referer;
        this.subtitleUrl = subtitleUrl;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        // which selects the URL: with options 720p then 1080p, tapping the second label gives
        // which 1 and qualities.get(1).url. The genre and the resume position are read at click
        // time, not when the listener was built.
        owner.outer.selectedStream = PlaybackRequest.create(media.getId(),
                null, videoUrl, mediaType, quality,
                ((QualityOption) qualities.get(which)).url,
                label, null, groupId,
                seasonKey, episodeKey, seasonNumber, title, seasonLabel,
                null, episodeNumber, media.getBackdropPath(), linkType, null,
                media.getResumePosition(), playerName
                , qualityValue, duration, owner.outer.genre, media.getReleaseDate(), rating,
                referer, subtitleUrl, position);

        ((EasyPlexMainPlayer) owner.outer.context).play(owner.outer.selectedStream);
    }
}
