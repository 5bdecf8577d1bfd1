package app.player;

import com.appnext.core.callbacks.OnAdClicked;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;

import app.listeners.DownloadTask;

/**
 * Click listener with kinds 0, 1 and 2. Any other kind takes the default branch.
 */
public final class AdClickedHandler implements OnAdClicked {
    public static final AdClickedHandler FIRST = new AdClickedHandler(0);
    public static final AdClickedHandler SECOND = new AdClickedHandler(1);
    public static final AdClickedHandler THIRD = new AdClickedHandler(2);
    public final int kind;

    public AdClickedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adClicked() {
        // Each branch only reads a state field and returns, so a click on an ad changes no state
        // here.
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
