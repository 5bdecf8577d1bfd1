/*
 * Receives ad error callbacks and uses a variant fixed at construction to pick a branch. Two
 * shared instances cover variants 0 and 1.
 */
package app.listeners2;

import com.appnext.core.callbacks.OnAdError;

import app.ads2.MediaDetailsAdapter;

public final class AdErrorHandler implements OnAdError {
    public static final AdErrorHandler DEFAULT_HANDLER = new AdErrorHandler(0);

    public static final AdErrorHandler SECONDARY_HANDLER = new AdErrorHandler(1);
    public final int variant;

    public AdErrorHandler(int variant) {
        this.variant = variant;
    }

    @Override
    public void adError(String error) {
        // Variant 0 reads the details holder view type. Any other value, including 1, reads the
        // adapter item view type. Each value is kept only in a local.
        switch (variant) {
            case 0: {
                int viewType = DetailsFragment.DetailsHolder.VIEW_TYPE;
                break;
            }
            default: {
                int viewType = MediaDetailsAdapter.ItemViewHolder.VIEW_TYPE;
                break;
            }
        }
    }
}
