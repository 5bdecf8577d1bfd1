/*
 * Runs a posted subtitle change on the player. It takes the subtitle from the first list item and
 * rebuilds the player's playback request from the current PlayerInfo with that subtitle. It stores
 * the request on the player and plays it, then stops the PlayerInfo, refreshes the controls and
 * selects the item's title as the server. Kind 0 points at a local file with a fixed name whose
 * extension follows the item's format. Kind 1 resolves the item's own URL and carries more of the
 * current playback state across.
 */
package app.player;

import android.net.Uri;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.SubtitleMediaObserver;
import com.quabevia.ui.player.activities.SubtitleSearchObserver;

import java.util.List;
import java.util.Objects;

import app.player.PlayerInfo;
import app.playback.PlaybackRequest;
import playlist.PlaylistItem;
import app.util.ViewUtils;

/**
 * One Runnable serves several posted events, and kind picks the branch and the types target and
 * payload must have. Cases 0 and 1 rebuild the player's request with a new subtitle; other kinds
 * do nothing.
 */
public final class PlayerEventRunnable implements Runnable {
    /**
     * Kind 0 expects a SubtitleMediaObserver target and kind 1 a SubtitleSearchObserver target. In
     * both, payload is a List of PlaylistItem and only its first element is read.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public PlayerEventRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // A kind other than 0 or 1 matches no case, so run does nothing.
        switch (this.kind) {
            case 0: {
                SubtitleMediaObserver subtitleMediaObserver = (SubtitleMediaObserver) this.target;
                // An empty list throws IndexOutOfBoundsException at the first get(0), before any
                // player state changes.
                List list = (List) this.payload;
                // A null target throws NullPointerException here rather than further down.
                Objects.requireNonNull(subtitleMediaObserver);
                // The format picks the extension: "ass" gives 1.ass, "vtt" gives 1.vtt, and null,
                // empty or any other format falls back to 1.srt. The null check keeps equals from
                // throwing.
                if (((PlaylistItem) list.get(0)).getFormat() != null && !((PlaylistItem) list.get(0)).getFormat().isEmpty()
                        && ((PlaylistItem) list.get(0)).getFormat().equals("ass")) {
                    // The file name is fixed, so every subtitle of the same format is read from
                    // the same path. SubtitleUnzipConsumer extracts to 1.ass or 1.vtt in the
                    // external files dir, and this path finds that file only if the names agree.
                    subtitleMediaObserver.playerActivity.subtitleUri = "file:///storage/emulated/0/Android/data/" + subtitleMediaObserver.playerActivity.getPackageName() + "/files/data/" + "1.ass";
                } else if (((PlaylistItem) list.get(0)).getFormat() != null && !((PlaylistItem) list.get(0)).getFormat().isEmpty()
                        && ((PlaylistItem) list.get(0)).getFormat().equals("vtt")) {
                    subtitleMediaObserver.playerActivity.subtitleUri = "file:///storage/emulated/0/Android/data/" + subtitleMediaObserver.playerActivity.getPackageName() + "/files/data/" + "1.vtt";
                } else {
                    subtitleMediaObserver.playerActivity.subtitleUri = "file:///storage/emulated/0/Android/data/" + subtitleMediaObserver.playerActivity.getPackageName() + "/files/data/" + "1.srt";
                }
                // These values are read from the current PlayerInfo so that the rebuilt request
                // keeps the media, title, season, image and resume position.
                String mediaId = ((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).getMediaId();
                String mediaType = ((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).getMediaType();
                String title = ((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).getTitle();
                String season = String.valueOf(((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).getSeason());
                String image = ((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).getImage();
                String position = String.valueOf(((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).getPosition());
                EasyPlexMainPlayer player = subtitleMediaObserver.playerActivity;
                String subtitleTitle = ((PlaylistItem) list.get(0)).getTitle();
                EasyPlexMainPlayer ownerActivity = subtitleMediaObserver.playerActivity;
                // The item's title fills the second slot and the resolved subtitle URI the eighth.
                // Kind 0 passes null for the description and for every slot where kind 1 passes
                // the server id, start position, audio, download flag, quality, quality id and
                // episode index.
                player.playbackRequest = PlaybackRequest.create(mediaId, subtitleTitle, title, mediaType, image, position, season,
                        String.valueOf(ViewUtils.resolveUri(ownerActivity, Uri.parse(ownerActivity.subtitleUri))), null, null, null, null, null, null,
                        null, null, ((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).getLanguage(),
                        subtitleMediaObserver.playerActivity.getPlayerInfo().playbackMode.value,
                        ((PlaylistItem) list.get(0)).getFormat(), ((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).getSubtitle(),
                        ((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).getSubtitleLanguage(),
                        subtitleMediaObserver.playerActivity.getPlayerInfo().selectedQuality.value,
                        subtitleMediaObserver.playerActivity.getPlayerInfo().selectedFormat.value,
                        ((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).getOrigin(),
                        null, subtitleMediaObserver.playerActivity.getPlayerInfo().mediaRating.value,
                        ((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).getReferer(),
                        ((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).getOriginHeader(),
                        subtitleMediaObserver.playerActivity.getPlayerInfo().playerVolume.value);
                EasyPlexMainPlayer currentPlayer = subtitleMediaObserver.playerActivity;
                // playWithSubtitles is given the request just assigned, so the assignment must
                // come first. The PlayerInfo is stopped and the controls are refreshed only after
                // the new request has started.
                currentPlayer.playWithSubtitles(currentPlayer.playbackRequest);
                ((PlayerInfo) subtitleMediaObserver.playerActivity.getPlayerInfo()).stop();
                subtitleMediaObserver.playerActivity.playerControls.refresh();
                PlayerInfo control = subtitleMediaObserver.playerActivity.getPlayerInfo();
                String serverTitle = ((PlaylistItem) list.get(0)).getTitle();
                ((PlayerInfo) control).selectServer(serverTitle);
                return;
            }
            // Kind 1 does no format check and writes no local path. It resolves the first item's
            // URL directly, and the second slot gets the player's current subtitle rather than the
            // item's title.
            case 1: {
                SubtitleSearchObserver subtitleSearchObserver = (SubtitleSearchObserver) this.target;
                List list = (List) this.payload;
                String mediaId = ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getMediaId();
                String currentSubtitle = ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getCurrentSubtitle();
                String mediaType = ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getMediaType();
                String title = ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getTitle();
                String season = String.valueOf(((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getSeason());
                String image = ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getImage();
                EasyPlexMainPlayer player = subtitleSearchObserver.playerActivity;
                // getServerId must parse as an int, or NumberFormatException escapes before
                // playbackRequest is set. getAudio is passed twice, in two separate slots.
                player.playbackRequest = PlaybackRequest.create(mediaId, currentSubtitle, title, mediaType, image,
                        String.valueOf(((PlayerInfo) player.getPlayerInfo()).getPosition()), season,
                        String.valueOf(ViewUtils.resolveUri(subtitleSearchObserver.playerActivity, Uri.parse(((PlaylistItem) list.get(0)).getUrl()))),
                        Integer.parseInt(((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getServerId()),
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getStartPosition(),
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getAudio(),
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).isDownload(),
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getQuality(),
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getQualityId(),
                        subtitleSearchObserver.playerActivity.getPlayerInfo().episodeIndex.value,
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getAudio(),
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getLanguage(),
                        subtitleSearchObserver.playerActivity.getPlayerInfo().playbackMode.value,
                        ((PlaylistItem) list.get(0)).getFormat(),
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getSubtitle(),
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getSubtitleLanguage(),
                        subtitleSearchObserver.playerActivity.getPlayerInfo().selectedQuality.value,
                        subtitleSearchObserver.playerActivity.getPlayerInfo().selectedFormat.value,
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getOrigin(),
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getDescription(),
                        subtitleSearchObserver.playerActivity.getPlayerInfo().mediaRating.value,
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getReferer(),
                        ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).getOriginHeader(),
                        subtitleSearchObserver.playerActivity.getPlayerInfo().playerVolume.value);
                EasyPlexMainPlayer currentPlayer = subtitleSearchObserver.playerActivity;
                // Same order as kind 0: the request is assigned, then played, then the PlayerInfo
                // is stopped, the controls are refreshed and the server is selected.
                currentPlayer.playWithSubtitles(currentPlayer.playbackRequest);
                ((PlayerInfo) subtitleSearchObserver.playerActivity.getPlayerInfo()).stop();
                subtitleSearchObserver.playerActivity.playerControls.refresh();
                PlayerInfo control = subtitleSearchObserver.playerActivity.getPlayerInfo();
                String serverTitle = ((PlaylistItem) list.get(0)).getTitle();
                ((PlayerInfo) control).selectServer(serverTitle);
                return;
            }
        }
    }
}
