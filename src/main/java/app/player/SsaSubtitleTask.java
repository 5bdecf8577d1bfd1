/*
 * Runnable used with SubtitleSelectionCallback that builds a new PlaybackRequest pointing at a
 * 1.ssa file in the app's files/data folder on shared storage, tagged with the chosen entry's
 * name. It plays that request, then refreshes the controller's subtitles and sets their name.
 */
package app.player;

import android.net.Uri;

import java.util.List;

import app.player.PlayerInfo;
import app.playback.PlaybackRequest;
import app.subtitles.SubtitleEntry;
import app.util.ViewUtils;

public final class SsaSubtitleTask implements Runnable {
    public final SubtitleSelectionCallback owner;
    public final List subtitles;
    public final int index;

    public SsaSubtitleTask(SubtitleSelectionCallback observer, List list, int index) {
        this.owner = observer;
        this.subtitles = list;
        this.index = index;
    }

    @Override
    public final void run() {
        SubtitleSelectionCallback callback = this.owner;
        List subtitles = this.subtitles;
        int index = this.index;
        String path = "file:///storage/emulated/0/Android/data/" + callback.player.getPackageName() + "/files/data/1" + ".ssa";
        String batchId = ((SubtitleEntry) subtitles.get(index)).getName();

        // Here genre is null and rating is 0.0. The path goes through ViewUtils.getPathFromUri and
        // then String.valueOf, so a null result becomes the text "null". The type slot receives
        // srt.
        callback.player.playbackRequest = PlaybackRequest.create(callback.player.getPlayerInfo().getMediaId(), batchId, callback.player.getPlayerInfo().getMediaType(), callback.player.getPlayerInfo().getMediaType(), callback.player.getPlayerInfo().getTitle(), String.valueOf(callback.player.getPlayerInfo().getVideoUrl()), String.valueOf(callback.player.getPlayerInfo().getPoster()), String.valueOf(ViewUtils.getPathFromUri(callback.player, Uri.parse(path))), null, null, null, null, null, null, null, null, null, callback.player.getPlayerInfo().getStartPosition(), "srt", callback.player.getPlayerInfo().getEpisodeId(), callback.player.getPlayerInfo().getSeasonNumber(), callback.player.getPlayerInfo().getIntroStart(), callback.player.getPlayerInfo().getIntroEnd(), callback.player.getPlayerInfo().getEpisodeIndex(), null, 0.0F, callback.player.getPlayerInfo().getBackdropPath(), callback.player.getPlayerInfo().getVideoUrl(), callback.player.getPlayerInfo().getOriginHeader());
        callback.player.play(callback.player.playbackRequest);
        ((PlayerInfo) callback.player.getController()).refreshSubtitles();
        ((PlayerInfo) callback.player.getController()).setSubtitleName(batchId);
    }
}
