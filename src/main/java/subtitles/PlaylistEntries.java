package subtitles;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.SubtitleFallbackObserver;
import com.quabevia.ui.player.activities.SubtitleMediaObserver;
import com.quabevia.ui.player.activities.SubtitleSearchObserver;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;

import app.playback.PlaybackRequest;
import playlist.PlaylistItem;

/**
 * What the player's playlist observers (SubtitleMediaObserver, SubtitleSearchObserver,
 * SubtitleFallbackObserver) do with a chosen playlist entry: unpack its downloaded subtitle
 * archive into the player's files directory as 1.ass / 1.vtt / 1.srt, show that file on the
 * playing item, or play the entry's own link in place of the current one.
 */
public final class PlaylistEntries {

    private PlaylistEntries() {
    }

    /** The player an observer belongs to. */
    public static EasyPlexMainPlayer playerOf(Object observer) {
        if (observer instanceof SubtitleMediaObserver) {
            return ((SubtitleMediaObserver) observer).playerActivity;
        }
        if (observer instanceof SubtitleSearchObserver) {
            return ((SubtitleSearchObserver) observer).playerActivity;
        }
        return ((SubtitleFallbackObserver) observer).playerActivity;
    }

    /** The directory the archive is downloaded to and its entries are unpacked into. */
    public static File filesDir(EasyPlexMainPlayer player) {
        return player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
    }

    /** Unpacks one entry of the archive under the given name. */
    public static void extract(Object observer, File archive, FileHeader header, String name) {
        try {
            new ZipFile(archive).extractFile(header.getFileName(), String.valueOf(filesDir(playerOf(observer))), name);
            Log.i("TAG", "file unzip completed");
        } catch (ZipException exception) {
            Log.e("PlaylistEntries", "unzip failed", exception);
        }
    }

    /** The unpacked file of an entry: 1.ass, 1.vtt, else 1.srt, by the entry's format. */
    public static File subtitleFile(EasyPlexMainPlayer player, PlaylistItem item) {
        String format = item.getFormat();
        String name = "ass".equals(format) ? "1.ass" : "vtt".equals(format) ? "1.vtt" : "1.srt";
        return new File(filesDir(player), name);
    }

    /**
     * Shows the entry's unpacked subtitle on the playing item (same position), under the entry's
     * title; nothing when the file is not there (download or unpacking failed).
     */
    public static void applySubtitle(EasyPlexMainPlayer player, PlaylistItem item) {
        File file = subtitleFile(player, item);
        if (!file.exists()) {
            return;
        }
        player.subtitleUri = Uri.fromFile(file).toString();
        player.getPlayerInfo().setSubtitleName(item.getTitle());
        player.getPlayerInfo().setSubtitle(player.subtitleUri);
        player.controls.refresh();
    }

    /**
     * Plays the entry's link in place of the current one: the current request with the entry's
     * link, at the current position, the entry's title shown.
     */
    public static void playEntry(EasyPlexMainPlayer player, PlaylistItem item) {
        PlaybackRequest current = player.playbackRequest;
        if (current == null) {
            return;
        }
        player.playbackRequest = PlaybackRequest.create(current.getMediaId(), current.getTvShowId(), current.getServerName(),
                current.getType(), current.getTitle(), item.getUrl(), current.getImage(), current.getSubtitleUrl(),
                current.getSeasonId(), current.getEpisodeName(), current.getEpisodeId(), current.getSeasonNumber(),
                current.getEpisodeTitle(), current.getSeasonName(), current.getEpisodeIndex(), current.getEpisodeNumber(),
                current.getPremium(), String.valueOf(player.getPlayerInfo().getCurrentPosition()), current.getSubtitleFormat(),
                current.getBackdropPath(), current.getPosterPath(), current.getIntroStart(), current.getIntroEnd(),
                current.getGenre(), current.getMediaName(), current.getVoteAverage(), current.getReferer(),
                current.getUserAgent(), current.getHeader());
        player.playRequest(player.playbackRequest);
        player.getPlayerInfo().setTitle(item.getTitle());
        player.controls.refresh();
    }
}
