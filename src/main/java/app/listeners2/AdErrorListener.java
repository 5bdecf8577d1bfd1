package app.listeners2;

import com.appnext.core.callbacks.OnAdError;

/**
 * The error callback of the player episode rows' Appnext interstitial (PlayerChoiceClickListener#5):
 * playback continues only when the ad is closed, so an error needs no handling here.
 */
public final class AdErrorListener implements OnAdError {
    public static final AdErrorListener defaultInstance = new AdErrorListener();

    private AdErrorListener() {
    }

    @Override
    public final void adError(String error) {
    }
}
