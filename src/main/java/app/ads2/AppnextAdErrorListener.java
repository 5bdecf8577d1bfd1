package app.ads2;

import com.appnext.core.callbacks.OnAdError;

public final class AppnextAdErrorListener implements OnAdError {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final AppnextAdErrorListener INSTANCE = new AppnextAdErrorListener();

    @Override
    public final void adError(String error) {
        // The counter is read but its value is not used.
        int i = EpisodeListAdapter.EpisodeViewHolder.count;
    }
}
