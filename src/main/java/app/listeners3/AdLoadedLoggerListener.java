/*
 * Supplies Appnext ad-loaded callbacks as three shared instances told apart by kind, with INSTANCE
 * set to the kind-2 one. adLoaded picks a branch by kind, and each branch only reads a type
 * constant into a local, so a loaded ad changes no state here.
 */
package app.listeners3;

import ads.CastHandler;

import app.listeners3.EpisodeAdapter;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AdLoadedLoggerListener implements OnAdLoaded {
    public static final AdLoadedLoggerListener firstListener = new AdLoadedLoggerListener(0);
    public static final AdLoadedLoggerListener secondListener = new AdLoadedLoggerListener(1);
    public static final AdLoadedLoggerListener thirdListener = new AdLoadedLoggerListener(2);
    // The search results' instance, as their rewarded-ad set-up names it.
    public static final AdLoadedLoggerListener INSTANCE = thirdListener;
    /**
     * Branch selector for adLoaded: 0 and 1 have their own cases, while 2 and every other value
     * reach default.
     */
    public final int kind;
    public AdLoadedLoggerListener(int kind) {
        this.kind = kind;
    }
    @Override
    public void adLoaded(final String adId, final AppnextAdCreativeType type) {
        switch(kind) {
        case 0: {
            int viewType = DialogMediaAdapter.DialogMediaViewHolder.VIEW_TYPE;
            break;
        }
        case 1: {
            int itemType = EpisodeAdapter.EpisodeViewHolder.ITEM_TYPE;
            break;
        }
        default: {
            int targetType = CastHandler.CastTarget.TARGET_TYPE;
        }
        }
    }
}
