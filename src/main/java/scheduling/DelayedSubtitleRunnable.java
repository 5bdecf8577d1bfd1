package scheduling;

import playlist.PlaylistItem;
import runnables.DelayedDownloadRunnable;

/**
 * SubtitleFallbackObserver's delayed subtitle apply, under the name it uses: the same work as
 * runnables.DelayedDownloadRunnable.
 */
public final class DelayedSubtitleRunnable implements Runnable {
    private final DelayedDownloadRunnable apply;

    public DelayedSubtitleRunnable(Object observer, PlaylistItem item, int kind) {
        this.apply = new DelayedDownloadRunnable(observer, item, kind);
    }

    @Override
    public void run() {
        apply.run();
    }
}
