/*
 * Handles a finished subtitle download in the SubtitleSelectionCallback flow. It extracts the
 * chosen entry's file from the downloaded archive into the app's external files data folder and
 * renames it to 1 with the entry's type as extension, so readers find it under a fixed name. Only
 * the types srt, vtt and ssa are extracted; any other type leaves the archive untouched.
 */
package app.player;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.List;

import app.subtitles.SubtitleEntry;
import app.util.FileDownloadTask;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

public final class SubtitleDownloadCallback implements FileDownloadTask.Callback {
    public final SubtitleSelectionCallback owner;
    public final List subtitles;
    public final int index;

    public SubtitleDownloadCallback(SubtitleSelectionCallback observer, List list, int index) {
        this.owner = observer;
        this.subtitles = list;
        this.index = index;
    }

    @Override
    public final void onFileDownloaded(File file) throws ZipException {
        SubtitleSelectionCallback callback = this.owner;
        List subtitles = this.subtitles;
        int index = this.index;
        Log.i("EasyPlexMainPlayer", "file download completed");
        // A ZipFile is opened on the relative name subs.zip and asked for an entry named by the
        // full download path. If that entry exists, it is removed and nothing is extracted.
        ZipFile checkSubExitZip = new ZipFile("subs.zip");
        FileHeader zipFile = checkSubExitZip.getFileHeader(callback.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        if (zipFile != null) {
            checkSubExitZip.removeFile(zipFile);
        } else if ("srt".equals(((SubtitleEntry) subtitles.get(index)).getType())) {
            // Extraction reads the downloaded archive and pulls out the entry named by
            // getFileName. A missing entry or an unreadable archive raises ZipException to the
            // caller.
            ZipFile localFile = new ZipFile(file);
            // A fixed name per type, here 1.srt, lets later code locate the file without knowing
            // the entry's original name.
            localFile.extractFile(((SubtitleEntry) subtitles.get(index)).getFileName(), String.valueOf(callback.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1" + ".srt");
            Log.i("EasyPlexMainPlayer", "file unzip completed");
        } else if ("vtt".equals(((SubtitleEntry) subtitles.get(index)).getType())) {
            ZipFile localFile = new ZipFile(file);
            localFile.extractFile(((SubtitleEntry) subtitles.get(index)).getFileName(), String.valueOf(callback.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1" + ".vtt");
            Log.i("EasyPlexMainPlayer", "file unzip completed");
        } else if ("ssa".equals(((SubtitleEntry) subtitles.get(index)).getType())) {
            ZipFile localFile = new ZipFile(file);
            localFile.extractFile(((SubtitleEntry) subtitles.get(index)).getFileName(), String.valueOf(callback.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1" + ".ssa");
            Log.i("EasyPlexMainPlayer", "file unzip completed");
        }
    }
}
