package app.listeners2;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The AdMob native-ad callback of a details screen under the name the streaming screen's observer
 * uses; the work is CallbackDispatcher's onNativeAdLoaded for the same target and kind.
 */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final CallbackDispatcher dispatcher;

    public NativeAdCallback(Object target, int kind) {
        this.dispatcher = new CallbackDispatcher(target, kind);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        dispatcher.onNativeAdLoaded(nativeAd);
    }
}
