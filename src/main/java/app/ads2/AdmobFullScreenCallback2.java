/*
 * Resumes episode playback once an AdMob interstitial is dismissed, by passing the episode holder,
 * stream source, request code and context from the AdmobLoadCallback2 that created this callback
 * to playEpisode.
 */
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;

public final class AdmobFullScreenCallback2 extends FullScreenContentCallback {
    public final AdmobLoadCallback2 loadCallback;

    public AdmobFullScreenCallback2(AdmobLoadCallback2 loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdmobFullScreenCallback2", "The ad was dismissed.");
        loadCallback.outerHolder.playEpisode(loadCallback.streamSource, loadCallback.requestCode, loadCallback.context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AdmobFullScreenCallback2", "The ad was shown.");
    }
}
