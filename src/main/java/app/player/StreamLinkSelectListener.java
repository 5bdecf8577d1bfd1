/*
 * Dialog click handler for choosing the quality of a series episode. The constructor captures the
 * episode context, the list of quality options and the intro marks. On click, it builds a
 * PlaybackRequest for the chosen option, stores it as the player's mediaModel and plays it. The
 * season, series name, backdrop, genre, subtitle and external id are instead read from PlayerInfo
 * at click time.
 */
package app.player;

import android.content.DialogInterface;

import app.servers.ServerGroup;
import app.playback.PlaybackRequest;
import app.player.PlayerInfo;
import app.quality.QualityOption;
import app.response.HomeResponse;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class StreamLinkSelectListener implements DialogInterface.OnClickListener {
    /**
     * Its player field is the activity that receives the request and plays it.
     */
    public final EasyPlexMainPlayer.EpisodeQualityCallback callback;
    public final String label;
    public final String code;
    public final String title;
    /**
     * Holds QualityOption elements, indexed by the dialog's which argument.
     */
    public final ArrayList qualities;
    public final String posterPath;
    public final Integer number;
    /**
     * Its episode list, indexed by episodeIndex, supplies the episode id, name and vote average.
     */
    public final HomeResponse homeResponse;
    public final int episodeIndex;
    public final int position;
    public final int introStart;
    public final int introEnd;
    public final String server;
    public final String link;
    public final int type;

    public StreamLinkSelectListener(EasyPlexMainPlayer.EpisodeQualityCallback callback, String label, String code, String title, ArrayList qualities, String posterPath, Integer number, HomeResponse homeResponse, int episodeIndex, int position, int introStart, int introEnd, String server, String link, int type) {
        this.callback = callback;
        this.label = label;
        this.code = code;
        this.title = title;
        this.qualities = qualities;
        this.posterPath = posterPath;
        this.number = number;
        this.homeResponse = homeResponse;
        this.episodeIndex = episodeIndex;
        this.position = position;
        this.introStart = introStart;
        this.introEnd = introEnd;
        this.server = server;
        this.link = link;
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        EasyPlexMainPlayer.EpisodeQualityCallback callback = this.callback;
        String label = this.label;
        String code = this.code;
        String title = this.title;
        ArrayList qualities = this.qualities;
        String posterPath = this.posterPath;
        Integer number = this.number;
        HomeResponse homeResponse = this.homeResponse;
        int episodeIndex = this.episodeIndex;
        int position = this.position;
        int introStart = this.introStart;
        int introEnd = this.introEnd;
        String server = this.server;
        String link = this.link;
        int type = this.type;
        EasyPlexMainPlayer easyPlexMainPlayer = callback.player;
        // For example, which=1 plays the second option's url. The episode id fills two slots as a
        // String, and the current season fills two slots as well. Float.parseFloat throws
        // NumberFormatException on a non-numeric vote average, and in that case nothing is played.
        easyPlexMainPlayer.mediaModel = PlaybackRequest.create(easyPlexMainPlayer.getPlayerInfo().getMediaId(), null, label, code, title, ((QualityOption) qualities.get(which)).url, posterPath, null, number, callback.player.getPlayerInfo().getCurrentSeason(), String.valueOf(homeResponse.getEpisodes().get(episodeIndex).getId()), null, homeResponse.getEpisodes().get(episodeIndex).getName(), callback.player.getPlayerInfo().getCurrentSeason(), episodeIndex, String.valueOf(homeResponse.getEpisodes().get(episodeIndex).getId()), callback.player.getPlayerInfo().getSerieName(), position, null, callback.player.getPlayerInfo().getBackdropPath(), callback.player.getPlayerInfo().getExternalId(), introStart, introEnd, callback.player.getPlayerInfo().getMediaGenre(), callback.player.getPlayerInfo().getSubtitle(), Float.parseFloat(homeResponse.getEpisodes().get(episodeIndex).getVoteAverage()), server, link, type);
        EasyPlexMainPlayer easyPlexMainPlayer2 = callback.player;
        // mediaModel is assigned before playMedia, so the field matches the request being played.
        easyPlexMainPlayer2.playMedia(easyPlexMainPlayer2.mediaModel);
    }
}
