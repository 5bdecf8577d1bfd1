/*
 * Resumes playback after an AdMob interstitial closes. It keeps the load callback that showed the
 * ad, and on dismissal it hands that callback's media to that callback's host. The show event only
 * writes a log line.
 */
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;

public final class AdFullScreenCallback extends FullScreenContentCallback {

    public final AdMobLoadCallback loadCallback;

    public AdFullScreenCallback(
            AdMobLoadCallback loadCallback
    ) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AdFullScreenCallback", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        Log.d("AdFullScreenCallback", "The ad was dismissed.");
        AdMobLoadCallback callback = loadCallback;
        // Dismissal is the only event that continues to the media; a null loadCallback throws
        // NullPointerException here.
        callback.host.playMedia(callback.media);
    }
}
