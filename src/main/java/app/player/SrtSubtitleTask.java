package app.player;

import java.util.List;

import app.player.PlayerInfo;
import app.playback.PlaybackRequest;
import app.subtitles.SubtitleEntry;

/**
 * Posted with a 5000 ms delay from the chooser dialog. It reads whatever is at 1.srt when it runs
 * and does not wait for the download callback.
 */
public final class SrtSubtitleTask implements Runnable {
    public final SubtitleChooserObserver owner;
    public final List subtitles;
    public final int index;

    public SrtSubtitleTask(SubtitleChooserObserver observer, List list, int i) {
        this.owner = observer;
        this.subtitles = list;
        this.index = i;
    }

    @Override
    public final void run() {
        SubtitleChooserObserver chooser = this.owner;
        List subtitles = this.subtitles;
        int index = this.index;
        // A plain file URI string of where SubtitleSaveEvent unzipped it, passed as the subtitle path.
        String path = android.net.Uri.fromFile(new java.io.File(chooser.player.getExternalFilesDir(android.os.Environment.getDataDirectory().getAbsolutePath()), "1.srt")).toString();
        String batchId = ((SubtitleEntry) subtitles.get(index)).getName();

        // Only the name and the path differ from the controller's values. Genre and vote average
        // are carried over as well.
        chooser.player.playbackRequest = PlaybackRequest.create(((PlayerInfo) chooser.player.getPlayerInfo()).getMediaId(), batchId, ((PlayerInfo) chooser.player.getPlayerInfo()).getMediaType(), ((PlayerInfo) chooser.player.getPlayerInfo()).getMediaType(), ((PlayerInfo) chooser.player.getPlayerInfo()).getTitle(), String.valueOf(((PlayerInfo) chooser.player.getPlayerInfo()).getVideoUrl()), String.valueOf(((PlayerInfo) chooser.player.getPlayerInfo()).getPoster()), path, null, null, null, null, null, null, null, null, null, ((PlayerInfo) chooser.player.getPlayerInfo()).getStartPosition(), "srt", ((PlayerInfo) chooser.player.getPlayerInfo()).getEpisodeId(), ((PlayerInfo) chooser.player.getPlayerInfo()).getSeasonNumber(), ((PlayerInfo) chooser.player.getPlayerInfo()).getIntroStart(), ((PlayerInfo) chooser.player.getPlayerInfo()).getIntroEnd(), ((PlayerInfo) chooser.player.getPlayerInfo()).getEpisodeIndex(), ((PlayerInfo) chooser.player.getPlayerInfo()).getGenre(), ((PlayerInfo) chooser.player.getPlayerInfo()).getRating(), ((PlayerInfo) chooser.player.getPlayerInfo()).getBackdropPath(), ((PlayerInfo) chooser.player.getPlayerInfo()).getVideoUrl(), ((PlayerInfo) chooser.player.getPlayerInfo()).getOriginHeader());
        chooser.player.play(chooser.player.playbackRequest);
        ((PlayerInfo) chooser.player.getController()).refreshSubtitles();
        ((PlayerInfo) chooser.player.getController()).setSubtitleName(batchId);
    }
}
