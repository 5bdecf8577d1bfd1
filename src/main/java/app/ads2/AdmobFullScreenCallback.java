/*
 * Admob full-screen callback that logs when the interstitial is shown and, once the user dismisses
 * it, passes the stored media to the MediaAdapter reached through the owning load callback, so
 * playback starts after the ad.
 */
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

import android.util.Log;

public final class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final AdmobLoadCallback owner;

    @Override public final void onAdDismissedFullScreenContent() {
        // Throws NullPointerException before logging if the load callback holds no adapter.
        Objects.requireNonNull(owner.owner);
        final Object[] args = new Object[0];
        Log.d("AdmobFullScreenCallback", String.format("The ad was dismissed.", args));
        MediaAdapter.playMedia(owner.owner, owner.media);
    }

    @Override public final void onAdShowedFullScreenContent() {
        final Object[] args2 = new Object[0];
        Log.d("AdmobFullScreenCallback", String.format("The ad was shown.", args2));
    }

    public AdmobFullScreenCallback( final AdmobLoadCallback parent) {
        owner = parent;
    }
}
