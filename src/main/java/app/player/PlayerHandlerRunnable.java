/*
 * An RxJava Action that, when run, hands the player's pendingRunnable to the repository's
 * dispatch.
 */
package app.player;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import io.reactivex.rxjava3.functions.Action;

public final class PlayerHandlerRunnable implements Action {
    public final int kind;
    public final EasyPlexMainPlayer player;

    @Override
    public final void run() {
        switch (this.kind) {
            // Both branches make the same call, so kind has no effect. pendingRunnable is read at
            // run time, so the latest value set on the player is the one dispatched.
            case 0:
                this.player.repository.dispatch(this.player.pendingRunnable);
                return;
            default:
                this.player.repository.dispatch(this.player.pendingRunnable);
                return;
        }
    }

    public PlayerHandlerRunnable(EasyPlexMainPlayer easyPlexMainPlayer, int kind) {
        this.kind = kind;
        this.player = easyPlexMainPlayer;
    }
}
