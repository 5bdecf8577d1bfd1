/*
 * Resumes playback after a Google interstitial closes: dismissal passes the captured media back to
 * the holder's loadEpisode, while being shown only logs.
 */
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;
import android.util.Log;

public final class InterstitialDismissListener extends FullScreenContentCallback {
    /**
     * The load callback that created this listener, which supplies both the view holder and the
     * media to play.
     */
    public final InterstitialLoadListener listener;

    public InterstitialDismissListener(InterstitialLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        MediaAdapter2 outer = listener.holder.outer;
        Objects.requireNonNull(outer);
        Log.d("InterstitialDismissListener", "The ad was dismissed.");
        listener.holder.loadEpisode(listener.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("InterstitialDismissListener", "The ad was shown.");

    }

}
