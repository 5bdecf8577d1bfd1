/*
 * Handles a pick in a stream choice dialog. It builds a new playback request from the clicked
 * stream's URL and from the chosen episode's server data in media. It also draws on the owning
 * player's current PlayerInfo and on values captured when the listener was made. The request is
 * stored on the player and then started. Only the clicked position varies between clicks; every
 * other input is fixed when the dialog is built.
 */
package app.player;

import android.content.DialogInterface;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.playback.PlaybackRequest;
import app.servers.ServerGroup;
import app.player.PlayerInfo;
import app.quality.QualityOption;
import app.response.HomeResponse;

public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {
    public final EasyPlexMainPlayer.QualityListener owner;
    public final String name;
    public final String title;
    public final String label;
    /**
     * Indexed by the dialog's which, so it must hold QualityOption items in the same order as the
     * dialog's entries.
     */
    public final ArrayList streams;
    public final HomeResponse media;
    /**
     * Position in media's episode list. Every entry read there is cast to ServerGroup.
     */
    public final int index;
    public final String language;
    /**
     * These captured values go straight into the request in their own slots, so a click uses the
     * values from dialog time, not later PlayerInfo state.
     */
    public final int startPosition;
    public final int quality;
    public final int format;
    public final String referer;
    public final String origin;
    public final int volume;

    public StreamChoiceClickListener(EasyPlexMainPlayer.QualityListener owner, String name, String title, String label,
                         ArrayList streams, HomeResponse media, int index, String language, int startPosition,
                         int quality, int format, String referer, String origin, int volume) {
        this.owner = owner;
        this.name = name;
        this.title = title;
        this.label = label;
        this.streams = streams;
        this.media = media;
        this.index = index;
        this.language = language;
        this.startPosition = startPosition;
        this.quality = quality;
        this.format = format;
        this.referer = referer;
        this.origin = origin;
        this.volume = volume;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EasyPlexMainPlayer.QualityListener listener = this.owner;
        String name = this.name;
        String title = this.title;
        String label = this.label;
        ArrayList streams = this.streams;
        HomeResponse media = this.media;
        int index = this.index;
        String language = this.language;
        int startPosition = this.startPosition;
        int quality = this.quality;
        int format = this.format;
        String referer = this.referer;
        String origin = this.origin;
        int volume = this.volume;
        // outer is the player that owns the quality listener. The request is built from its
        // PlayerInfo and written back to it.
        EasyPlexMainPlayer player = listener.outer;
        // streams.get(which) throws IndexOutOfBoundsException for an out-of-range position. The
        // episode id fills one slot as a number and two slots as its string form. Float.parseFloat
        // on the episode rating throws NullPointerException for null and NumberFormatException for
        // text that is not a number. Either failure happens before playbackRequest is assigned.
        player.playbackRequest = PlaybackRequest.create(((PlayerInfo) player.getPlayerInfo()).getMediaId(), null, name, title, label,
                ((QualityOption) streams.get(which)).url,
                ((ServerGroup) media.getEpisodes().get(index)).getLink(), null, ((ServerGroup) media.getEpisodes().get(index)).getId(),
                ((PlayerInfo) listener.outer.getPlayerInfo()).getQualityId(),
                String.valueOf(((ServerGroup) media.getEpisodes().get(index)).getId()), language,
                ((ServerGroup) media.getEpisodes().get(index)).getHost(),
                ((PlayerInfo) listener.outer.getPlayerInfo()).getQualityId(), index,
                String.valueOf(((ServerGroup) media.getEpisodes().get(index)).getId()),
                ((PlayerInfo) listener.outer.getPlayerInfo()).getLanguage(), startPosition, null,
                ((PlayerInfo) listener.outer.getPlayerInfo()).getSubtitle(),
                ((PlayerInfo) listener.outer.getPlayerInfo()).getSubtitleLanguage(), quality, format,
                ((PlayerInfo) listener.outer.getPlayerInfo()).getOrigin(),
                ((PlayerInfo) listener.outer.getPlayerInfo()).getDescription(),
                Float.parseFloat(((ServerGroup) media.getEpisodes().get(index)).getRating()), referer, origin, volume);
        EasyPlexMainPlayer currentPlayer = listener.outer;
        // Starts the request that was just stored, so the assignment above must come first.
        currentPlayer.startPlaybackRequest(currentPlayer.playbackRequest);
    }
}
