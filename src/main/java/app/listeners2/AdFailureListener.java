/*
 * Extends the ads AdListener and overrides only onAdFailedToLoad, with an empty body; other
 * callbacks keep inherited behavior.
 */
package app.listeners2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

// Ignores ad load failures.
public final class AdFailureListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(@NotNull LoadAdError error) {
    }
}
