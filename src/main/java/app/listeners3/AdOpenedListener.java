package app.listeners3;

import com.appnext.core.callbacks.OnAdOpened;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import lists.ItemsAdapter;

/**
 * Stateless callbacks shared through the three constants. kind 0 and 1 pick their own branch, and
 * any other value takes the default branch.
 */
public final class AdOpenedListener implements OnAdOpened {
    public static final AdOpenedListener MEDIA = new AdOpenedListener(0);
    public static final AdOpenedListener PLAYER = new AdOpenedListener(1);
    public static final AdOpenedListener ITEMS = new AdOpenedListener(2);
    // The player's instance, as the player's interstitial set-up names it.
    public static final AdOpenedListener INSTANCE = PLAYER;
    public final int kind;

    public AdOpenedListener(int kind) {
        this.kind = kind;
    }

    // Only reads a static field of the class this instance belongs to
    @Override
    public final void adOpened() {
        switch (kind) {
            case 0:
                int mediaViewType = MediaAdapter2.MediaViewHolder.VIEW_TYPE;
                break;
            case 1:
                int playerFlags = EasyPlexMainPlayer.DEFAULT_FLAGS;
                break;
            default:
                int itemViewType = ItemsAdapter.ItemViewHolder.VIEW_TYPE;
                break;
        }
    }
}
