/*
 * Appnext ad-opened callback that mirrors the loaded handler. FIRST, SECOND and THIRD carry kinds
 * 0, 1 and 2, and on open the kind picks whether the player, the download task or the episode
 * details screen has its static state read.
 */
package app.player;

import com.appnext.core.callbacks.OnAdOpened;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;

import app.listeners.DownloadTask;

public final class AdOpenedHandler implements OnAdOpened {
    public static final AdOpenedHandler FIRST = new AdOpenedHandler(0);
    public static final AdOpenedHandler SECOND = new AdOpenedHandler(1);
    public static final AdOpenedHandler THIRD = new AdOpenedHandler(2);
    public final int kind;

    public AdOpenedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adOpened() {
        // Only 0 and 1 have their own branches, so a kind of 5 behaves the same as THIRD.
        switch (this.kind) {
            case 0:
                int playerState = EasyPlexMainPlayer.playerState;
                return;
            case 1:
                int downloadState = DownloadTask.Defaults.state;
                return;
            default:
                int detailsState = EpisodeDetailsActivity.detailsState;
                return;
        }
    }
}
