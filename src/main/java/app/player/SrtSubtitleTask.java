package app.player;

import java.util.List;

import app.controller.PlayerInfo;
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
        // A plain file URI string, passed as the subtitle path without further conversion.
        String path = "file:///storage/emulated/0/Android/data/" + chooser.player.getPackageName() + "/files/data/1.srt";
        String batchId = ((SubtitleEntry) subtitles.get(index)).getName();

        // Only the name and the path differ from the controller's values. Genre and vote average
        // are carried over as well.
        chooser.player.currentMedia = PlaybackRequest.create(((PlayerInfo) chooser.player.getController()).getMediaId(), batchId, ((PlayerInfo) chooser.player.getController()).getMediaType(), ((PlayerInfo) chooser.player.getController()).getMediaCategory(), ((PlayerInfo) chooser.player.getController()).getTitle(), String.valueOf(((PlayerInfo) chooser.player.getController()).getVideoUrl()), String.valueOf(((PlayerInfo) chooser.player.getController()).getPoster()), path, null, null, null, null, null, null, null, null, null, ((PlayerInfo) chooser.player.getController()).seasonId.value, "srt", ((PlayerInfo) chooser.player.getController()).getEpisodeId(), ((PlayerInfo) chooser.player.getController()).getSeasonNumber(), ((PlayerInfo) chooser.player.getController()).episodeName.value, ((PlayerInfo) chooser.player.getController()).episodeNumber.value, ((PlayerInfo) chooser.player.getController()).getEpisodeIndex(), ((PlayerInfo) chooser.player.getController()).getMediaGenre(), ((PlayerInfo) chooser.player.getController()).voteAverage.value, ((PlayerInfo) chooser.player.getController()).getBackdropPath(), ((PlayerInfo) chooser.player.getController()).getMediaLink(), ((PlayerInfo) chooser.player.getController()).mediaStatus.value);
        chooser.player.preparePlayer(chooser.player.currentMedia);
        ((PlayerInfo) chooser.player.getController()).refreshSubtitles();
        ((PlayerInfo) chooser.player.getController()).setSubtitleName(batchId);
    }
}
