/*
 * Appnext ad-click callback whose action is picked by an index fixed at construction. The three
 * shared instances carry indexes 0, 1 and 2, and callers can pass one of them instead of
 * allocating a new object.
 */
package app.listeners3;

import com.appnext.core.callbacks.OnAdClicked;

import app.ads2.EpisodeAdapter;
import ads.CastHandler;

public final class AdClickTracker implements OnAdClicked {

    public static final AdClickTracker FIRST = new AdClickTracker(0);
    public static final AdClickTracker SECOND = new AdClickTracker(1);
    public static final AdClickTracker THIRD = new AdClickTracker(2);
    // The search results' instance, as their rewarded-ad set-up names it.
    public static final AdClickTracker INSTANCE = THIRD;

    public final int index;

    public AdClickTracker(int index) {
        this.index = index;
    }

    @Override
    public void adClicked() {
        // Index 0 reads the dialog media holder's view type and 1 reads the episode holder's item
        // type. Any other value, including 2, falls to the cast target's view type.
        switch (index) {
            case 0:
                int viewType = DialogMediaAdapter.DialogMediaViewHolder.VIEW_TYPE;
                break;
            case 1:
                int viewType1 = EpisodeAdapter.EpisodeViewHolder.ITEM_TYPE;
                break;
            default:
                int viewType2 = CastHandler.CastTarget.VIEW_TYPE;
                break;
        }
    }


}
