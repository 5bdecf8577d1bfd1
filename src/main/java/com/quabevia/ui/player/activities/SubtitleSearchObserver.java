/*
 * Handles a server response's playlist by choosing the label-matched entry and scheduling the next
 * step on the main thread. A matched entry with status 1 is downloaded as subs.zip, then a toast,
 * a controls refresh and a runnable posted after 4000 ms follow. A matched entry with another
 * status only gets a runnable after 200 ms. No match posts a runnable with the whole list after
 * 2000 ms. handleSubtitleDownload processes the downloaded archive according to the entry's
 * format.
 */
package com.quabevia.ui.player.activities;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import callbacks.SubtitleDownloadHandler;

import com.quabevia.R;
import com.google.android.exoplayer2.util.Log;

import subtitles.AdHost;
import subtitles.LabelMatchPredicate;
import subtitles.ShowDetailsRunnable;
import subtitles.VlcClickListener2;
import subtitles.VttSubtitleConsumer;

import tasks.SubtitleDelayRunnable;
import runnables.DelayedDownloadRunnable;

import util.SubtitleFetchTask;
import playlist.PlaylistItem;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.util.List;
import java.util.stream.Stream;

import responses.ServerItem;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SubtitleSearchObserver implements Observer {

    public SubtitleSearchObserver(EasyPlexMainPlayer playerActivity, String label) {
        this.playerActivity = playerActivity;
        this.label = label;
    }

    public final EasyPlexMainPlayer playerActivity;
    /** The same player, under the name app.player's runnables read. */
    public final String label;

    @Override
    public final void onNext(@NotNull Object obj) {
        // The cast to ServerItem throws for any other emission. A null or empty playlist returns
        // immediately.
        List<PlaylistItem> items = ((ServerItem) obj).getPlaylist();
        if (items == null || items.isEmpty()) {
            return;
        }
        Stream stream = items.stream();
        // The predicate is built with 1 as its second argument, and only the first entry it
        // accepts is taken.
        PlaylistItem item = (PlaylistItem) stream.filter(new LabelMatchPredicate(label, 1)).findFirst().orElse(null);
        if (item != null) {
            int status = item.getStatus();
            if (status == 1) {
                String path = playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
                // The handler receives this observer and the entry, and the task fetches the entry
                // URL into subs.zip.
                SubtitleDownloadHandler downloadHandler = new SubtitleDownloadHandler(this, item, 2);
                SubtitleFetchTask task = new SubtitleFetchTask(path, downloadHandler);
                task.execute(new String[]{item.getUrl()});
                Toast.makeText(playerActivity, "The " + item.getTitle() + playerActivity.getString(R.string.ready_5sec), 1).show();
                playerActivity.controls.refresh();
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = new Handler(mainLooper);
                handler.postDelayed(new DelayedDownloadRunnable(this, item, 2), 4000);
                return;
            }
            // For a matched entry whose status is not 1, nothing is downloaded and onNext does not
            // touch playback itself. The runnable posted 200 ms later receives the entry.
            Looper mainLooper2 = Looper.getMainLooper();
            Handler handler2 = new Handler(mainLooper2);
            handler2.postDelayed(new SubtitleDelayRunnable(this, item, 1), 200);
            return;
        }
        // When nothing matches, the runnable receives the full list after 2000 ms, and onNext does
        // nothing else.
        Looper mainLooper3 = Looper.getMainLooper();
        Handler handler3 = new Handler(mainLooper3);
        handler3.postDelayed(new ShowDetailsRunnable(this, items, 1), 2000);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Errors are ignored, so a failed request has no visible effect.
     */
    @Override
    public final void onError(@NotNull Throwable throwable) {
    }


    /**
     * The relative "subs.zip" archive is searched for an entry named by the full external path,
     * and that entry is removed if found. Otherwise the entry's format, matched exactly, picks the
     * consumer for each header of the external archive, with 1 passed to each consumer, and any
     * other format shows a toast.
     */
    public static void handleSubtitleDownload(SubtitleSearchObserver observer, PlaylistItem item, File file) throws ZipException
    {
        Log.i("TAG", "file download completed");
        ZipFile zipFile = new ZipFile("subs.zip");
        EasyPlexMainPlayer playerActivity = observer.playerActivity;

        FileHeader zipEntryHandle =
                zipFile.getFileHeader(playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");


        if (zipEntryHandle != null){
            zipFile.removeFile(zipEntryHandle);}

        else if (item.getFormat() != null && !item.getFormat ().isEmpty () && item.getFormat ().equals("vtt")) {
            String path = observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

            new ZipFile(path).getFileHeaders().forEach(new VttSubtitleConsumer(observer, file, 1));
        } else if (item.getFormat() != null && !item.getFormat ().isEmpty () && item.getFormat ().equals("ass")) {
            String path = observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

            new ZipFile(path).getFileHeaders().forEach(new AdHost(observer,file,1));
        } else if (item.getFormat() != null && !item.getFormat ().isEmpty () && item.getFormat ().equals("srt")) {
            String path = observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

            new ZipFile(path).getFileHeaders().forEach(new VlcClickListener2(observer,file,1));
        } else {
            Toast.makeText(observer.playerActivity, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }

    }

}
