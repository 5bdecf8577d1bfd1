/*
 * Appnext ad-loaded callback offered as three shared instances, FIRST, SECOND and THIRD with kinds
 * 0, 1 and 2. When an ad loads, the kind selects whether the player, the download task or the
 * episode details screen has its static state read.
 */
package app.player;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;

import app.listeners.DownloadTask;

public final class AdLoadedHandler implements OnAdLoaded {
    public static final AdLoadedHandler FIRST = new AdLoadedHandler(0);
    public static final AdLoadedHandler SECOND = new AdLoadedHandler(1);
    public static final AdLoadedHandler THIRD = new AdLoadedHandler(2);
    public final int kind;

    public AdLoadedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adLoaded(String bannerId, AppnextAdCreativeType appnextAdCreativeType) {
        // Kind 0 maps to the player and 1 to the download task, while any other value, including
        // THIRD's 2, falls to the details screen; the banner id and creative type are not
        // consulted.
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
