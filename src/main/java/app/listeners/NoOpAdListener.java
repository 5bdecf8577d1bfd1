/*
 * Implements the Facebook AdListener with an empty body for every callback, so ad events are
 * received and ignored.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class NoOpAdListener implements AdListener {
    
    @Override public final void onAdClicked(Ad ad) {}
    @Override public final void onAdLoaded(Ad ad) {}
    @Override public final void onError(Ad ad, AdError error) {}
    @Override public final void onLoggingImpression(Ad ad) {}
}
