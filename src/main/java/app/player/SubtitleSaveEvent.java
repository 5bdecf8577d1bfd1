package app.player;

import android.os.Environment;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.List;

import app.subtitles.SubtitleEntry;
import app.util.FileDownloadTask;

/**
 * Serves two roles chosen by the caller. As an analytics event, owner is an EventTime and data a
 * MediaItem; as a download callback, they are a SubtitleChooserObserver and a subtitle list.
 */
public final class SubtitleSaveEvent implements FileDownloadTask.Callback, ListenerSet.Event {
    public final Object owner;
    public final Object data;
    public final int index;

    public SubtitleSaveEvent(Object obj, Object obj2, int i) {
        this.owner = obj;
        this.data = obj2;
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) this.owner, (MediaItem) this.data, this.index, (AnalyticsListener) obj);
    }

    @Override
    public final void onFileDownloaded(File file) throws ql.a_2 {
        SubtitleChooserObserver observer = (SubtitleChooserObserver) this.owner;
        List<SubtitleEntry> list = (List<SubtitleEntry>) this.data;
        int i = this.index;
        Log.i("EasyPlexMainPlayer", "file download completed");
        nl.a_2 zipFile = new nl.a_2("subs.zip");
        // getDataDirectory() is "/data", so this resolves to the app's files/data folder, which
        // SrtSubtitleTask reads from.
        ul.f_2 fileHeader = zipFile.e(observer.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // Returns once a header for "subs.zip" is found. Otherwise the chosen entry is written as
        // "1.srt", the file the delayed task loads.
        if (fileHeader != null) {
            zipFile.t(fileHeader);
            return;
        }
        new nl.a_2(file).d(list.get(i).getFileName(), String.valueOf(observer.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
        Log.i("EasyPlexMainPlayer", "file unzip completed");
    }
}
