package status;

/**
 * Status codes of a download, in the HTTP style: 1xx waiting or running, 2xx done, 4xx/5xx
 * failed (490 is a failed checksum or a cancel).
 */
public final class DownloadStatus {
    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
    public static final int STATUS_WAITING_FOR_NETWORK = 195;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_CANCELLED = 490;
    public static final int STATUS_FILE_ERROR = 492;
    public static final int STATUS_HTTP_DATA_ERROR = 495;
    public static final int STATUS_UNKNOWN_ERROR = 491;

    private DownloadStatus() {
    }

    /** Done, successfully or not: nothing more will happen unless the user retries. */
    public static boolean isFinished(int statusCode) {
        return statusCode >= 200;
    }

    public static boolean isPaused(int statusCode) {
        return statusCode == STATUS_PAUSED;
    }
}
