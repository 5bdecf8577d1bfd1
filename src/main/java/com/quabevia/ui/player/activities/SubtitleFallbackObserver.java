/*
 * Takes a server response's playlist and picks the entry accepted by a predicate built from the
 * label. That entry either has its subtitle archive downloaded or becomes the new playback source.
 * An entry with status 1 starts a fetch of subs.zip into the app's external files directory, then
 * shows a toast, refreshes the controls and posts a follow-up runnable. Any other status, or no
 * match at all, builds a PlaybackRequest from the current PlayerInfo plus the entry's size and
 * format and hands it to the player. handleSubtitleDownload works on the downloaded archive and
 * dispatches its entries by the entry's format.
 */
package com.quabevia.ui.player.activities;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quabevia.R;
import com.google.android.exoplayer2.util.Log;

import subtitles.MxPlayerClickListener3;
import subtitles.VlcClickListener3;
import subtitles.VttFallbackConsumer;
import subtitles.WebCastClickListener;

import notifications.NotificationBiCallback;

import util.SubtitleFetchTask;
import app.util.ViewUtils;
import playlist.PlaylistItem;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;
import app.playback.PlaybackRequest;
import app.player.PlayerInfo;

import java.io.File;
import java.util.List;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import scheduling.DelayedSubtitleRunnable;
import responses.ServerItem;

public final class SubtitleFallbackObserver implements Observer {

    /**
     * label is what the playlist filter is built from. playerActivity supplies the files
     * directory, PlayerInfo state and controls, and receives playRequest.
     */
    public SubtitleFallbackObserver(EasyPlexMainPlayer playerActivity, String label) {
        this.playerActivity = playerActivity;
        this.label = label;
    }

    public final EasyPlexMainPlayer playerActivity;
    public final String label;

    @Override
    public final void onNext(@NotNull Object obj) {
        // The cast to ServerItem throws ClassCastException for any other emission. A null or empty
        // playlist makes onNext do nothing at all.
        List<PlaylistItem> items = ((ServerItem) obj).getPlaylist();
        if (items != null && !items.isEmpty()) {
            Stream stream = items.stream();
            String str = this.label;
            WebCastClickListener labelFilter = new WebCastClickListener(str);
            // Only the first entry the label-based predicate accepts is used and later matches are
            // ignored. No match gives null and the else branch below.
            PlaylistItem listItem = (PlaylistItem) stream.filter(labelFilter).findFirst().orElse(null);
            if (listItem != null) {
                int status = listItem.getStatus();
                // Status 1 takes the download route. Any other value, for example 0 or 2, switches
                // playback to the entry directly.
                if (status == 1) {
                    // The archive target is subs.zip inside the external files directory whose
                    // type argument is the data directory's absolute path. The same expression is
                    // rebuilt wherever this path is needed.
                    String path = playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
                    NotificationBiCallback downloadCallback = new NotificationBiCallback(this, listItem, 5);
                    SubtitleFetchTask task = new SubtitleFetchTask(path, downloadCallback);
                    // The entry URL is the fetch task's only argument, and the callback built
                    // above carries this observer and the entry.
                    task.execute(new String[]{listItem.getUrl()});
                    // A duration of 1 is Toast.LENGTH_LONG. The text is "The ", then the title,
                    // then the ready_5sec string, joined with no separator after the title.
                    Toast.makeText(playerActivity, new StringBuilder("The ").append(listItem.getTitle()).append(playerActivity.getString(R.string.ready_5sec)).toString(), 1).show();
                    // The controls are refreshed right away, before the download or the delayed
                    // runnable has run.
                    playerActivity.controls.refresh();
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler = new Handler(mainLooper);
                    // The runnable runs on the main thread 4000 ms from now, whether or not the
                    // fetch has finished by then.
                    handler.postDelayed(new DelayedSubtitleRunnable(this, listItem, 2), 4000L);
                } else {
                    // PlayerInfo fields are read before reset() is called further down, so the
                    // request is built from the playback state as it stands now.
                    String mediaId = ((PlayerInfo)playerActivity.getPlayerState()).getMediaId();
                    String showId = ((PlayerInfo)playerActivity.getPlayerState()).getShowId();
                    String mediaType = ((PlayerInfo)playerActivity.getPlayerState()).getMediaType();
                    String showTitle = ((PlayerInfo)playerActivity.getPlayerState()).getShowTitle();
                    String duration = String.valueOf(((PlayerInfo)playerActivity.getPlayerState()).getDuration());
                    String quality = ((PlayerInfo)playerActivity.getPlayerState()).getQuality();
                    // Only the file size, computed from the entry URL, and the format come from
                    // the entry; every other value is taken from PlayerInfo. The source index goes
                    // through Integer.parseInt, so "3" becomes 3, while a non-numeric value throws
                    // NumberFormatException out of onNext. getLink() fills two slots.
                    playerActivity.playbackRequest = PlaybackRequest.build(mediaId, showId, showTitle, mediaType, quality,
                            String.valueOf(((PlayerInfo)playerActivity.getPlayerState()).getPosition()), duration,
                            String.valueOf(ViewUtils.getFileSize(playerActivity, Uri.parse(listItem.getUrl()))),
                            Integer.parseInt(((PlayerInfo)playerActivity.getPlayerState()).getSourceIndex()), ((PlayerInfo)playerActivity.getPlayerState()).getCaption(),
                            ((PlayerInfo)playerActivity.getPlayerState()).getLink(), ((PlayerInfo)playerActivity.getPlayerState()).getHeaders(), ((PlayerInfo)playerActivity.getPlayerState()).getReferer(),
                            ((PlayerInfo)playerActivity.getPlayerState()).getSourceName(), ((PlayerInfo)playerActivity.getPlayerState()).options.value, ((PlayerInfo)playerActivity.getPlayerState()).getLink(),
                            ((PlayerInfo)playerActivity.getPlayerState()).getAspectRatio(), ((PlayerInfo)playerActivity.getPlayerState()).metadata.value, listItem.getFormat(), ((PlayerInfo)playerActivity.getPlayerState()).getCodec(),
                            ((PlayerInfo)playerActivity.getPlayerState()).getLanguage(), ((PlayerInfo)playerActivity.getPlayerState()).subtitles.value, ((PlayerInfo)playerActivity.getPlayerState()).audioTracks.value,
                            ((PlayerInfo)playerActivity.getPlayerState()).getBufferSize(), ((PlayerInfo)playerActivity.getPlayerState()).getVideoFormat(), ((PlayerInfo)playerActivity.getPlayerState()).artwork.value,
                            ((PlayerInfo)playerActivity.getPlayerState()).getTimeout(), ((PlayerInfo)playerActivity.getPlayerState()).getRetryCount(), ((PlayerInfo)playerActivity.getPlayerState()).bannerInfo.value);
                    // The order is: play the request, reset the state, refresh the controls, then
                    // set the entry title last, so it is the final title written.
                    playerActivity.playRequest(playerActivity.playbackRequest);
                    ((PlayerInfo)playerActivity.getPlayerState()).reset();
                    playerActivity.controls.refresh();
                    ((PlayerInfo)playerActivity.getPlayerState()).setTitle(listItem.getTitle());
                }
            } else {
                // When no entry matches, the playlist's first entry is played directly. Its status
                // is not checked, so even a status-1 first entry is not downloaded on this path.
                String mediaId = ((PlayerInfo)playerActivity.getPlayerState()).getMediaId();
                String showId = ((PlayerInfo)playerActivity.getPlayerState()).getShowId();
                String mediaType = ((PlayerInfo)playerActivity.getPlayerState()).getMediaType();
                String showTitle = ((PlayerInfo)playerActivity.getPlayerState()).getShowTitle();
                String duration = String.valueOf(((PlayerInfo)playerActivity.getPlayerState()).getDuration());
                String quality = ((PlayerInfo)playerActivity.getPlayerState()).getQuality();
                playerActivity.playbackRequest = PlaybackRequest.build(mediaId, showId, showTitle, mediaType, quality,
                        String.valueOf(((PlayerInfo)playerActivity.getPlayerState()).getPosition()), duration,
                        String.valueOf(ViewUtils.getFileSize(playerActivity, Uri.parse(items.get(0).getUrl()))),
                        Integer.parseInt(((PlayerInfo)playerActivity.getPlayerState()).getSourceIndex()), ((PlayerInfo)playerActivity.getPlayerState()).getCaption(),
                        ((PlayerInfo)playerActivity.getPlayerState()).getLink(), ((PlayerInfo)playerActivity.getPlayerState()).getHeaders(), ((PlayerInfo)playerActivity.getPlayerState()).getReferer(),
                        ((PlayerInfo)playerActivity.getPlayerState()).getSourceName(), ((PlayerInfo)playerActivity.getPlayerState()).options.value, ((PlayerInfo)playerActivity.getPlayerState()).getLink(),
                        ((PlayerInfo)playerActivity.getPlayerState()).getAspectRatio(), ((PlayerInfo)playerActivity.getPlayerState()).metadata.value, items.get(0).getFormat(),
                        ((PlayerInfo)playerActivity.getPlayerState()).getCodec(), ((PlayerInfo)playerActivity.getPlayerState()).getLanguage(), ((PlayerInfo)playerActivity.getPlayerState()).subtitles.value,
                        ((PlayerInfo)playerActivity.getPlayerState()).audioTracks.value, ((PlayerInfo)playerActivity.getPlayerState()).getBufferSize(), ((PlayerInfo)playerActivity.getPlayerState()).getVideoFormat(),
                        ((PlayerInfo)playerActivity.getPlayerState()).artwork.value, ((PlayerInfo)playerActivity.getPlayerState()).getTimeout(), ((PlayerInfo)playerActivity.getPlayerState()).getRetryCount(),
                        ((PlayerInfo)playerActivity.getPlayerState()).bannerInfo.value);
                playerActivity.playRequest(playerActivity.playbackRequest);
                ((PlayerInfo)playerActivity.getPlayerState()).reset();
                playerActivity.controls.refresh();
                ((PlayerInfo)playerActivity.getPlayerState()).setTitle(items.get(0).getTitle());
            }
        }
    }


    /**
     * Called with the downloaded subs.zip. A direct entry match is extracted; otherwise the
     * handling is chosen by the item's format. ZipException propagates.
     */
    public static void handleSubtitleDownload(SubtitleFallbackObserver observer, PlaylistItem item , File file ) throws ZipException
    {
        // zipFile is opened with "subs.zip" as a relative path. The lookup below asks it for an
        // entry whose name is the full external subs.zip path.
        Log.i("TAG", "file download completed");
        ZipFile zipFile = new ZipFile("subs.zip");
        EasyPlexMainPlayer playerActivity = observer.playerActivity;

        FileHeader zipEntryHandle =
                zipFile.getFileHeader(playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");


        // If that entry exists, zip4j's removeFile deletes it from the archive and no format
        // branch runs.
        if (zipEntryHandle != null) {
            zipFile.removeFile(zipEntryHandle);
        } else if (item.getFormat() != null && !item.getFormat ().isEmpty () && item.getFormat ().equals("vtt")) {
            // The format comparison is exact and case-sensitive. "vtt" matches, but "VTT" or "
            // vtt" falls through to the toast, and so does a null or empty format.
            String path = observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

            // The archive at the external path is reopened, and each entry header is passed in
            // list order to the consumer, together with the file argument.
            new ZipFile(path).getFileHeaders().forEach(new VttFallbackConsumer(observer, file,0));
        } else if (item.getFormat() != null && !item.getFormat ().isEmpty () && item.getFormat ().equals("ass")) {
            String path = observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

            new ZipFile(path).getFileHeaders().forEach(new MxPlayerClickListener3(observer, file));
        } else if (item.getFormat() != null && !item.getFormat ().isEmpty () && item.getFormat ().equals("srt")) {
            String path = observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

            new ZipFile(path).getFileHeaders().forEach(new VlcClickListener3(observer, file));
        } else {
            // This branch is reached for a null, empty or unrecognised format, and nothing is
            // extracted.
            Toast.makeText(playerActivity, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }



    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Errors are swallowed: a failed request leaves playback unchanged and shows no message.
     */
    @Override
    public final void onError(@NotNull Throwable throwable) {
    }

}
