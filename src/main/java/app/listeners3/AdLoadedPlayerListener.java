/*
 * Supplies Appnext ad-loaded callbacks as three shared instances differing only in kind, with
 * INSTANCE set to the kind-1 one. adLoaded branches on kind, and each branch only reads a constant
 * into a local, so the callback has no outward effect. Its branches match AdErrorNoopListener case
 * by case.
 */
package app.listeners3;

import app.ads2.MediaAdapter2;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

public final class AdLoadedPlayerListener implements OnAdLoaded {
    public static final AdLoadedPlayerListener noopListener = new AdLoadedPlayerListener(0);
    public static final AdLoadedPlayerListener playerListener = new AdLoadedPlayerListener(1);
    public static final AdLoadedPlayerListener fallbackListener = new AdLoadedPlayerListener(2);
    // The player's instance, as the player's interstitial set-up names it.
    public static final AdLoadedPlayerListener INSTANCE = playerListener;
    /**
     * Branch selector: 0 and 1 have cases of their own, while 2 and any other value fall to
     * default.
     */
    public final int kind;
    public AdLoadedPlayerListener(int kind) {
        this.kind = kind;
    }
    @Override
    public void adLoaded(final String adId, final AppnextAdCreativeType type) {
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
