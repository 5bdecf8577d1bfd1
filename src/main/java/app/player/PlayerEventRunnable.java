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
    public final int kind;
    public final Object target;
    public final Object payload;

    public PlayerEventRunnable(Object obj, Object payload, int kind) {
        this.kind = kind;
        this.target = obj;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SubtitleMediaObserver subtitleMediaObserver = (SubtitleMediaObserver) this.target;
                List list = (List) this.payload;
                Objects.requireNonNull(subtitleMediaObserver);
                // Only the first list item is read, so an empty list throws
                // IndexOutOfBoundsException. Its format picks the extension: "ass" gives 1.ass,
                // "vtt" gives 1.vtt, and null, empty or any other value gives 1.srt.
                if (((PlaylistItem) list.get(0)).getFormat() != null && !((PlaylistItem) list.get(0)).getFormat().isEmpty()
                        && ((PlaylistItem) list.get(0)).getFormat().equals("ass")) {
                    // 1.ass and 1.vtt are the same fixed names SubtitleUnzipConsumer extracts to.
                    // The directory here is built from the package name.
                    subtitleMediaObserver.this$0.subtitleUri = "file:///storage/emulated/0/Android/data/" + subtitleMediaObserver.this$0.getPackageName() + "/files/data/" + "1.ass";
                } else if (((PlaylistItem) list.get(0)).getFormat() != null && !((PlaylistItem) list.get(0)).getFormat().isEmpty()
                        && ((PlaylistItem) list.get(0)).getFormat().equals("vtt")) {
                    subtitleMediaObserver.this$0.subtitleUri = "file:///storage/emulated/0/Android/data/" + subtitleMediaObserver.this$0.getPackageName() + "/files/data/" + "1.vtt";
                } else {
                    subtitleMediaObserver.this$0.subtitleUri = "file:///storage/emulated/0/Android/data/" + subtitleMediaObserver.this$0.getPackageName() + "/files/data/" + "1.srt";
                }
                String mediaId = ((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).getMediaId();
                String mediaType = ((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).getMediaType();
                String title = ((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).getTitle();
                String season = String.valueOf(((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).getSeason());
                String image = ((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).getImage();
                String position = String.valueOf(((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).getPosition());
                EasyPlexMainPlayer player = subtitleMediaObserver.this$0;
                String subtitleTitle = ((PlaylistItem) list.get(0)).getTitle();
                EasyPlexMainPlayer ownerActivity = subtitleMediaObserver.this$0;
                // The local subtitle URI is resolved through ViewUtils before it is passed on. The
                // other values come from the current PlayerInfo or from the first list item.
                player.playbackRequest = PlaybackRequest.create(mediaId, subtitleTitle, title, mediaType, image, position, season,
                        String.valueOf(ViewUtils.resolveUri(ownerActivity, Uri.parse(ownerActivity.subtitleUri))), null, null, null, null, null, null,
                        null, null, ((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).getLanguage(),
                        subtitleMediaObserver.this$0.getPlayerInfo().playbackMode.value,
                        ((PlaylistItem) list.get(0)).getFormat(), ((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).getSubtitle(),
                        ((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).getSubtitleLanguage(),
                        subtitleMediaObserver.this$0.getPlayerInfo().selectedQuality.value,
                        subtitleMediaObserver.this$0.getPlayerInfo().selectedFormat.value,
                        ((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).getOrigin(),
                        null, subtitleMediaObserver.this$0.getPlayerInfo().mediaRating.value,
                        ((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).getReferer(),
                        ((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).getOriginHeader(),
                        subtitleMediaObserver.this$0.getPlayerInfo().playerVolume.value);
                EasyPlexMainPlayer currentPlayer = subtitleMediaObserver.this$0;
                // Order: the new request is played first, then PlayerInfo is stopped, the controls
                // are refreshed and the first item's title is selected as the server.
                currentPlayer.playWithSubtitles(currentPlayer.playbackRequest);
                ((PlayerInfo) subtitleMediaObserver.this$0.getPlayerInfo()).stop();
                subtitleMediaObserver.this$0.playerControls.refresh();
                PlayerInfo control = subtitleMediaObserver.this$0.getPlayerInfo();
                String serverTitle = ((PlaylistItem) list.get(0)).getTitle();
                ((PlayerInfo) control).selectServer(serverTitle);
                return;
            }
            case 1: {
                SubtitleSearchObserver subtitleSearchObserver = (SubtitleSearchObserver) this.target;
                List list = (List) this.payload;
                String mediaId = ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getMediaId();
                String currentSubtitle = ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getCurrentSubtitle();
                String mediaType = ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getMediaType();
                String title = ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getTitle();
                String season = String.valueOf(((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getSeason());
                String image = ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getImage();
                EasyPlexMainPlayer player = subtitleSearchObserver.this$0;
                // Unlike case 0, the first item's own URL is used rather than a local file.
                // getServerId must parse as an int, or NumberFormatException is thrown before
                // anything plays.
                player.playbackRequest = PlaybackRequest.create(mediaId, currentSubtitle, title, mediaType, image,
                        String.valueOf(((PlayerInfo) player.getPlayerInfo()).getPosition()), season,
                        String.valueOf(ViewUtils.resolveUri(subtitleSearchObserver.this$0, Uri.parse(((PlaylistItem) list.get(0)).getUrl()))),
                        Integer.parseInt(((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getServerId()),
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getStartPosition(),
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getAudio(),
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).isDownload(),
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getQuality(),
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getQualityId(),
                        subtitleSearchObserver.this$0.getPlayerInfo().episodeIndex.value,
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getAudio(),
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getLanguage(),
                        subtitleSearchObserver.this$0.getPlayerInfo().playbackMode.value,
                        ((PlaylistItem) list.get(0)).getFormat(),
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getSubtitle(),
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getSubtitleLanguage(),
                        subtitleSearchObserver.this$0.getPlayerInfo().selectedQuality.value,
                        subtitleSearchObserver.this$0.getPlayerInfo().selectedFormat.value,
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getOrigin(),
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getDescription(),
                        subtitleSearchObserver.this$0.getPlayerInfo().mediaRating.value,
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getReferer(),
                        ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).getOriginHeader(),
                        subtitleSearchObserver.this$0.getPlayerInfo().playerVolume.value);
                EasyPlexMainPlayer currentPlayer = subtitleSearchObserver.this$0;
                currentPlayer.playWithSubtitles(currentPlayer.playbackRequest);
                ((PlayerInfo) subtitleSearchObserver.this$0.getPlayerInfo()).stop();
                subtitleSearchObserver.this$0.playerControls.refresh();
                PlayerInfo control = subtitleSearchObserver.this$0.getPlayerInfo();
                String serverTitle = ((PlaylistItem) list.get(0)).getTitle();
                ((PlayerInfo) control).selectServer(serverTitle);
                return;
            }
        }
    }
}
