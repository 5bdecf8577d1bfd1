/*
 * Appnext ad-error callback offered as two shared instances, SILENT with kind 0 and QUIET with
 * kind 1, whose kind decides which static state is read when an error arrives.
 */
package app.player;

import com.appnext.core.callbacks.OnAdError;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.listeners.DownloadTask;

public final class AdErrorHandler implements OnAdError {
    public static final AdErrorHandler SILENT = new AdErrorHandler(0);
    public static final AdErrorHandler QUIET = new AdErrorHandler(1);
    public final int kind;

    public AdErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adError(String error) {
        // Kind 0 reads the player's static state and any other kind reads the download task's
        // default state; the error text is not consulted.
        switch (this.kind) {
            case 0:
                int playerState = EasyPlexMainPlayer.playerState;
                return;
            default:
                int downloadState = DownloadTask.Defaults.state;
                return;
        }
    }
}
