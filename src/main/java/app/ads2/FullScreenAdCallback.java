/*
 * Forwards the dismissal of an AdMob full-screen ad to the episode row that requested it, using
 * the item, position and context stored on the owning loader; display is only logged.
 */
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdmobInterstitialLoader owner;

    public FullScreenAdCallback(AdmobInterstitialLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("FullScreenAdCallback", "The ad was dismissed.");
        owner.parent.onAdCompleted(owner.item, owner.position, owner.context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("FullScreenAdCallback", "The ad was shown.");
    }
}
