/*
 * Supplies Appnext ad-error callbacks as three shared instances that differ only in kind, with
 * INSTANCE pointing at the kind-1 one. adError picks a branch by kind, and each branch only reads
 * a constant into a local, so an ad error changes no state and shows nothing.
 */
package app.listeners3;

import app.ads2.MediaAdapter2;

import com.appnext.core.callbacks.OnAdError;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

public final class AdErrorNoopListener implements OnAdError {
    public static final AdErrorNoopListener noopListener = new AdErrorNoopListener(0);
    public static final AdErrorNoopListener playerListener = new AdErrorNoopListener(1);
    public static final AdErrorNoopListener fallbackListener = new AdErrorNoopListener(2);
    // The player's instance, as the player's interstitial set-up names it.
    public static final AdErrorNoopListener INSTANCE = playerListener;
    /**
     * Chooses the adError branch: 0 and 1 each have their own case, and 2 or any other value falls
     * to default.
     */
    public final int kind;
    public AdErrorNoopListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void adError(final String adId) {
        switch(kind) {
            case 0: {
                int actionType = WebCastItemListener.EpisodeActionHandler.ACTION_TYPE;
                break;
            }
            case 1: {
                int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                break;
            }
            default: {
                int viewType = MediaAdapter2.MediaViewHolder.TYPE_MEDIA;
            }
        }
    }
}
