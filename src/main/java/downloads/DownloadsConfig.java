package downloads;

/**
 * Settings of the downloads list: the state filter a fresh list starts with (every download).
 */
public final class DownloadsConfig {
    public static final int DEFAULT_FLAGS = DownloadsViewModel.SHOW_ALL;

    private DownloadsConfig() {
    }
}
