/*
 * Ad listener for Google Mobile Ads whose load-failure callback ignores the error, so a failed ad
 * load changes nothing on screen.
 */
package app.ui.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public final class AdLoadFailureListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(@NotNull LoadAdError adError) {}
}
