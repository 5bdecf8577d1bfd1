package app.listeners3;

import com.appnext.core.callbacks.OnAdOpened;

import ads.CastHandler;
import lists.RowsAdapter;

/**
 * Stateless callbacks shared through the three constants. kind 0 and 1 pick their own branch, and
 * any other value takes the default branch.
 */
public final class AdOpenedTracker implements OnAdOpened {
    public static final AdOpenedTracker FEATURED = new AdOpenedTracker(0);
    public static final AdOpenedTracker ROWS = new AdOpenedTracker(1);
    public static final AdOpenedTracker CAST = new AdOpenedTracker(2);
    // The search results' instance, as their rewarded-ad set-up names it.
    public static final AdOpenedTracker INSTANCE = CAST;
    // The featured slider of the home screen, as the slide's rewarded-ad listener names it.
    public static final AdOpenedTracker HOME = FEATURED;
    public final int kind;

    public AdOpenedTracker(int kind) {
        this.kind = kind;
    }

    // Only reads a static field of the class this instance belongs to
    @Override
    public final void adOpened() {
        switch (kind) {
            case 0:
                int featuredViewType = DialogMediaAdapter.DialogMediaViewHolder.VIEW_TYPE;
                break;
            case 1:
                int rowViewType = RowsAdapter.RowViewHolder.VIEW_TYPE;
                break;
            default:
                int castViewType = CastHandler.CastTarget.VIEW_TYPE;
                break;
        }
    }
}
