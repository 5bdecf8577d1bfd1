package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.logging.Logger;

/**
 * Playback waits for dismissal: only onAdDismissedFullScreenContent plays the media stored on the
 * load callback.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {

    public final AdMobLoadCallback loadCallback;

    public AdFullScreenCallback(
            AdMobLoadCallback loadCallback
    ) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Logger.instance.log("The ad was shown.", new Object[0]);
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        Logger.instance.log("The ad was dismissed.", new Object[0]);
        AdMobLoadCallback callback = loadCallback;
        callback.host.playMedia(callback.media);
    }
}
