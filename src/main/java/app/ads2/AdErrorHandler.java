package app.ads2;

import app.history.ui.AdConfigs;

import com.appnext.core.callbacks.OnAdError;

/**
 * Appnext error callback. Errors are swallowed for both item types.
 */
public final class AdErrorHandler implements OnAdError{
    public final int itemType;  //0 - LiveTv item, 1 - History item

    // Provide static instances of each type of handler
    public static final AdErrorHandler DEFAULT_HANDLER = new AdErrorHandler(0);
    /**
     * The shared instances cover type 0 and type 1, so callers need not allocate a handler per
     * item.
     */
    public static final AdErrorHandler SECONDARY_HANDLER = new AdErrorHandler(1);

    public AdErrorHandler(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Both branches only read a view-type constant and return. Any itemType other than 0 takes the
     * default branch.
     */
    @Override
    public void adError(String error) {
        // Errors are ignored for both item types
        switch (itemType) {
            case 0: {
                int viewType = LiveTvAdapter.LiveTvViewHolder.ITEM_TYPE;
                return;
            }
            default: {
                int viewType = AdConfigs.AdConfigHolder.ITEM_TYPE;
                return;
            }
        }
    }
}
