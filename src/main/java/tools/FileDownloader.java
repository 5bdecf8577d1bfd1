package tools;

import java.io.File;

import errors.FileProcessingException;

/**
 * Holder of the callback that file downloads (util.SubtitleFetchTask) report to.
 */
public final class FileDownloader {

    private FileDownloader() {
    }

    /**
     * Called on the main thread with the finished file.
     */
    public interface Callback {
        void onFileReady(File file) throws FileProcessingException;
    }
}
