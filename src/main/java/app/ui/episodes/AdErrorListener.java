package app.ui.episodes;

import com.appnext.core.callbacks.OnAdError;

/**
 * The error callback of the player list's Appnext interstitial: a failed ad leaves playback as it
 * is. Holds no state, so one shared instance serves every caller.
 */
public final class AdErrorListener implements OnAdError {
    public static final AdErrorListener INSTANCE = new AdErrorListener();

    @Override
    public final void adError(String message) {
    }
}
