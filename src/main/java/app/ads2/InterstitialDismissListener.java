package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

/**
 * Playback waits until the interstitial is closed.
 */
public final class InterstitialDismissListener extends FullScreenContentCallback {
    public final InterstitialLoadListener listener;

    public InterstitialDismissListener(InterstitialLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        MediaAdapter2 outer = listener.holder.outer;
        Objects.requireNonNull(outer);
        nr.a_2.a.a("The ad was dismissed.", new Object[0]);
        // The episode loads only after dismissal, not when the ad is shown.
        listener.holder.loadEpisode(listener.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        nr.a_2.a.a("The ad was shown.", new Object[0]);

    }

}
