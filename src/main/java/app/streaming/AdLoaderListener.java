package app.streaming;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener of the streaming details screen's AdMob native loader: a failed load is only logged;
 * a loaded ad reaches the screen through its native-ad callback.
 */
public final class AdLoaderListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("AdLoaderListener", "Native ad failed to load: " + error);
    }
}
