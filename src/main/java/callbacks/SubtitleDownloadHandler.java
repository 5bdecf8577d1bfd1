/*
 * Routes a downloaded subtitle archive to the unpacking method of the observer that asked for it,
 * choosing the method by kind, and turns a zip failure into FileProcessingException.
 */
package callbacks;

import com.quabevia.ui.player.activities.SubtitleFallbackObserver;
import com.quabevia.ui.player.activities.SubtitleMediaObserver;
import com.quabevia.ui.player.activities.SubtitleSearchObserver;

import java.io.File;

import errors.FileProcessingException;
import net.lingala.zip4j.exception.ZipException;
import playlist.PlaylistItem;
import tools.FileDownloader;

/**
 * Receives the subtitle archive a playlist observer downloaded for an entry and hands it to that
 * observer's unpacking: kind 1 SubtitleMediaObserver, 2 SubtitleSearchObserver, 5
 * SubtitleFallbackObserver.
 */
public final class SubtitleDownloadHandler implements FileDownloader.Callback {
    /**
     * Held as Object, so its real type must match kind, or the cast in onFileReady throws
     * ClassCastException.
     */
    public final Object observer;
    public final PlaylistItem item;
    public final int kind;

    public SubtitleDownloadHandler(Object observer, PlaylistItem item, int kind) {
        this.observer = observer;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onFileReady(File file) throws FileProcessingException {
        try {
            switch (kind) {
                case 1:
                    SubtitleMediaObserver.handleSubtitleDownload((SubtitleMediaObserver) observer, item, file);
                    return;
                case 2:
                    SubtitleSearchObserver.handleSubtitleDownload((SubtitleSearchObserver) observer, item, file);
                    return;
                // Every kind other than 1 or 2 lands here, not only 5; kind 3, for example, would
                // also cast observer to SubtitleFallbackObserver.
                default:
                    SubtitleFallbackObserver.handleSubtitleDownload((SubtitleFallbackObserver) observer, item, file);
            }
        } catch (ZipException exception) {
            // Passes the zip error into FileProcessingException, so callers handle only the one
            // exception type the callback declares.
            throw new FileProcessingException(exception);
        }
    }
}
