/*
 * Handles a finished subtitle download in the flow started by PlayerDialogClickListener kind 1. It
 * extracts the chosen entry from the downloaded archive as 1.srt in the app's external files data
 * folder, the file that SrtSubtitleTask later passes to the player.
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

/**
 * Download callback: owner is a SubtitleChooserObserver and data a subtitle list.
 */
public final class SubtitleSaveEvent implements FileDownloadTask.Callback {
    public final Object owner;
    public final Object data;
    public final int index;

    public SubtitleSaveEvent(Object owner, Object data, int index) {
        this.owner = owner;
        this.data = data;
        this.index = index;
    }

    @Override
    public final void onFileDownloaded(File file) throws ZipException {
        // Both casts run first, so a wrong owner or data type throws ClassCastException before any
        // zip work.
        SubtitleChooserObserver observer = (SubtitleChooserObserver) this.owner;
        List<SubtitleEntry> list = (List<SubtitleEntry>) this.data;
        int i = this.index;
        Log.i("EasyPlexMainPlayer", "file download completed");
        ZipFile zipFile = new ZipFile("subs.zip");
        FileHeader fileHeader = zipFile.getFileHeader(observer.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // When the relative subs.zip holds an entry named by the full download path, that entry is
        // removed, and the method returns without extracting.
        if (fileHeader != null) {
            zipFile.removeFile(fileHeader);
            return;
        }
        // The entry's type is not checked here: whatever file it names is written out as 1.srt.
        new ZipFile(file).extractFile(list.get(i).getFileName(), String.valueOf(observer.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
        Log.i("EasyPlexMainPlayer", "file unzip completed");
    }
}
