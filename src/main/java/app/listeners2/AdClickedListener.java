package app.listeners2;

import com.appnext.core.callbacks.OnAdClicked;

import app.ads2.MediaDetailsAdapter;

/**
 * There are two shared instances. ZERO reads DetailsFragment.DetailsHolder.state and ONE reads
 * MediaDetailsAdapter.AdCompletionListener.state. Any kind other than 1 takes the default branch.
 */
public final class AdClickedListener implements OnAdClicked {

    public static final AdClickedListener ZERO = new AdClickedListener(0);
    public static final AdClickedListener ONE = new AdClickedListener(1);
    // The player episode rows' instance, as their rewarded choice (PlayerChoiceClickListener#5) names it.
    public static final AdClickedListener defaultInstance = ONE;

    public final int kind;

    @Override
    public final void adClicked() {
        // A click only reads the holder's static state; nothing else happens.
        switch (kind) {
            default: {
                final int value = DetailsFragment.DetailsHolder.state;
                return;
            }
            case 1: {
                final int value = MediaDetailsAdapter.AdCompletionListener.state;
            }
        }
    }

    public AdClickedListener(int kind) {
        this.kind = kind;
    }
}
