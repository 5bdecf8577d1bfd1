package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.Logger;

public final class AdmobFullScreenCallback2 extends FullScreenContentCallback {
    public final AdmobLoadCallback2 loadCallback;

    public AdmobFullScreenCallback2(AdmobLoadCallback2 loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Logger.instance.debug("The ad was dismissed.", new Object[0]);
        // The episode plays only after dismissal, using the source and request code captured by
        // the load callback.
        loadCallback.outerHolder.playEpisode(loadCallback.streamSource, loadCallback.requestCode, loadCallback.context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Logger.instance.debug("The ad was shown.", new Object[0]);
    }
}
