package notifications;

import callbacks.SubtitleDownloadHandler;
import playlist.PlaylistItem;

/**
 * SubtitleFallbackObserver's download callback, under the name it uses: the same handling as
 * callbacks.SubtitleDownloadHandler (kind 5 hands the archive to SubtitleFallbackObserver).
 */
public final class NotificationBiCallback implements tools.FileDownloader.Callback {
    private final SubtitleDownloadHandler handler;

    public NotificationBiCallback(Object observer, PlaylistItem item, int kind) {
        this.handler = new SubtitleDownloadHandler(observer, item, kind);
    }

    @Override
    public void onFileReady(java.io.File file) throws errors.FileProcessingException {
        handler.onFileReady(file);
    }
}
