/*
 * Runs on the main thread after a delay once a subtitle has been picked in the chooser dialog. It
 * rebuilds the player's PlaybackRequest from the current PlayerInfo, swapping in the extracted
 * 1.srt as the subtitle and the chosen entry's name as batch id. It then plays that request and
 * updates the controller's subtitle list and name.
 */
package app.player;

import java.util.List;

import app.player.PlayerInfo;
import app.playback.PlaybackRequest;
import app.subtitles.SubtitleEntry;

public final class SrtSubtitleTask implements Runnable {
    public final SubtitleChooserObserver owner;
    public final List subtitles;
    public final int index;

    public SrtSubtitleTask(SubtitleChooserObserver observer, List list, int index) {
        this.owner = observer;
        this.subtitles = list;
        this.index = index;
    }

    @Override
    public final void run() {
        SubtitleChooserObserver chooser = this.owner;
        List subtitles = this.subtitles;
        int index = this.index;
        // A plain file URI string of where SubtitleSaveEvent unzipped it, passed as the subtitle path.
        String path = android.net.Uri.fromFile(new java.io.File(chooser.player.getExternalFilesDir(android.os.Environment.getDataDirectory().getAbsolutePath()), "1.srt")).toString();
        // The entry's name serves both as the request's batch id and as the subtitle name shown by
        // the controller.
        String batchId = ((SubtitleEntry) subtitles.get(index)).getName();

        // Every value except the subtitle path, the batch id and the srt type is copied from the
        // current PlayerInfo, start position included, and the media type fills two consecutive
        // slots.
        chooser.player.playbackRequest = PlaybackRequest.create(chooser.player.getPlayerInfo().getMediaId(), batchId, chooser.player.getPlayerInfo().getMediaType(), chooser.player.getPlayerInfo().getMediaType(), chooser.player.getPlayerInfo().getTitle(), String.valueOf(chooser.player.getPlayerInfo().getVideoUrl()), String.valueOf(chooser.player.getPlayerInfo().getPoster()), path, null, null, null, null, null, null, null, null, null, chooser.player.getPlayerInfo().getStartPosition(), "srt", chooser.player.getPlayerInfo().getEpisodeId(), chooser.player.getPlayerInfo().getSeasonNumber(), chooser.player.getPlayerInfo().getIntroStart(), chooser.player.getPlayerInfo().getIntroEnd(), chooser.player.getPlayerInfo().getEpisodeIndex(), chooser.player.getPlayerInfo().getGenre(), chooser.player.getPlayerInfo().getRating(), chooser.player.getPlayerInfo().getBackdropPath(), chooser.player.getPlayerInfo().getVideoUrl(), chooser.player.getPlayerInfo().getOriginHeader());
        // The new request is stored on the player before play, and the controller is refreshed
        // only after play has received it.
        chooser.player.play(chooser.player.playbackRequest);
        ((PlayerInfo) chooser.player.getController()).refreshSubtitles();
        ((PlayerInfo) chooser.player.getController()).setSubtitleName(batchId);
    }
}
