/*
 * Handles a Media item's playlist. The entry matched by label is either downloaded as a subtitle
 * archive or made the new playback source. When nothing matches, the first entry is treated the
 * same way, with status 1 again choosing the download. Each download goes to subs.zip in the
 * external files directory and is followed by a toast, a controls refresh and a runnable posted
 * 4000 ms later. The static handlers inspect the downloaded archive, either for one entry or for a
 * list whose first element decides the format, and onSubtitleFileReady wraps the list handler.
 */
package com.quabevia.ui.player.activities;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import callbacks.SubtitleDownloadHandler;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.google.android.exoplayer2.util.Log;

import subtitles.AdHost;
import subtitles.LabelMatchPredicate;
import subtitles.MxPlayerClickListener2;
import subtitles.QualityDialogHost;
import subtitles.ShowDetailsRunnable;
import app.player.SubtitleUnzipConsumer;
import subtitles.VlcClickListener2;
import subtitles.VttSubtitleConsumer;

import app.callbacks.DualArgCallback;

import runnables.DelayedDownloadRunnable;

import app.playback.PlaybackRequest;
import app.player.PlayerInfo;
import util.SubtitleFetchTask;
import app.util.ViewUtils;
import playlist.PlaylistItem;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.util.List;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SubtitleMediaObserver implements Observer {

    /**
     * label feeds the LabelMatchPredicate in onNext. playerActivity supplies state, controls, the
     * files directory and playRequest.
     */
    public SubtitleMediaObserver(EasyPlexMainPlayer playerActivity, String label) {
        this.playerActivity = playerActivity;
        this.label = label;
    }

    public final EasyPlexMainPlayer playerActivity;
    /** The same player, under the name app.player's runnables read. */
    public final String label;

    @Override
    public final void onNext(@NotNull Object obj) {
        // Any emission that is not a Media throws ClassCastException here. A null or empty
        // playlist returns without effect.
        Media media = (Media) obj;
        if (media.getPlaylist() != null && !media.getPlaylist().isEmpty()) {
            List<PlaylistItem> items = media.getPlaylist();
            if (items != null && !items.isEmpty()) {
                Stream stream = items.stream();
                // The predicate is built from label with 0 as its second argument, and only the
                // first entry it accepts is used.
                PlaylistItem item = (PlaylistItem) stream.filter(new LabelMatchPredicate(label, 0)).findFirst().orElse(null);
                if (item != null) {
                    int status = item.getStatus();
                    // Status 1 means download. Any other status replaces playback with this entry.
                    if (status == 1) {
                        String path = playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
                        // The handler receives this observer and the matched entry, and the task
                        // downloads the entry URL to the subs.zip path.
                        SubtitleDownloadHandler downloadHandler = new SubtitleDownloadHandler(this, item, 1);
                        SubtitleFetchTask task = new SubtitleFetchTask(path, downloadHandler);
                        task.execute(new String[]{item.getUrl()});
                        // Duration 1 is Toast.LENGTH_LONG, and the title is followed directly by
                        // the ready_5sec string.
                        Toast.makeText(playerActivity, "The " + item.getTitle() + playerActivity.getString(R.string.ready_5sec), 1).show();
                        playerActivity.controls.refresh();
                        Looper mainLooper = Looper.getMainLooper();
                        Handler handler = new Handler(mainLooper);
                        // This runs on the main thread 4 seconds later, regardless of how far the
                        // download has got.
                        handler.postDelayed(new DelayedDownloadRunnable(this, item, 1), 4000);
                    } else {
                        // These values are read before reset() below, so the request reflects the
                        // current playback.
                        String mediaId = ((PlayerInfo) playerActivity.getPlayerState()).getMediaId();
                        String mediaType = ((PlayerInfo) playerActivity.getPlayerState()).getMediaType();
                        String showTitle = ((PlayerInfo) playerActivity.getPlayerState()).getShowTitle();
                        String duration = String.valueOf(((PlayerInfo) playerActivity.getPlayerState()).getDuration());
                        String quality = ((PlayerInfo) playerActivity.getPlayerState()).getQuality();
                        String position = String.valueOf(((PlayerInfo) playerActivity.getPlayerState()).getPosition());
                        // The second slot takes the entry title rather than a show id. The eight
                        // slots from source index to the repeated link, and the video format slot,
                        // are all null. Size and format come from the entry, so a "srt" entry sets
                        // the format to "srt".
                        playerActivity.playbackRequest = PlaybackRequest.build(mediaId, item.getTitle(), showTitle, mediaType, quality, position, duration,
                                String.valueOf(ViewUtils.getFileSize(playerActivity, Uri.parse(item.getUrl()))), null, null, null, null, null, null,
                                null, null, ((PlayerInfo) playerActivity.getPlayerState()).getAspectRatio(),
                                ((PlayerInfo) playerActivity.getPlayerState()).metadata.value, item.getFormat(),
                                ((PlayerInfo) playerActivity.getPlayerState()).getCodec(), ((PlayerInfo) playerActivity.getPlayerState()).getLanguage(),
                                ((PlayerInfo) playerActivity.getPlayerState()).subtitles.value, ((PlayerInfo) playerActivity.getPlayerState()).audioTracks.value,
                                ((PlayerInfo) playerActivity.getPlayerState()).getBufferSize(), null, ((PlayerInfo) playerActivity.getPlayerState()).artwork.value,
                                ((PlayerInfo) playerActivity.getPlayerState()).getTimeout(), ((PlayerInfo) playerActivity.getPlayerState()).getRetryCount(),
                                ((PlayerInfo) playerActivity.getPlayerState()).bannerInfo.value);
                        // The order is: play, reset the state, refresh the controls, then set the
                        // entry title last so it is the final title written.
                        playerActivity.playRequest(playerActivity.playbackRequest);
                        ((PlayerInfo) playerActivity.getPlayerState()).reset();
                        playerActivity.controls.refresh();
                        ((PlayerInfo) playerActivity.getPlayerState()).setTitle(item.getTitle());
                    }
                } else if (items.get(0).getStatus() == 1) {
                    // When nothing matches and the first entry has status 1, that entry is
                    // downloaded instead. The whole list goes to the callback and to the delayed
                    // runnable.
                    String path = playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
                    DualArgCallback downloadCallback = new DualArgCallback(this, items, 3);
                    SubtitleFetchTask task = new SubtitleFetchTask(path, downloadCallback);
                    task.execute(new String[]{items.get(0).getUrl()});
                    Toast.makeText(playerActivity, "The " + items.get(0).getTitle() + playerActivity.getString(R.string.ready_5sec), 1).show();
                    playerActivity.controls.refresh();
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler = new Handler(mainLooper);
                    // The list-based runnable is posted to the main thread after 4000 ms.
                    handler.postDelayed(new ShowDetailsRunnable(this, items, 0), 4000);
                } else {
                    // When nothing matches and the first entry has any other status, it becomes
                    // the playback source. The request has the same layout as the matched branch
                    // but uses the first entry's title, size and format.
                    String mediaId = ((PlayerInfo) playerActivity.getPlayerState()).getMediaId();
                    String mediaType = ((PlayerInfo) playerActivity.getPlayerState()).getMediaType();
                    String showTitle = ((PlayerInfo) playerActivity.getPlayerState()).getShowTitle();
                    String duration = String.valueOf(((PlayerInfo) playerActivity.getPlayerState()).getDuration());
                    String quality = ((PlayerInfo) playerActivity.getPlayerState()).getQuality();
                    String position = String.valueOf(((PlayerInfo) playerActivity.getPlayerState()).getPosition());
                    playerActivity.playbackRequest = PlaybackRequest.build(mediaId, items.get(0).getTitle(), showTitle, mediaType, quality, position, duration,
                            String.valueOf(ViewUtils.getFileSize(playerActivity, Uri.parse(items.get(0).getUrl()))), null, null, null, null, null,
                            null, null, null, ((PlayerInfo) playerActivity.getPlayerState()).getAspectRatio(),
                            ((PlayerInfo) playerActivity.getPlayerState()).metadata.value, items.get(0).getFormat(),
                            ((PlayerInfo) playerActivity.getPlayerState()).getCodec(), ((PlayerInfo) playerActivity.getPlayerState()).getLanguage(),
                            ((PlayerInfo) playerActivity.getPlayerState()).subtitles.value, ((PlayerInfo) playerActivity.getPlayerState()).audioTracks.value,
                            ((PlayerInfo) playerActivity.getPlayerState()).getBufferSize(), null, ((PlayerInfo) playerActivity.getPlayerState()).artwork.value,
                            ((PlayerInfo) playerActivity.getPlayerState()).getTimeout(), ((PlayerInfo) playerActivity.getPlayerState()).getRetryCount(),
                            ((PlayerInfo) playerActivity.getPlayerState()).bannerInfo.value);
                    playerActivity.playRequest(playerActivity.playbackRequest);
                    ((PlayerInfo) playerActivity.getPlayerState()).reset();
                    playerActivity.controls.refresh();
                    ((PlayerInfo) playerActivity.getPlayerState()).setTitle(items.get(0).getTitle());
                }
            }
        }
    }


    /**
     * Called with the downloaded subs.zip. Extraction is chosen by the entry's format;
     * ZipException from the archive calls propagates to the caller.
     */
    public static void handleSubtitleDownload(SubtitleMediaObserver observer, PlaylistItem item, File file) throws ZipException {
        // The archive is opened as the relative path "subs.zip", and the lookup below names the
        // full external subs.zip path as the entry to find.
        Log.i("TAG", "file download completed");
        ZipFile zipFile = new ZipFile("subs.zip");
        EasyPlexMainPlayer playerActivity = observer.playerActivity;

        FileHeader zipEntryHandle =
                zipFile.getFileHeader(playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");


        // A matching entry is deleted from that archive with removeFile, and no consumer runs.
        if (zipEntryHandle != null) {
            zipFile.removeFile(zipEntryHandle);
        } else if (item.getFormat() != null && !item.getFormat ().isEmpty () && item.getFormat ().equals("vtt")) {
            // Formats are checked in the order vtt, ass, srt, with exact case-sensitive matching,
            // so "Vtt" ends at the toast.
            String path = observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

            // Each header of the archive at the external path goes, in list order, to the consumer
            // along with the file argument. This class passes 0 here, where SubtitleSearchObserver
            // passes 1.
            new ZipFile(path).getFileHeaders().forEach(new VttSubtitleConsumer(observer, file, 0));
        } else if (item.getFormat() != null && !item.getFormat ().isEmpty () && item.getFormat ().equals("ass")) {
            String path = observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

            new ZipFile(path).getFileHeaders().forEach(new AdHost(observer,file,0));
        } else if (item.getFormat() != null && !item.getFormat ().isEmpty () && item.getFormat ().equals("srt")) {
            String path = observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

            new ZipFile(path).getFileHeaders().forEach(new VlcClickListener2(observer,file,0));
        } else {
            // A null, empty or unknown format gets only a short toast, and nothing is extracted.
            Toast.makeText(observer.playerActivity, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The format comes from the list's first element, which must be a PlaylistItem or a
     * ClassCastException is thrown. An empty list throws IndexOutOfBoundsException, but only once
     * the removal branch is skipped. vtt goes to MxPlayerClickListener2, ass to
     * SubtitleUnzipConsumer and srt to QualityDialogHost.
     */
    public static void handleSubtitleListDownload(SubtitleMediaObserver observer, List list, File file) throws ZipException {
        Log.i("TAG", "file download completed");
        ZipFile zipFile = new ZipFile("subs.zip");
        EasyPlexMainPlayer playerActivity = observer.playerActivity;

        FileHeader zipEntryHandle =
                zipFile.getFileHeader(playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");


        // As in the single-entry handler, a found entry is removed and nothing else runs.
        if (zipEntryHandle != null) {
            zipFile.removeFile(zipEntryHandle);
        } else if (((PlaylistItem) list.get(0)).getFormat() != null && !((PlaylistItem) list.get(0)).getFormat ().isEmpty () && ((PlaylistItem) list.get(0)).getFormat ().equals("vtt")) {
            String path = observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

            new ZipFile(path).getFileHeaders().forEach(new MxPlayerClickListener2(observer, file));
        } else if (((PlaylistItem) list.get(0)).getFormat() != null && !((PlaylistItem) list.get(0)).getFormat ().isEmpty () && ((PlaylistItem) list.get(0)).getFormat ().equals("ass")) {
            String path = observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

            new ZipFile(path).getFileHeaders().forEach(new SubtitleUnzipConsumer(observer, file, 0));
        } else if (((PlaylistItem) list.get(0)).getFormat() != null && !((PlaylistItem) list.get (0)).getFormat ().isEmpty () && ((PlaylistItem) list.get(0)).getFormat ().equals("srt")) {
            String path = observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

            new ZipFile(path).getFileHeaders().forEach(new QualityDialogHost(observer, file, 0));
        } else {
            // The list's first entry has a null, empty or unrecognised format, so only the toast
            // appears.
            Toast.makeText(observer.playerActivity, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The download callback's entry (DualArgCallback): handleSubtitleListDownload, an archive that
     * can't be read reported as FileProcessingException.
     */
    public static void onSubtitleFileReady(SubtitleMediaObserver observer, List list, File file) throws errors.FileProcessingException {
        try {
            handleSubtitleListDownload(observer, list, file);
        } catch (ZipException exception) {
            throw new errors.FileProcessingException(exception);
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Errors from the Media stream are dropped, with no toast or retry.
     */
    @Override
    public final void onError(@NotNull Throwable throwable) {
    }


}
